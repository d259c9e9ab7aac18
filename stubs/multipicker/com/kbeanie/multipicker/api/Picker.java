// Stand-in for MultiPicker's picker base (com.kbeanie.multipicker, served only pre-AndroidX): starts a system pick or capture and turns the result into Chosen* files in the app's cache.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A picker starts its intent from the Fragment or Activity it was given, with its request code; the host
 * passes the result Intent to submit(). submit copies each chosen content:// or file Uri (or a camera
 * thumbnail) into getCacheDir()/multipicker off the main thread, then calls back on the main thread.
 */
public abstract class Picker<C extends ChosenFile> {

    public static final int PICK_IMAGE_DEVICE = 3111;
    public static final int PICK_IMAGE_CAMERA = 4222;
    public static final int PICK_VIDEO_DEVICE = 5333;
    public static final int PICK_VIDEO_CAMERA = 6444;
    public static final int PICK_FILE = 7555;
    public static final int PICK_AUDIO = 9777;

    private final Activity activity;
    private final Fragment fragment;
    private final int requestCode;
    protected boolean allowMultiple;

    protected Picker(Activity activity, int requestCode) {
        this.activity = activity;
        this.fragment = null;
        this.requestCode = requestCode;
    }

    protected Picker(Fragment fragment, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** Lets the user choose several items (where the system picker supports it). */
    public void allowMultiple() {
        allowMultiple = true;
    }

    protected Context getContext() {
        return fragment != null ? fragment.requireContext() : activity;
    }

    protected void start(Intent intent) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    protected Intent getContentIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return intent;
    }

    /** What the picker hands back: "image", "video", "audio" or "file". */
    protected abstract String kind();

    protected abstract C newEntity();

    /** Fills in what is known of this kind of file (pixel size, duration). */
    protected void describe(C entity, File file) {
    }

    protected abstract PickerCallback callback();

    protected abstract void deliver(List<C> chosen);

    /** Handles the result Intent of this picker's request (null when the user backed out). */
    public void submit(final Intent data) {
        final Context context = getContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final List<C> chosen = collect(context, data);
                main.post(() -> {
                    if (chosen.isEmpty()) {
                        if (callback() != null) callback().onError("Nothing was chosen");
                    } else if (callback() != null) {
                        deliver(chosen);
                    }
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (callback() != null) callback().onError(String.valueOf(e.getMessage()));
                });
            }
        }, "multipicker").start();
    }

    private List<C> collect(Context context, Intent data) throws Exception {
        List<C> chosen = new ArrayList<>();
        if (data == null) return chosen;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) chosen.add(copy(context, uri));
        if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            chosen.add(fromBitmap(context, (Bitmap) data.getExtras().get("data")));
        }
        return chosen;
    }

    private static File outputDir(Context context) {
        File dir = new File(context.getCacheDir(), "multipicker");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private C copy(Context context, Uri uri) {
        C entity = newEntity();
        entity.setType(kind());
        entity.setQueryUri(uri.toString());
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0);
            } catch (Exception ignored) {
                // providers without OpenableColumns: the name comes from the uri
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        String mimeType = resolver.getType(uri);
        String extension = extensionOf(name);
        if (extension == null && mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (mimeType == null && extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        entity.setDisplayName(name);
        entity.setExtension(extension);
        entity.setMimeType(mimeType);
        File file = new File(outputDir(context), System.currentTimeMillis() + "_" + safeName(name, extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new java.io.FileNotFoundException(uri.toString());
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
            entity.setOriginalPath(file.getAbsolutePath());
            entity.setSize(file.length());
            entity.setSuccess(true);
            describe(entity, file);
        } catch (Exception e) {
            file.delete();
            entity.setSuccess(false);
        }
        return entity;
    }

    private C fromBitmap(Context context, Bitmap bitmap) throws Exception {
        C entity = newEntity();
        entity.setType(kind());
        File file = new File(outputDir(context), System.currentTimeMillis() + "_camera.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        entity.setDisplayName(file.getName());
        entity.setExtension("jpg");
        entity.setMimeType("image/jpeg");
        entity.setQueryUri(Uri.fromFile(file).toString());
        entity.setOriginalPath(file.getAbsolutePath());
        entity.setSize(file.length());
        entity.setSuccess(true);
        describe(entity, file);
        return entity;
    }

    private static String extensionOf(String name) {
        if (name == null) return null;
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : null;
    }

    private static String safeName(String name, String extension) {
        String base = name == null ? "file" : name.replaceAll("[/\\\\:]", "_");
        if (extensionOf(base) == null && extension != null) base = base + "." + extension;
        return base;
    }
}
