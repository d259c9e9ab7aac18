/*
 * Models a fill-in-the-blanks lecture page: its text content, the list of blank items and a flag
 * for whether results are shown. Gson reads the flag from "show_results" through
 * BooleanTypeAdapter and the items from "values". insert and update are blocked, so writes go only
 * through save().
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.extra.BooleanTypeAdapter;

import java.util.List;

public class LecturePageBlanks extends LecturePage {
    @SerializedName("show_results")
    @JsonAdapter(BooleanTypeAdapter.class)
    private boolean showResults;
    private String content;
    /**
     * Not a column of LecturePageBlanks_Table, so the table adapter neither stores nor loads this
     * list.
     */
    @SerializedName("values") private List<LectureBlankItem> items;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LectureBlankItem> getItems() {
        return items;
    }

    public void setItems(List<LectureBlankItem> items) {
        this.items = items;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
    }

    @Override
    public long insert() {
        // Throws so that callers cannot take the insert path; save() is the supported way to write
        // this page.
        throw new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean update() {
        throw new IllegalStateException("Use save() instead");
    }
}
