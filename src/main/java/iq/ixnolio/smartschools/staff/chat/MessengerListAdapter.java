package iq.ixnolio.smartschools.staff.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.student.model.Contact;

import java.util.List;

/**
 * Recycler adapter for conversations. Each row shows the contact's name, class and unread-message
 * badge.
 */
class MessengerListAdapter extends RecyclerArrayAdapter<Contact> {

    public MessengerListAdapter(List<Contact> objects,Context context) {
        super(context,objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the row the parent's layout
        // params. The recycler attaches the view itself.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.tmessenger_list_item, parent, false));
    }

    class ViewHolder extends BaseViewHolder<Contact> {
        private TextView txtTitle,msgNumber;
        private TextView txtDescription;
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView)itemView.findViewById(R.id.adapter_text_title);
            msgNumber = (TextView)itemView.findViewById(R.id.adapter_message_number);
            txtDescription = (TextView)itemView.findViewById(R.id.adapter_text_description);
            image = (ImageView)itemView.findViewById(R.id.profile_image);
        }

        @Override
        public void setData(Contact data) {
            super.setData(data);

            txtTitle.setText(data.getName());
            // Zero hides the badge but keeps its space, so rows stay aligned. The else branch must
            // set VISIBLE again because a recycled holder may have hidden it.
            if (data.unread_no == 0)
                msgNumber.setVisibility(View.INVISIBLE);
            else {
                msgNumber.setVisibility(View.VISIBLE);
                msgNumber.setText(String.valueOf(data.unread_no));
            }
            txtDescription.setText(data.getClassName());

            // Reset to the default avatar first, so a recycled row never shows the previous
            // contact's picture while the new one loads.
            image.setImageResource(R.drawable.te_user);
            // An empty path or any loading exception falls back to the default avatar.
            try {
                if (data.getImage()!=null && !data.getImage().isEmpty()){

                    GlideUtils.loadCircleImage(getContext(),data.getImage(),image,0,0, R.drawable.te_user, R.drawable.te_user);
                }else {
                    image.setImageResource(R.drawable.te_user);
                }
            }catch (Exception e){
                image.setImageResource(R.drawable.te_user);
            }
        }
    }
}
