/*
 * Builds the app's small modal UIs: a text-entry dialog, a permission-denied prompt, a copy/share
 * popup, and a bottom sheet for choosing where an attachment comes from. Each builder inflates a
 * layout, finds its views by id and wires click handlers. A handler reports the choice through a
 * small listener interface and then dismisses the dialog. listOptionsPopup shows its dialog
 * itself; every other builder returns an unshown dialog for the caller to show.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArraySet;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import iq.ixnolio.smartschools.customs.R;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.customs.views.EditText;

import java.util.Set;

public class Dialogs {

    public interface ConfirmDialogListener {
        void onYes();
        void onNo();
    }

    /**
     * Builds a titled text-entry dialog. Single-line mode picks the smaller style and limits input
     * to one centred line with capitalised words; otherwise the large style and free multi-line
     * input are used. The Done button is disabled while the box is empty, so the callback only
     * receives non-empty text, although whitespace alone counts as non-empty.
     */
    public static Dialog inputDialog(Context context,
                                     String title,
                                     String text,
                                     boolean singlelined,
                                     final InputDialogCallback callback) {

        final AppCompatDialog dialog = new AppCompatDialog(context, singlelined ? R.style.Dialog : R.style.Dialog_large);
        dialog.setContentView(R.layout.dailog_input);

        final Button done = dialog.findViewById(R.id.done);
        final AppCompatTextView t = dialog.findViewById(R.id.title);
        final EditText e = dialog.findViewById(R.id.text);

        if (singlelined) {
            e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            e.setMaxLines(1);
            e.setGravity(Gravity.CENTER);
        }

        t.setText(title);
        // The text is set before the watcher is attached, so the check just below, not the
        // watcher, decides whether Done starts enabled.
        e.setText(text);

        if(text == null || text.length() == 0) done.setEnabled(false);

        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(done != null) {
                    if (s != null && s.length() > 0) done.setEnabled(true);
                    else done.setEnabled(false);
                }
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog is dismissed and gets the text as it reads
                // at click time.
                callback.onDone(e.getText().toString());
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public interface InputDialogCallback {
        void onDone(String text);
    }

    /**
     * Returns false for any parse failure, including a null string, where parseDouble throws a
     * NullPointerException that the catch absorbs.
     */
    private static boolean isDouble(String string) {
        try {
            Double.parseDouble(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps do nothing and only the two
     * buttons close it. Each button dismisses first and then notifies the listener, so anything
     * the listener opens appears after this dialog is gone.
     */
    public static Dialog permissionDialog(Context context, final PermissionListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_permission_denied);
        dialog.setCancelable(false);

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.ok();
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.no();
            }
        });

        return dialog;
    }

    public interface PermissionListener {

        void ok();
        void no();

    }

    /**
     * Vibrates and shows the popup straight away. Copy puts the text on the clipboard and shows a
     * short toast; share hands the text to CopyAndShareUtils. Both actions close the popup.
     */
    public static void listOptionsPopup(final Activity context, View view, final String text, String title) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.Dialog_Popup);
        View rootView = LayoutInflater.from(context).inflate(R.layout.st_list_popup, null);

        rootView.findViewById(R.id.st_list_popup_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyAndShareUtils.copy(context, text);
                Toast.makeText(context, "تم النسخ", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        rootView.findViewById(R.id.st_list_popup_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyAndShareUtils.share(context, text);
                dialog.dismiss();
            }
        });
        AppCompatTextView xTitle = rootView.findViewById(R.id.st_list_popup_title);
        xTitle.setText(title);
        // requestFeature must be called before setContentView, because Android rejects window
        // features once content has been added.
        if(dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        // The size is set after the content, so the window wraps the inflated view instead of
        // using the style's default size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        Tools.vibrate(context);
        dialog.show();
    }

    /**
     * The default picker offers camera photo, file and gallery image; the gallery-video, audio and
     * camera-video rows are hidden.
     */
    public static BottomSheetDialog openFileBottomSheetDialog(final Activity activity, final OpenFileListener openFileListener) {
        Set<String> list = new ArraySet<>();
        list.add("CameraImage");
        list.add("File");
        list.add("Gallery");
        return openFileBottomSheetDialog(activity, openFileListener, list);
    }

    /**
     * Each option key is matched exactly and is case-sensitive. A row whose key is missing from
     * the set is set to GONE; keys other than the six checked here are ignored, and an empty set
     * hides every row. Each visible row calls its listener method, then dismisses the sheet. The
     * caller must show the returned sheet.
     */
    public static BottomSheetDialog openFileBottomSheetDialog(final Activity activity, final OpenFileListener openFileListener, Set<String> options) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet);

        // CameraImage
        if(options.contains("CameraImage")) {

            dialog.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileListener.pickCameraImage();
                    dialog.dismiss();
                }
            });
        } else {
            // set gone
            dialog.findViewById(R.id.camera).setVisibility(View.GONE);
        }

        // Gallery
        if(options.contains("Gallery")) {

            dialog.findViewById(R.id.choose_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileListener.pickGallaryImage();
                    dialog.dismiss();
                }
            });
        } else {
            // set gone
            dialog.findViewById(R.id.choose_gallery).setVisibility(View.GONE);
        }

        // GalleryVideo
        if(options.contains("GalleryVideo")) {

            dialog.findViewById(R.id.choose_gallery_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileListener.pickGalleryVideo();
                    dialog.dismiss();
                }
            });
        } else {
            // set gone
            dialog.findViewById(R.id.choose_gallery_video).setVisibility(View.GONE);
        }

        // File
        if(options.contains("File")) {

            dialog.findViewById(R.id.choose_files).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileListener.pickFile();
                    dialog.dismiss();
                }
            });
        } else {
            // set gone
            dialog.findViewById(R.id.choose_files).setVisibility(View.GONE);
        }

        // Record Audio
        if(options.contains("Audio")) {

            // The "Audio" key maps to recordAudio.
            dialog.findViewById(R.id.choose_audio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileListener.recordAudio();
                    dialog.dismiss();
                }
            });
        } else {
            // set gone
            dialog.findViewById(R.id.choose_audio).setVisibility(View.GONE);
        }

        // CameraVideo
        if(options.contains("CameraVideo")) {

            dialog.findViewById(R.id.cameraVideo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFileListener.pickCameraVideo();
                    dialog.dismiss();
                }
            });
        } else {
            // set gone
            dialog.findViewById(R.id.cameraVideo).setVisibility(View.GONE);
        }


        return dialog;
    }

    /**
     * Implementers must supply all seven methods, but the picker only calls those whose rows were
     * enabled through the option set.
     */
    public interface OpenFileListener {
        void pickCameraImage();
        void pickGallaryImage();
        void pickFile();
        void recordAudio();
        void pickAudio();
        void pickCameraVideo();
        void pickGalleryVideo();
    }


}
