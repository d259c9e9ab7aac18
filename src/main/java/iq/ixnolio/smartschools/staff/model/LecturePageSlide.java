/*
 * A lecture page that holds a list of slide items, with id access passed through to the inherited
 * id field.
 */
package iq.ixnolio.smartschools.staff.model;

import java.util.List;

public class LecturePageSlide extends LecturePage {

    private List<LectureSlideItem> items;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public List<LectureSlideItem> getItems() {
        return items;
    }

    public void setItems(List<LectureSlideItem> items) {
        this.items = items;
    }

    /**
     * Direct insert and update throw, so slides must be stored through save().
     */
    @Override
    public long insert() {
        throw new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean update() {
        throw new IllegalStateException("Use save() instead");
    }
}
