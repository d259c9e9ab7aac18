package iq.ixnolio.smartschools.staff.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.student.model.Contact;

import java.util.List;

/**
 * Adapter for a contact list. It keeps a reference to the caller's list rather than a copy, so the
 * list must not change without notifying the adapter.
 */
class ContactListAdapter extends BaseAdapter{
    Context context;
    List<Contact> valueList;

    public ContactListAdapter(List<Contact> valueList, Context context){
        this.context=context;
        this.valueList=valueList;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int pos) {
        return valueList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the row position, so ids shift whenever the list is reordered or items are
        // removed.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi;
        ViewItem holder;

        // Inflate and look up the child views only for new rows. Recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView==null){

            holder = new ViewItem();

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = mInflater.inflate(R.layout.te_contact_list_item, parent,false);

            holder.txtTitle = (TextView)vi.findViewById(R.id.adapter_text_title);
            holder.txtDescription = (TextView)vi.findViewById(R.id.adapter_text_description);
            holder.image = (ImageView)vi.findViewById(R.id.profile_image);

            vi.setTag(holder);

        }
        else {
            vi = convertView;
            holder = (ViewItem) vi.getTag();
        }

        holder.txtTitle.setText(valueList.get(position).getName());
        holder.txtDescription.setText(valueList.get(position).getClassName());

        // A null or empty image path, or any exception while loading, shows the default avatar.
        try {
            if (valueList.get(position).getImage()!=null && !valueList.get(position).getImage().isEmpty()){
                GlideUtils.loadCircleImage(context,valueList.get(position).getImage(),holder.image,0,0,0, R.drawable.te_user);
            }else {
                holder.image.setImageResource(R.drawable.te_user);
            }

        }catch (Exception e){
            holder.image.setImageResource(R.drawable.te_user);
        }

        return vi;
    }

    class ViewItem {
        TextView txtTitle,msgNumber;
        TextView txtDescription;
        ImageView image;
    }
}
