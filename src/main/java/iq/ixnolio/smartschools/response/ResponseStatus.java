package iq.ixnolio.smartschools.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The status object of every server answer: {"status_code":1,"person_state":1,"message":"..",
 * "error":"..","extra":{..}}. status_code 1 means done; other codes carry a message for the user
 * (see utils/LoginResponseChecker for the codes of a log-in). person_state tells the state of the
 * person's account. error is the technical cause, extra holds details such as "cause" or
 * "fileName" of a refused upload.
 */
public class ResponseStatus {

    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("person_state")
    private int personState;
    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;
    @SerializedName("extra")
    private Map<String, Object> extra;

    public ResponseStatus() {
        this.statusCode = 1;
    }

    public ResponseStatus(int statusCode, int personState, String error, String message) {
        this.statusCode = statusCode;
        this.personState = personState;
        this.error = error;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getPersonState() {
        return personState;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
