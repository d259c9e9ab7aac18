/*
 * DBFlow table of download records in StudentDB, keyed by a UUID and carrying a URL, a local file
 * path, an integer download reference and a state from the STATE_ constants. Equality and hashing
 * go by guid alone, and getForGuid loads a single record by that key. progress and scId are plain
 * fields without @Column. scId is still required in memory, because the persistence overrides
 * throw IllegalStateException while it is null.
 */
package iq.ixnolio.smartschools.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.student.utils.StudentDB;

import java.util.UUID;

@Table(database = StudentDB.class)
public class DownloadableItem extends com.raizlabs.android.dbflow.structure.BaseModel {

    /**
     * Values for the state column; only these four are defined here.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_FAILED = 4;

    @Column
    @PrimaryKey()
    private UUID guid;

    @Column
    private String model;

    @Column
    private int downloadReference;

    @Column
    private int state;

    @Column
    private String url;

    @Column
    private String filePath;

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getDownloadReference() {
        return downloadReference;
    }

    public void setDownloadReference(int downloadReference) {
        this.downloadReference = downloadReference;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadableItem that = (DownloadableItem) o;

        // Dereferences guid, so calling equals on an item whose guid is unset throws
        // NullPointerException; all other fields are ignored.
        return guid.equals(that.guid);

    }


    private float progress;

    public DownloadableItem() {
    }

    /**
     * The argument order is guid, model, reference, filePath, state, url, scId, which differs from
     * the field order above.
     */
    public DownloadableItem(UUID guid, String model, int downloadReference, String filePath, int state, String url, String scId) {
        this.guid = guid;
        this.model = model;
        this.downloadReference = downloadReference;
        this.filePath = filePath;
        this.state = state;
        this.url = url;
        this.scId = scId;
    }

    private String scId;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on guid.
        return guid.hashCode();
    }

    public static DownloadableItem getForGuid(UUID downloadableGuid){
        // Returns the row whose guid equals the argument, or null when none matches, as
        // querySingle does.
        return SQLite.select().from(DownloadableItem.class).where(DownloadableItem_Table.guid.eq(downloadableGuid)).querySingle();
    }

    @Override
    public boolean save() {
        // Checked before delegating, so an item without scId fails here before any SQL runs.
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        return super.save();
    }

    @Override
    public long insert() {
        if (scId==null) throw new IllegalStateException("insert without database wrapper!!");
        return super.insert();
    }

    @Override
    public boolean update() {
        if (scId==null) throw new IllegalStateException("update without database wrapper!!");
        return super.update();
    }

    @Override
    public void load(DatabaseWrapper databaseWrapper) {
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        super.load(databaseWrapper);
    }

    @Override
    public boolean save(DatabaseWrapper databaseWrapper) {
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        return super.save(databaseWrapper);
    }

    @Override
    public boolean delete(DatabaseWrapper databaseWrapper) {
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        return super.delete(databaseWrapper);
    }

    @Override
    public boolean update(DatabaseWrapper databaseWrapper) {
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        return super.update(databaseWrapper);
    }

    @Override
    public long insert(DatabaseWrapper databaseWrapper) {
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        return super.insert(databaseWrapper);
    }

    @Override
    public boolean exists(DatabaseWrapper databaseWrapper) {
        if (scId==null) throw new IllegalStateException("Save without scId!!");
        return super.exists(databaseWrapper);
    }

}
