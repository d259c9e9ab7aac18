/*
 * Holds a persistable article: title, content, date, image URL, view count, video fields, a list
 * of image URLs, categories, and a seen flag that starts true. As a MainViewSubItem it shows the
 * title and the formatted date, and a click on it does nothing. Persistence goes only through
 * save, because insert and update throw. save stores each category under this article's scId and
 * writes one link row per category before saving the article row itself.
 */
package iq.ixnolio.smartschools.student.model;

import android.app.Activity;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.student.interfaces.MainViewSubItem;

import java.util.ArrayList;
import java.util.List;

public class Article extends BaseModel implements MainViewSubItem {
    private String title;
    private String content;
    private long date;
    @SerializedName("image")
    private String imageUrl;
    private int views;
    private String videoUrl;
    private String youtubeId;
    @SerializedName("imgs")
    private List<String> images;
    private boolean downloaded;
    private List<ArticleCat> cats;
    /**
     * Starts true for every constructor unless it is set afterwards.
     */
    private boolean seen = true;

    public Article(){

    }

    /**
     * Takes an int id that widens into the long id. The images list is stored as the same object
     * that was passed in.
     */
    public Article(int id, String title, String content, long date, String imageUrl, int views, String videoUrl, String youtubeId, ArrayList<String> images, boolean downloaded) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
        this.imageUrl = imageUrl;
        this.views = views;
        this.videoUrl = videoUrl;
        this.youtubeId = youtubeId;
        this.images = images;
        this.downloaded = downloaded;
    }

    /**
     * Leaves images and cats null, so save writes no category or link rows for this object.
     */
    public Article(int id, String title, String content, long date, String imageUrl, int views, String videoUrl, String youtubeId, boolean downloaded) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
        this.imageUrl = imageUrl;
        this.views = views;
        this.videoUrl = videoUrl;
        this.youtubeId = youtubeId;
        this.downloaded = downloaded;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ArticleCat> getCats() {
        return cats;
    }

    public void setCats(List<ArticleCat> cats) {
        this.cats = cats;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    @Override
    public String getMainViewSubItemTitle() {
        return title;
    }

    @Override
    public String getMainViewSubItemText() {
        return DateUtils.formatDateTime(date);
    }


    /**
     * A click on this item has no effect.
     */
    @Override
    public void onClick(Activity activity, Session session, int position, View view) {
    }

    /**
     * Blocked so that writes go through save, which also stores the categories and link rows;
     * update below is blocked the same way.
     */
    @Override
    public long insert() {
        throw new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean update() {
        throw new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean save(DatabaseWrapper wrapper) {
        // A null list skips all category work, and an empty list writes nothing either.
        if (cats != null) {
            Article article = this;

            for (ArticleCat cat : cats) {
                // Each category takes the article's scId before it is saved, so both rows share
                // it.
                cat.setScId(scId);
                cat.save(wrapper);

                // link row between this article and the category
                Article_ArticleCat a_c = new Article_ArticleCat();
                // A new link row is built for each category, after that category has been saved.
                a_c.setArticle(article);
                a_c.setArticleCat(cat);
                a_c.save(wrapper);
            }
        }

        // The article row is saved last, after all its categories and links.
        return super.save(wrapper);
    }
}
