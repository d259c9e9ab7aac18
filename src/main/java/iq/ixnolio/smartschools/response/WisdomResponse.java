/*
 * List response of Wisdom items that also carries the server's "m_date" value as mDate. The list
 * itself is handled by ListResponse, and the two constructors pass straight through to it.
 */
package iq.ixnolio.smartschools.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.model.Wisdom;
import iq.ixnolio.smartschools.student.response.ListResponse;

import java.util.List;

public class WisdomResponse extends ListResponse<Wisdom> {

    @SerializedName("m_date")
    private String mDate;

    public WisdomResponse() {
        super();
    }

    public WisdomResponse(List<Wisdom> wisdoms) {
        super(wisdoms);
    }

    public String getMDate() {
        return mDate;
    }

    public void setMDate(String mDate) {
        this.mDate = mDate;
    }
}
