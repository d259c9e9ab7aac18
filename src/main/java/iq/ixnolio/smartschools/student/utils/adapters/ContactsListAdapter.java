/*
 * Shows message contacts, each row with the contact's name, an avatar, an optional detail text and
 * a count badge. Updates are diffed through DiffUtil: rows match by equals, and they are redrawn
 * only when the name or the image name has changed.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;

import com.jude.easyrecyclerview.adapter.RecyclerListAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment;
import iq.ixnolio.smartschools.student.fragments.ContactsFragment.MessagesContact;

import java.util.List;

/**
 * Adapter of messages list
 */
public class ContactsListAdapter extends RecyclerListAdapter<ContactsFragment.MessagesContact> {

    private LayoutInflater layoutInflater;

    public ContactsListAdapter(Context context, List<ContactsFragment.MessagesContact> objects) {
        super(context, new DiffUtil.ItemCallback<MessagesContact>() {
            @Override
            public boolean areItemsTheSame(MessagesContact oldItem, MessagesContact newItem) {
                // Row identity rests entirely on MessagesContact.equals, so two contacts are the
                // same row only as far as that method says.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MessagesContact oldItem, MessagesContact newItem) {
                // Text and count are not compared, so a change to them alone is not treated as a
                // content change. Both the name and the image name must be non-null on the old
                // item, or this comparison throws NullPointerException.
                return oldItem.getName().equals(newItem.getName()) && oldItem.getImageName().equals(newItem.getImageName());
            }
        });

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_contact_item, parent,false));
    }


    /**
     * Holder of item
     */
    class Holder extends BaseViewHolder<MessagesContact> {

        AppCompatTextView name,detail,countTextView;
        AvatarImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            name = $(R.id.st_contact_item_name);
            detail = $(R.id.st_contact_item_detail);
            countTextView = $(R.id.st_contact_item_messages);
            imageView = $(R.id.st_contact_item_image);
        }

        @Override public void setData(MessagesContact data) {
            super.setData(data);
            name.setText(data.getName());

            // avatar image
            imageView.setName(data.getName());

            // detail
            if(data.getText() == null || data.getText().trim().isEmpty()){
                // Null, empty or whitespace-only text hides the detail line, so for example "  "
                // leaves no blank gap in the row.
                detail.setVisibility(View.GONE);
            }else{
                detail.setText(data.getText());
                detail.setVisibility(View.VISIBLE);
            }

            // count
            if(data.getCount() > 0){
                // Only a positive count shows the badge, while zero or a negative value hides it.
                // Visibility is set in both branches because rows are recycled.
                countTextView.setText(String.valueOf(data.getCount()));
                countTextView.setVisibility(View.VISIBLE);
            }else{
                countTextView.setVisibility(View.GONE);
            }

            // image
            GlideUtils.loadImage(getContext(),data.getImageName(), imageView,0,0,null);
        }
    }
}
