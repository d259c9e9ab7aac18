/*
 * Holds one upload task: the file path, MIME type, scId, a model string, a progress value and a
 * state drawn from STATE_IDLE to STATE_FAILED. Rows are keyed by a UUID, and equals and hashCode
 * compare that UUID alone. Each persistence override below throws IllegalStateException when scId
 * is null, before the BaseModel call runs. compressedFilePath is not among the columns
 * UploadableItem_Table binds, so it is never stored.
 */
package iq.ixnolio.smartschools.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.UUID;

public class UploadableItem extends BaseModel {

    /**
     * The row key. It must be non-null before equals or hashCode is called, because both
     * dereference it.
     */
    private UUID guid;

    private String scId;

    private String model;

    private String filePath;

    private String mimeType;

    private int state;
    /**
     * State values 1 to 4. The no-argument constructor leaves state at 0, which matches none of
     * them until a value is set or loaded.
     */
    public static final int STATE_IDLE = 1,
            STATE_RUNNING = 2,
            STATE_FINISHED = 3,
            STATE_FAILED = 4;

    /**
     * Kept only in memory: the adapter neither writes nor reads this field.
     */
    private String compressedFilePath;
    private float progress;
    /**
     * Used by UploadableItem_Table.newInstance before loadFromCursor fills the fields.
     */
    public UploadableItem() {}

    public UploadableItem(UUID guid, String model, String filePath, String mimeType, int state, String scId) {
        this.guid = guid;
        this.model = model;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.state = state;
        this.scId = scId;
    }

    /**
     * Same as the constructor above, except that state starts at STATE_IDLE.
     */
    public UploadableItem(UUID guid, String model, String filePath, String mimeType, String scId) {
        this.guid = guid;
        this.model = model;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.scId = scId;
        this.state = STATE_IDLE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCompressedFilePath() {
        return compressedFilePath;
    }

    public void setCompressedFilePath(String compressedFilePath) {
        this.compressedFilePath = compressedFilePath;
    }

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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UploadableItem that = (UploadableItem) o;

        // Only the UUID is compared, so two items with the same guid are equal even if their paths
        // or states differ.
        return guid.equals(that.guid);

    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    public static UploadableItem getForGuid(UUID guid){
        // The guid column converts the UUID to its stored text form for the comparison;
        // querySingle returns one match, or null if there is none.
        return SQLite.select().from(UploadableItem.class).where(UploadableItem_Table.guid.eq(guid)).querySingle();
    }


    @Override
    public boolean save() {
        // Rejects the write before any database work starts, so no row can be stored without an
        // scId.
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        return super.save();
    }

    @Override
    public long insert() {
        if(this.scId == null)
            throw new IllegalStateException("insert without database wrapper!!");
        return super.insert();
    }

    @Override
    public boolean update() {
        if(this.scId == null)
            throw new IllegalStateException("update without database wrapper!!");
        return super.update();
    }

    @Override
    public void load(DatabaseWrapper wrapper) {
        // Each variant that takes a wrapper repeats the same scId check before delegating.
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        super.load(wrapper);
    }

    @Override
    public boolean save(DatabaseWrapper wrapper) {
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        return super.save(wrapper);
    }

    @Override
    public boolean delete(DatabaseWrapper wrapper) {
        // The check runs even though the delete itself matches on guid alone.
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        return super.delete(wrapper);
    }

    @Override
    public boolean update(DatabaseWrapper wrapper) {
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        return super.update(wrapper);
    }

    @Override
    public long insert(DatabaseWrapper wrapper) {
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        return super.insert(wrapper);
    }

    @Override
    public boolean exists(DatabaseWrapper wrapper) {
        if(this.scId == null)
            throw new IllegalStateException("Save without scId!!");
        return super.exists(wrapper);
    }
}
