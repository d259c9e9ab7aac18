/*
 * Message composer bar: a text field plus send and attach buttons inflated from a layout, which
 * turns typed text or picked media into Message objects and hands them to a SendMessageListener.
 * The host calls init with the fragment and listener, and initAttach to create the
 * FileChoosingManager and wire the buttons; before initAttach the buttons have no handlers, and
 * the pick callbacks rely on the listener and activity that init stores. The fragment must pass
 * onActivityResult through submitActivityResult so pick results reach the manager. Its callbacks
 * build and send messages, routing single images through a SendImageMessageDialog preview first.
 */
package iq.ixnolio.smartschools.student.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;

import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import id.zelory.compressor.Compressor;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.EditText;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.utils.ChatUtils;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.FileChoosingManager;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;
import java.util.List;

public class SendMessageWidget extends RelativeLayout {

    private EditText editText;
    private AppCompatImageView sendButton, attachButton;
    /**
     * Set by both init and initAttach; submitActivityResult reads its view lifecycle.
     */
    private MessagingFragment messagingFragment;
    private FileChoosingManager fileChoosingManager;
    private SendMessageListener sendMessageListener;
    /**
     * Taken from the fragment in init and used as the preview dialog's context and for toasts, so
     * init should run before any image or file is picked.
     */
    private Activity activity;
    /**
     * elapsedRealtime of the last accepted attach click; starting at 0 lets the first click
     * through.
     */
    private long attachmentButtonLastClickingTime = 0;
    /**
     * Exposed through isInited and isAttachInited so the host can tell which setup steps have
     * already run.
     */
    private boolean inited = false;
    private boolean attachInited = false;

    public SendMessageWidget(Context context) {
        super(context);
        init();
    }

    public SendMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendMessageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SendMessageWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * The activity is read once here, so calling this before the fragment is attached stores a
     * null activity.
     */
    public void init(MessagingFragment messagingFragment, SendMessageListener listener) {
        this.messagingFragment = messagingFragment;
        this.activity = messagingFragment.getActivity();
        inited = true;
        this.sendMessageListener = listener;
    }

