package iq.ixnolio.smartschools.response;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every server answer: its "status" object, beside the payload that subclasses
 * add.
 */
public class Response {

    @SerializedName("status")
    private ResponseStatus status;

    public Response() {
    }

    public Response(ResponseStatus status) {
        this.status = status;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }
}
