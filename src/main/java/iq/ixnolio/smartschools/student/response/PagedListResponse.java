package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.ResponseStatus;

import java.util.List;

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

    public PagedListResponse() {
    }

    public PagedListResponse(List<T> items) {
        super(items);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * How many items this page holds; a page short of the page size (20) is the last one.
     */
    public int getCount() {
        return getItems() == null ? 0 : getItems().size();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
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