    /**
     * Runs from every constructor so the child views exist as soon as the widget does, before
     * either public setup method.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.st_message_widget_send, this);
        editText = findViewById(R.id.st_messaging_send_text);
        sendButton = findViewById(R.id.st_messaging_send_btn);
        attachButton = findViewById(R.id.st_messaging_attach_btn);
    }

    /**
     * Creates a file manager bound to the fragment and installs both click handlers; calling it
     * again replaces the manager and the handlers.
     */
    public void initAttach(MessagingFragment messagingFragment) {
        this.messagingFragment = messagingFragment;

        this.fileChoosingManager = new FileChoosingManager(
                messagingFragment,
                new FileChoosingManager.FileChoseListener() {
                    // Errors and multi-image picks are ignored by this listener.
                    @Override
                    public void onError(FileChoosingManager.ERROR_TYPE error, String errText) {
                    }

                    @Override
                    public void onImagesPicked(List<? extends ChosenImage> images, Object identifier) {
                    }

                    @Override
                    public void onCameraVideoPicked(ChosenVideo chosenVideo, Object identifier) {
                        // Video is sent at once with whatever text is in the field; a null
                        // Editable becomes an empty caption.
                        sendMessageListener.send(sendMessageListener.newMessage(editText.getText() != null ? editText.getText().toString() : "",
                                chosenVideo));
                    }

                    @Override
                    public void onAudioPicked(ChosenAudio audio, Object identifier) {
                        sendMessageListener.send(sendMessageListener.newMessage(editText.getText() != null ? editText.getText().toString() : "",
                                audio));
                    }

                    @Override
                    public void onImagePicked(ChosenImage chosenImage, Object identifier) {
                        // Images are not sent directly: a preview dialog opens and the message is
                        // built only when its send button is tapped, so the caption is read at
                        // that moment, not at pick time. The dialog is passed to sendWithImage so
                        // the listener can close it.
                        new SendImageMessageDialog(activity,
                                Uri.parse(chosenImage.getQueryUri()),
                                new SendImageMessageDialog.OnSendClickListener() {
                                    @Override
                                    public void onCLick(AppCompatDialog d) {
                                        sendMessageListener.sendWithImage(sendMessageListener.newMessage(editText.getText() != null ? editText.getText().toString() : "",
                                                chosenImage), d);
                                    }
                                }
                        ).show();
                    }

                    @Override
                    public void onCameraPicked(ChosenImage chosenImage, Object identifier) {
                        // Camera shots take the same preview path as gallery images.
                        new SendImageMessageDialog(activity,
                                Uri.parse(chosenImage.getQueryUri()),
                                new SendImageMessageDialog.OnSendClickListener() {
                                    @Override
                                    public void onCLick(AppCompatDialog d) {
                                        sendMessageListener.sendWithImage(sendMessageListener.newMessage(editText.getText() != null ? editText.getText().toString() : "",
                                                chosenImage), d);
                                    }
                                }
                        ).show();
                    }

                    @Override
                    public void onFilePicked(ChosenFile file, Object identifier) {
                        try {
                            // Image-type files go through Compressor first; any exception from
                            // compression or from building and sending the message lands in the
                            // catch below.
                            if (file.getMimeType().contains("image")) {
                                Compressor.getDefault(getContext()).compressToFile(new File(file.getOriginalPath()));
                            }

                            sendMessageListener.send(sendMessageListener.newMessage(editText.getText() != null ? editText.getText().toString() : "",
                                    file));

                        } catch (Exception ex) {
                            // Shows the corrupted-file toast and logs the file's display name,
                            // MIME type and extension together with the exception message.
                            Toasts.INSTANCE.error(activity, activity.getString(R.string.corrupted_file), true);
                            CrashUtils.logCrash(new Throwable(ex.getMessage() + " - File Picked - "
                                    + file.getDisplayName()
                                    + " mime=" + file.getMimeType()
                                    + " ex=" + file.getExtension()));
                        }
                    }

                    @Override
                    public void onAudioRecorded(ChosenAudio audio, Object identifier) {
                        // Recorded audio follows the same immediate path as picked audio.
                        sendMessageListener.send(sendMessageListener.newMessage(editText.getText() != null ? editText.getText().toString() : "",
                                audio));
                    }
                }
        );

        // Text-only send: input is trimmed, and blank input is written back and nothing is sent.
        // For example "  " is replaced by "" and the method returns, while " hi " is sent as "hi"
        // with a null attachment. The field is not cleared here.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editText.getText().toString().trim();
                if (text.length() == 0) {
                    editText.setText(text);
                    return;
                }

                Message message = sendMessageListener.newMessage(text, null);
                sendMessageListener.send(message);
            }
        });

        attachButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore clicks within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - attachmentButtonLastClickingTime < 500) {
                    // An ignored click does not move the timestamp: with the last accepted click
                    // at 10,000 ms, clicks at 10,300 and 10,450 are dropped, and one at 10,600 is
                    // accepted and becomes the new reference.
                    return;
                } else
                    attachmentButtonLastClickingTime = SystemClock.elapsedRealtime();

                // When FileUtils.checkPermission returns false, the attach dialog opens at once
                // with all MIME types; otherwise ChatUtils.requestPermission runs first and the
                // dialog opens from its callback.
                if (!FileUtils.checkPermission(getContext())) {
                    fileChoosingManager.openAttachDialog(FileChoosingManager.Companion.getMIME_ALL());
                } else ChatUtils.requestPermission(activity, new Runnable() {
                    @Override
                    public void run() {
                        fileChoosingManager.openAttachDialog(FileChoosingManager.Companion.getMIME_ALL());
                    }
                });
            }
        });
        // Set only after both buttons have their handlers.
        attachInited = true;

    }


    /**
     * Forwards a result only while the fragment's view lifecycle is at least CREATED and
     * initAttach has created the manager; otherwise the result is dropped.
     */
    public void submitActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (messagingFragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            if (fileChoosingManager != null)
                fileChoosingManager.onActivityResult(data, requestCode, resultCode);
    }

    public EditText getEditText() {
        return editText;
    }

    public boolean isInited() {
        return inited;
    }

    public boolean isAttachInited() {
        return attachInited;
    }


    /**
     * Supplied by the host; the widget never constructs Message objects itself.
     */
    public static interface SendMessageListener {
        void send(Message message);

        /**
         * Builds a message from the caption and an optional attachment; text-only sends pass null,
         * and picked images, videos and audio are passed in as ChosenFile.
         */
        Message newMessage(String text, ChosenFile file);

        /**
         * Receives the preview dialog, which is non-cancelable by then, so closing it falls to
         * this method or to code it calls.
         */
        void sendWithImage(Message message, Dialog sendImageDialog);
    }
}
