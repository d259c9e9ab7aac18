/*
 * Binds Contact items into an EasyRecyclerView list using one of two row layouts, chosen once per
 * adapter by allContactsView. The full layout shows the name, class name, avatar and an
 * unread-message badge, while the side layout drops the badge. Both holders give the avatar the
 * contact's name and load the image as a circle through GlideUtils when an image string is
 * present.
 */
package iq.ixnolio.smartschools.staff.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.views.AvatarImageView;
import iq.ixnolio.smartschools.student.model.Contact;

import java.util.List;

class ContactsAdapter extends RecyclerArrayAdapter<Contact> {
    /**
     * Fixed at construction, so every row in one adapter uses the same holder type and viewType is
     * ignored.
     */
    private final boolean allContactsView;

    public ContactsAdapter(List<Contact> contacts, Context context, boolean allContactsView) {
        super(context, contacts);
        this.allContactsView = allContactsView;
    }

    @Override
    public BaseViewHolder<Contact> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // True selects the compact side layout. Inflation passes the parent for layout parameters
        // but leaves attaching to the RecyclerView.
        if (allContactsView)
            return new SideContactViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.te_item_side_contact, parent, false));
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.te_item_contact, parent, false));
    }

    class ViewHolder extends BaseViewHolder<Contact> {
        private final AppCompatTextView nameTextView;
        private final AppCompatTextView messagesCountTextView;
        private final AppCompatTextView classNameTextView;
        private final AvatarImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.name);
            messagesCountTextView = itemView.findViewById(R.id.messagesCount);
            classNameTextView = itemView.findViewById(R.id.className);
            imageView = itemView.findViewById(R.id.profileImage);
        }

        @Override
        public void setData(Contact item) {
            super.setData(item);
            nameTextView.setText(item.getName());
            // Zero unread messages hides the badge with INVISIBLE rather than GONE, so the row
            // keeps its space. For example, unread_no 3 shows "3".
            if (item.unread_no == 0) {
                messagesCountTextView.setVisibility(View.INVISIBLE);
            } else {
                messagesCountTextView.setVisibility(View.VISIBLE);
                messagesCountTextView.setText(String.valueOf(item.unread_no));
            }
            classNameTextView.setText(item.getClassName());
            imageView.setName(item.getName());

            // A null or empty image clears the drawable, so a recycled holder never keeps the
            // previous contact's picture.
            if (item.getImage() != null && !item.getImage().isEmpty())
                GlideUtils.loadCircleImage(getContext(), item.getImage(), imageView, 0, 0, 0, 0);
            else
                imageView.setImageDrawable(null);
        }
    }

    /**
     * Compact holder for the all-contacts layout. It binds the name, class and image the same way
     * as ViewHolder but has no unread count.
     */
    class SideContactViewHolder extends BaseViewHolder<Contact> {
        private final AppCompatTextView nameTextView;
        private final AppCompatTextView classNameTextView;
        private final AvatarImageView imageView;

        public SideContactViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.name);
            classNameTextView = itemView.findViewById(R.id.className);
            imageView = itemView.findViewById(R.id.profileImage);
        }

        @Override
        public void setData(Contact item) {
            super.setData(item);
            nameTextView.setText(item.getName());
            classNameTextView.setText(item.getClassName());
            imageView.setName(item.getName());

            // The same clearing rule as in ViewHolder keeps recycled side rows from showing a
            // stale image.
            if (item.getImage() != null && !item.getImage().isEmpty())
                GlideUtils.loadCircleImage(getContext(), item.getImage(), imageView, 0, 0, 0, 0);
            else
                imageView.setImageDrawable(null);
        }
    }
}
