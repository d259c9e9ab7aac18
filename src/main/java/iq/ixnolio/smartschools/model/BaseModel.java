/*
 * Shared base for school-scoped DBFlow models: each row is identified by a numeric id plus the
 * scId string, and both are marked as primary key columns. The save, insert, update, load, delete
 * and exists overrides refuse to run while scId is null, throwing IllegalStateException before
 * delegating to DBFlow. Equality and hashing look at id only.
 */
package iq.ixnolio.smartschools.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Base of app model having the Id for schools
 */

public  class BaseModel extends com.raizlabs.android.dbflow.structure.BaseModel {

    /**
     * Static condition builder on the unqualified scId column name, shared by all subclasses.
     */
    public static Operator<String> scIdOp = Operator.op(NameAlias.builder("scId").build());

    @Column @PrimaryKey
    public long id;

    @Column @PrimaryKey
    public String scId;

    /**
     * Leaves scId null, so it must be set before any of the guarded persistence calls.
     */
    public BaseModel(){};

    public BaseModel(long id,String scId) {
        this.id = id;
        this.scId =scId;
    }

    /**
     * Sets only id; scId stays null until setScId is called.
     */
    public BaseModel(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseModel baseModel = (BaseModel) o;

        // Only id is compared, so two objects of the same class with equal id but different scId
        // are equal.
        return id == baseModel.id;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, in line with equals
        // using id alone; for example, id 5 gives 5.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean save() {
        // Checked before delegating, so a model without scId fails here before any SQL runs.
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
