/*
 * Adds a LectureFile image to a lecture page. It keeps the parent's id accessors and, like the
 * parent, throws on insert() and update(), so it can only be persisted through save().
 */
package iq.ixnolio.smartschools.staff.model;

public class LecturePage360 extends LecturePage{

    private LectureFile image;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public LectureFile getImage() {
        return image;
    }

    public void setImage(LectureFile image) {
        this.image = image;
    }

    @Override
    public long insert() {
        throw  new IllegalStateException("Use save() instead");
    }

    @Override
    public boolean update() {
        throw  new IllegalStateException("Use save() instead");
    }
}
