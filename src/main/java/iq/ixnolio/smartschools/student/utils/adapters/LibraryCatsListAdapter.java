/*
 * Shows library categories as plain rows, each holding only the category's title and inflated from
 * the library-category item layout. The list starts empty, and items are added to the adapter
 * after it is built.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.student.model.LibraryCat;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of list
 */
public class LibraryCatsListAdapter extends RecyclerArrayAdapter<LibraryCat> {

    private LayoutInflater layoutInflater;

    public LibraryCatsListAdapter(Context context, List<LibraryCat> objects) {
        super(context, new ArrayList<>());

        // The inflater is created once here and reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_library_cat_item, parent,false));
    }


    /**
     * Holder of item
     */
    class Holder extends BaseViewHolder<LibraryCat> {

        AppCompatTextView name;

        public Holder(View itemView) {
            super(itemView);
            name = $(R.id.st_library_cat_item_name);
        }

        @Override public void setData(LibraryCat data) {
            super.setData(data);
            // Only the title is bound, and this holder sets up no click handling.
            name.setText(data.getTitle());
        }
    }
}
