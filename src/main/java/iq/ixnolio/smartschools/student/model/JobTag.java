/*
 * Persists a person's tag together with an scId through DBFlow's BaseModel, and refuses each
 * overridden persistence call while scId is null. Every override checks scId, throws
 * IllegalStateException if it is missing, and only then delegates to the superclass, so these
 * paths never hand the database a key with a null scId.
 */
package iq.ixnolio.smartschools.student.model;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class JobTag extends BaseModel {

    private long personId;
    private String tag;
    private String scId;

    public JobTag(long personId, String tag, String scId) {
        this.personId = personId;
        this.tag = tag;
        this.scId = scId;
    }

    /**
     * JobTag_Table.newInstance uses this constructor before loadFromCursor fills the fields, so it
     * must stay.
     */
    public JobTag() {
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    /**
     * scId is one of the three primary key columns of job_tags, so the check stops writes and
     * lookups whose key would bind a null scId.
     */
    @Override
    public boolean save() {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        return super.save();
    }

    @Override
    public long insert() {
        if (scId == null) {
            throw new IllegalStateException("insert without database wrapper!!");
        }
        return super.insert();
    }

    @Override
    public boolean update() {
        if (scId == null) {
            throw new IllegalStateException("update without database wrapper!!");
        }
        return super.update();
    }

    /**
     * Loading is guarded as well, since the row is selected by the same key that includes scId.
     */
    @Override
    public void load(DatabaseWrapper databaseWrapper) {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        super.load(databaseWrapper);
    }

    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        return super.save(databaseWrapper);
    }

    /**
     * The check runs before the superclass builds the delete, so nothing is bound with a null
     * scId.
     */
    @Override
    public boolean delete(DatabaseWrapper databaseWrapper) {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        return super.delete(databaseWrapper);
    }

    @Override
    public boolean update(DatabaseWrapper databaseWrapper) {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        return super.update(databaseWrapper);
    }

    @Override
    public long insert(DatabaseWrapper databaseWrapper) {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        return super.insert(databaseWrapper);
    }

    /**
     * Throws rather than returning false when scId is null, so callers cannot use exists to probe
     * an incomplete tag.
     */
    @Override
    public boolean exists(DatabaseWrapper databaseWrapper) {
        if ( scId == null) {
            throw new IllegalStateException("Save without scId!!");
        }
        return super.exists(databaseWrapper);
    }
}
