/*
 * Shows articles in a list that starts empty and is filled after construction. Each row gets the
 * title, a formatted date and an image, plus the article's first category. That category can be
 * tapped, which hands it to the MainCallbacks passed to the constructor. When there are no
 * callbacks, or the article has no categories, both category views are hidden.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks;
import iq.ixnolio.smartschools.student.model.Article;

import java.util.ArrayList;

/**
 * Adapter of articles list
 */
public class ArticlesListAdapter extends RecyclerArrayAdapter<Article> {

    private LayoutInflater layoutInflater;
    /**
     * May be null; a null value hides the category views on every row, since no one could receive
     * the click.
     */
    private MainCallbacks mainCallbacks;

    public ArticlesListAdapter(Context context, MainCallbacks mainCallbacks) {
        // The backing list starts empty; items arrive only after the adapter is built.
        super(context, new ArrayList<>());

        this.mainCallbacks = mainCallbacks;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_article_item,parent,false));
    }


    /**
     * Holder of item
     */
    class Holder extends BaseViewHolder<Article>{

        ImageView image;
        AppCompatTextView title,cat,catLabel,date;

        public Holder(View itemView) {
            super(itemView);
            image = $(R.id.st_article_item_image);
            title = $(R.id.st_article_item_title);

            cat = $(R.id.st_article_item_cat);
            catLabel = $(R.id.st_article_item_catLabel);
            date = $(R.id.st_article_item_date);
        }

        @Override public void setData(Article data) {
            super.setData(data);

            // title
            title.setText(data.getTitle());

            // date
            date.setText(DateUtils.formatDateTime(data.getDate()));

            // Resetting to the logo stops a recycled row from showing the previous article's image
            // while the new one loads, or when there is none.
            image.setImageResource(R.drawable.logo);
            if(data.getImageUrl() != null){
                // Here 0 goes into the first drawable argument and the logo into the second.
                GlideUtils.loadImage(getContext(),data.getImageUrl(),image,0, R.drawable.logo,null);
            }

            // category
            if(mainCallbacks != null && data.getCats() != null && !data.getCats().isEmpty()){
                // category label
                catLabel.setVisibility(View.VISIBLE);

                // category name
                cat.setVisibility(View.VISIBLE);
                // Only the first category is shown. getCats() has to hold ArticleCat elements, or a
                // ClassCastException is thrown at bind time.
                cat.setText(data.getCats().get(0).getTitle());
                // The listener is replaced on each bind, so a recycled row always reports the
                // category of the article it now shows.
                cat.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        mainCallbacks.onArticleCatClicked(
                                data.getCats().get(0)
                        );
                    }
                });
            }else{
                // category label
                catLabel.setVisibility(View.GONE);

                // category name
                cat.setVisibility(View.GONE);
            }
        }
    }
}
