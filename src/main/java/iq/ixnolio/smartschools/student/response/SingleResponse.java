/*
 * Wraps the one object found under item in a server answer. The no-argument constructor serves
 * Gson, the item-only one leaves the status to Response's own constructor, and the third sets both
 * status and item.
 */
package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.ResponseStatus;

/**
 * An answer that carries one object: {"status":{..},"item":{..}}.
 */
public class SingleResponse<T> extends Response {

    @SerializedName("item")
    private T item;

    public SingleResponse() {
    }

    public SingleResponse(T item) {
        this.item = item;
    }

    public SingleResponse(ResponseStatus status, T item) {
        super(status);
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
