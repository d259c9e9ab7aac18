/*
 * Holds one outgoing notification as a data object whose public fields are read by Gson and by
 * OutGoingNotification_Table.
 */
package iq.ixnolio.smartschools.staff.model;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.BaseModel;

public class OutGoingNotification extends BaseModel {

    public long date;
    /**
     * The JSON key topic fills destination.
     */
    @SerializedName("topic")
    public String destination;
    public String source;
    public int type = 0;
    public int imagenumber;
    public String message;
    public String title;
    @SerializedName("yearid")
    public int yearId;
    @SerializedName("tpyId")
    public long tpyId;
    @SerializedName("isdeleted")
    public int isDeleted = 0;

}
