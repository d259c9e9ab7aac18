package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.ResponseStatus;

/**
 * One page of a list: {"status":{..},"items":[..],"page":1,"pages":3,"total_count":42}.
 */
public class PagedListResponse<T> extends ListResponse<T> {

    @SerializedName("page")
    private int page;
    @SerializedName("pages")
    private int pages;
    @SerializedName("total_count")
    private int totalCount;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Whether the data of an answer with this status is to be kept: a status is there and its code
     * is one the server sends with data (1 done, 2..4 limited account states, -1/-2 the person
     * left the year); 0 (no code) and 5 and above (refused: wrong code, unknown person) are not.
     */
    public static boolean handleStatus(ResponseStatus status) {
        if (status == null) return false;
        int code = status.getStatusCode();
        return code != 0 && code >= -2 && code <= 4;
    }
}
