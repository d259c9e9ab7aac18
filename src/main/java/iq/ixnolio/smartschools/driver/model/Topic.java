/*
 * Adds a name, a topic string and dpyId to BaseModel. Equality requires the exact same class,
 * BaseModel equality and the same id, and the hash combines the same parts.
 */
package iq.ixnolio.smartschools.driver.model;

import androidx.core.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

public class Topic extends BaseModel {

    public String name;

    /**
     * Gson reads and writes this field under the JSON key tpyId.
     */
    @SerializedName("tpyId")
    public long dpyId;

    public String topic;

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        if(!super.equals(obj)) return false;
        Topic topic = (Topic) obj;
        return id == topic.id;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(super.hashCode(), id);
    }
}
