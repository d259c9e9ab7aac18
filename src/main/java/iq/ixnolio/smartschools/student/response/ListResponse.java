/*
 * Wraps the list found under items in a server answer, leaving items null when that key is absent.
 * Because of type erasure, Gson needs the full parameterized type to build the T elements.
 */
package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.Response;

import java.util.List;

/**
 * An answer that carries a list: {"status":{..},"items":[..]}.
 */
public class ListResponse<T> extends Response {

    @SerializedName("items")
    private List<T> items;

    public ListResponse() {
    }

    public ListResponse(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
