package iq.ixnolio.smartschools.student.response;

import iq.ixnolio.smartschools.student.model.Message;

/**
 * The answer to a sent message: {"status":{..},"item":{the stored message}}. While its
 * attachment uploads, the app also builds one locally to carry the upload progress (0..100).
 */
public class MessageSendResponse extends SingleResponse<Message> {

    private transient float progress;
    private transient boolean finished;

    public MessageSendResponse() {
    }

    public MessageSendResponse(Message message, float progress, boolean finished) {
        super(message);
        this.progress = progress;
        this.finished = finished;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isFinished() {
        return finished;
    }
}
