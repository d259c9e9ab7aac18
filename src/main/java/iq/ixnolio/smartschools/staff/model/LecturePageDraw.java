/*
 * A lecture page that carries a single LectureFile image; it can be stored only through save(),
 * because its insert and update always throw.
 */
package iq.ixnolio.smartschools.staff.model;

public class LecturePageDraw extends LecturePage{

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    private LectureFile image;

    public LectureFile getImage() {
        return image;
    }

    public void setImage(LectureFile image) {
        this.image = image;
    }

    /**
     * Blocks direct inserts and updates so the page is persisted through save().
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
