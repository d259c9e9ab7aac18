package iq.ixnolio.smartschools.student.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Link row pairing an Article with an ArticleCat, keyed by its own auto-incremented _id.
 */
public class Article_ArticleCat extends BaseModel {
    long _id;

    Article article;

    ArticleCat articleCat;

    public long getId() {
        return _id;
    }

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public ArticleCat getArticleCat() {
        return articleCat;
    }

    public void setArticleCat(ArticleCat articleCat) {
        this.articleCat = articleCat;
    }
}
