package iq.ixnolio.smartschools.student.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.response.ResponseStatus;
import iq.ixnolio.smartschools.student.model.Contact;
import iq.ixnolio.smartschools.student.model.Message;

import java.util.List;

/**
 * The messages of one conversation and the contact they are with:
 * {"status":{..},"items":[messages],"contact":{..}}.
 */
public class MessagesResponse extends ListResponse<Message> {

    @SerializedName("contact")
    private Contact contact;

    public MessagesResponse() {
    }

    /** A conversation read from the phone's store: a success, as the screen reads its status. */
    public MessagesResponse(Contact contact, List<Message> items) {
        super(items);
        this.contact = contact;
        // built from the stored rows: a successful answer, as the chat screen checks its status
        setStatus(new ResponseStatus(1, 1, null, null));
    }

    public Contact getContact() {
        return contact;
    }
}
