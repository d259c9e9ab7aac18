package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Category of articles (table `ArticleCat`); an article's categories are linked through
 * Article_ArticleCat.
 */
public class ArticleCat extends BaseModel {
    private String title;

    public ArticleCat() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
