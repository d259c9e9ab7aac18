package iq.ixnolio.smartschools.staff.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.Response;

/**
 * The answer to a teacher's comment on a homework answer: {"status":{..},"date":1700000000},
 * date being when the server stored the comment (seconds).
 */
public class HwCommentResponse extends Response {

    @SerializedName("date")
    private long date;

    public long getDate() {
        return date;
    }
}
