/*
 * Shows library documents as rows with a title and a cover image, updated through DiffUtil. Items
 * are matched by equals. They count as unchanged when the title matches and the new image URL is
 * either null or equal to the old one. The holder is static, so it reaches nothing of the adapter
 * beyond what its base class gives it.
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
import iq.ixnolio.smartschools.customs.views.LibraryImageView;
import iq.ixnolio.smartschools.student.model.LibraryDocument;

import java.util.List;

/**
 * Adapter of library list
 */
public class LibraryListAdapter extends RecyclerListAdapter<LibraryDocument> {
    private final LayoutInflater layoutInflater;

    public LibraryListAdapter(Context context, List<LibraryDocument> objects) {
        super(context, new DiffUtil.ItemCallback<LibraryDocument>() {
            @Override
            public boolean areItemsTheSame(LibraryDocument oldItem, LibraryDocument newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(LibraryDocument oldItem, LibraryDocument newItem) {
                // A null new title always counts as changed. A null new image URL counts as
                // unchanged whatever the old one was: with old "a.png", new null and matching
                // titles the result is true, so the row is not redrawn.
                return newItem.getTitle() != null && newItem.getTitle().equals(oldItem.getTitle()) &&
                        (newItem.getImageUrl() == null || newItem.getImageUrl().equals(oldItem.getImageUrl()));
            }
        });

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder<LibraryDocument> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_library_item,parent,false));
    }


    // -- Holders : --
    static class Holder extends BaseViewHolder<LibraryDocument> {
        LibraryImageView imageView;
        AppCompatTextView title;

        public Holder(View itemView) {
            super(itemView);
            imageView = $(R.id.st_library_item_image);
            title = $(R.id.st_library_item_title);
        }

        @Override public void setData(LibraryDocument data) {
            super.setData(data);

            // title
            title.setText(data.getTitle());

            // The load runs even for a null URL, leaving that case to GlideUtils, and the library
            // icon fills both drawable arguments.
            GlideUtils.loadImage(getContext(),data.getImageUrl(),imageView, R.drawable.ic_nav_library, R.drawable.ic_nav_library,null);
        }
    }
}
