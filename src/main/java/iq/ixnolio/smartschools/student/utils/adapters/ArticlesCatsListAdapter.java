/*
 * Binds articles into rows of the article-category list layout, using a list handed in by the
 * caller. The adapter inflates each row, and its holder writes the title, a formatted date and a
 * picture into the row. Glide fetches a remote image only when the article has an image URL.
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
import iq.ixnolio.smartschools.student.model.Article;

import java.util.List;

/**
 * Adapter of articles list categories
 */
public class ArticlesCatsListAdapter extends RecyclerArrayAdapter<Article> {

    private LayoutInflater layoutInflater;

    public ArticlesCatsListAdapter(Context context, List<Article> objects) {
        super(context, objects);
        // The inflater is built once from the adapter's context and reused for every row the list
        // creates.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.st_list_article_cat_item,parent,false));
    }


    /**
     * Holder of item
     */
    class Holder extends BaseViewHolder<Article>{

        ImageView image;
        AppCompatTextView title,date;

        ImageView image2;
        AppCompatTextView title2,date2;

        ImageView image3;
        AppCompatTextView title3,date3;


        public Holder(View itemView) {
            super(itemView);
            image = $(R.id.st_article_item_image);
            title = $(R.id.st_article_item_title);
            date = $(R.id.st_article_item_date);
        }

        @Override public void setData(Article data) {
            super.setData(data);

            // title
            title.setText(data.getTitle());

            // date
            date.setText(DateUtils.formatDateTime(data.getDate()));

            // The logo is set before anything else so that a recycled row never keeps the previous
            // article's picture. It also stays as the final image when the article has no image
            // URL.
            image.setImageResource(R.drawable.logo);

            if(data.getImageUrl() != null){
                // Runs only when a URL exists, and the logo goes into both drawable arguments of
                // the Glide load.
                GlideUtils.loadImage(getContext(),data.getImageUrl(),image, R.drawable.logo, R.drawable.logo,null);
            }
        }
    }
}
