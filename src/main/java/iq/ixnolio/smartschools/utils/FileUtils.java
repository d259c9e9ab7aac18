/*
 * Static helpers that classify a file name by its extension into one of the FILE_TYPE codes and
 * its icon, pull the extension, last path segment or thumbnail path out of a string, format byte
 * counts, and open a local file in another app. Opening runs tryOpenFile → openFile → an
 * ACTION_VIEW chooser. Each of those two steps first calls checkPermission, and if storage read
 * access is missing it asks through requestPermission and reruns itself from the granted callback.
 * Outcomes other than an opened file are reported through OpenFileListener.
 */
package iq.ixnolio.smartschools.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.UploadableItem;

import java.io.File;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Locale;

public class FileUtils {

    /**
     * Codes returned by getFileType and mapped back to drawables by getIcon; -1 marks an extension
     * that no is* test matches.
     */
    public static final int FILE_TYPE_UNKNOWN = -1;
    public static final int FILE_TYPE_IMAGE = 1;
    public static final int FILE_TYPE_OFFICE = 2;
    public static final int FILE_TYPE_PDF = 3;
    public static final int FILE_TYPE_RAR = 4;
    public static final int FILE_TYPE_ZIP = 5;
    public static final int FILE_TYPE_AUDIO = 6;
    public static final int FILE_TYPE_VIDEO = 7;

    /**
     * Callbacks for tryOpenFile and openFile: notFound and retry must be implemented, while
     * downloading and error default to doing nothing.
     */
    public interface OpenFileListener{
        void notFound();
        default void downloading(){}
        public default void error(){}
        void retry();
    }

    /**
     * Takes the text after the last dot, trimmed, so "report.PDF " gives "PDF". Because the dot
     * must sit past index 0, a name with no dot or only a leading dot such as ".nomedia" gives "",
     * never null.
     */
    public static String getExtension(String path){
        String ext=path;
        int i = path.lastIndexOf('.');
        if(i > 0){
            ext = path.substring(i + 1);
        }else ext="";
        ext=ext.trim();
        return ext;
    }

    /**
     * The extension sets tested here do not overlap, so the order of checks only affects speed;
     * each is* test is case-insensitive, e.g. "JPG" gives FILE_TYPE_IMAGE. A null extension throws
     * NullPointerException.
     */
    public static int getFileType(String extension){
        if(isImage(extension))
            return FILE_TYPE_IMAGE;
        if(isOffice(extension))
            return FILE_TYPE_OFFICE;
        if(isPdf(extension))
            return FILE_TYPE_PDF;
        if(isAudio(extension))
            return FILE_TYPE_AUDIO;
        if(isVideo(extension))
            return FILE_TYPE_VIDEO;
        if(isRar(extension))
            return FILE_TYPE_RAR;
        if(isZip(extension))
            return FILE_TYPE_ZIP;
        return FILE_TYPE_UNKNOWN;
    }

    public static boolean isImage(String extension){
        if(extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg")
                || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("tiff")
                || extension.equalsIgnoreCase("gif")){
            return true;
        }
        return false;
    }

    public static boolean isOffice(String extension){
        if(extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")
                || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")
                || extension.equalsIgnoreCase("accdb") || extension.equalsIgnoreCase("mdb")
                || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")){
            return true;
        }
        return false;
    }

    public static boolean isPdf(String extension){
        if(extension.equalsIgnoreCase("pdf")){
            return true;
        }
        return false;
    }

    public static boolean isRar(String extension){
        if(extension.equalsIgnoreCase("rar")){
            return true;
        }
        return false;
    }

    public static boolean isZip(String extension){
        if(extension.equalsIgnoreCase("zip")){
            return true;
        }
        return false;
    }

    /**
     * "mpeg" counts as audio here, so getFileType classifies it as FILE_TYPE_AUDIO, not video.
     */
    public static boolean isAudio(String extension){
        if(extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("mpeg") ||
                extension.equalsIgnoreCase("m4a")){
            return true;
        }
        return false;
    }

    /**
     * Lower-cases with the default locale and then matches the fixed set of names.
     */
    public static boolean isVideo(String extension){
        switch (extension.toLowerCase()){
            case "mp4":
            case "mkv":
            case "mvi":
            case "avi":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns whatever follows the later of the last '/' or '\' separator, so both Unix and
     * Windows style paths work, e.g. "C:\docs\a.pdf" gives "a.pdf". With no separator past index 0
     * the whole path comes back unchanged.
     */
    public static String getTitle(String path){
        String title=path;
        int i=path.lastIndexOf('/');
        int j=path.lastIndexOf('\\');
        if(j > 0 && j > i){
            title = path.substring(j + 1);
        }
        else if(i > 0){
            title = path.substring(i + 1);
        }
        return title;
    }

    /**
     * An uploaded item takes precedence over a downloadable one. A finished download is opened
     * with a null MIME type, so openFile infers it from the extension. A failed or idle download
     * reports notFound, and any other state reports downloading. The listener may be null here.
     */
    public static void tryOpenFile(Activity activity, UploadableItem uploadedItem, DownloadableItem downloadableItem, OpenFileListener openFileListener) {
        // checkPermission returns true when access is NOT granted. In that case the method asks
        // for it and returns, and it re-enters itself only from granted(). On denial nothing
        // further is called on openFileListener.
        if(checkPermission(activity)){
            requestPermission(activity, new RequestStoragePermissionListener() {
                @Override
                public void granted() {
                    tryOpenFile(activity, uploadedItem, downloadableItem, openFileListener);
                }
            });
            return;
        }
        if(uploadedItem != null){
            openFile(activity, uploadedItem.getFilePath(), uploadedItem.getMimeType(), openFileListener);
        }else if(downloadableItem != null){
            if(downloadableItem.getState() == DownloadableItem.STATE_FINISHED){
                openFile(activity, downloadableItem.getFilePath(), null, openFileListener);
            }else{
                if(downloadableItem.getState() == DownloadableItem.STATE_FAILED ||
                        downloadableItem.getState() == DownloadableItem.STATE_IDLE){
                    if(openFileListener != null){
                        openFileListener.notFound();
                    }
                }else{
                    if(openFileListener != null){
                        openFileListener.downloading();
                    }
                }
            }
        }else{
            if(openFileListener != null){
                openFileListener.notFound();
            }
        }
    }

    /**
     * Unlike tryOpenFile, this method calls openFileListener without a null check, so callers must
     * pass one. It reports notFound for a null path, for a path that does not exist, and for URI
     * or launch failures other than a missing viewer app.
     */
    public static void openFile(Activity activity, String path, String mimeType, OpenFileListener openFileListener){
        if(path == null){
            openFileListener.notFound();
            return;
        }
        if(checkPermission(activity)){
            String finalMimeType = mimeType;
            requestPermission(activity, new RequestStoragePermissionListener() {
                @Override
                public void granted() {
                    openFile(activity, path, finalMimeType, openFileListener);
                }
            });
        }else if (new File(path).exists()) {
            Uri uri = null;
            try {
                File file = new File(path);
                // FileProvider turns the path into a content URI that other apps can read;
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, which is caught below as notFound.
                uri = FileProvider.getUriForFile(activity, "iq.ixnolio.alseraj.alameed.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // Falls back to the platform MIME table keyed by extension; when that also yields
                // null, only the data URI is set and the system picks handlers by URI alone.
                if(mimeType == null){
                    String ext = getExtension(path);
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                }
                if(mimeType != null){
                    intent.setDataAndType(uri, mimeType);
                }else{
                    intent.setData(uri);
                }
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI;
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user
                // leaves it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.startActivity(Intent.createChooser(intent, "فتح ملف بواسطة"));
            } catch (ActivityNotFoundException e) {
                Toasts.INSTANCE.warn(activity, "لا يوجد تطبيق قادر على فتح الملف", false);
            } catch (IllegalArgumentException e) {
                // Reached when FileProvider rejects the file path.
                openFileListener.notFound();
            } catch (Exception e) {
                openFileListener.notFound();
                CrashUtils.logCrash(e);
            }
        } else {
            openFileListener.notFound();
        }
    }

    /**
     * Returns true when READ_EXTERNAL_STORAGE is missing, i.e. when a request is still needed.
     */
    public static boolean checkPermission(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * granted() must be implemented; denied() defaults to a no-op.
     */
    public interface RequestStoragePermissionListener{
        void granted();
        public default void denied(){}
    }

    /**
     * Asks for the permission through Dexter. With a null activity no request is made and neither
     * listener method is ever called.
     */
    public static void requestPermission(Activity activity, RequestStoragePermissionListener listener){
        if(activity != null){
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new BasePermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            super.onPermissionGranted(response);
                            listener.granted();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            super.onPermissionDenied(response);
                            // The listener hears about the denial before the warning toast is
                            // shown.
                            listener.denied();
                            Toasts.INSTANCE.warn(activity, "يحتاج التطبيق صلاحية الذاكرة لتحميل الملفات", false);
                        }
                    }).check();
        }
    }

    /**
     * Prefixes the last path segment with "thumb_", e.g. "img/2/a.jpg" becomes
     * "img/2/thumb_a.jpg"; a path with no '/' is returned as is.
     */
    public static String getThumbUrl(String path){
        int i=path.lastIndexOf('/');
        if(i!=-1){
            String fName = "thumb_"+path.substring(i+1);
            path = path.substring(0,i)+"/"+fName;
        }
        return path;
    }

    public static String humanReadableByteCountBin(long bytes) {
        // Math.abs(Long.MIN_VALUE) overflows back to a negative number, so that one value is
        // replaced by Long.MAX_VALUE before sizing.
        long absB = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        if (absB < 1024) {
            return bytes + " B";
        }
        long value = absB;
        CharacterIterator ci = new StringCharacterIterator("KMGTPE");
        // Shifts at most five times. Each threshold sits just under a power of 1024, at the point
        // where the current unit would print as "1024.0". For example, 1048524 bytes stays at K as
        // "1023.9 KiB", while 1048525 moves to M and prints "1.0 MiB". For 1536 bytes the loop
        // never runs, giving "1.5 KiB".
        for (int i = 40; i >= 0 && absB > 0xfffccccccccccccL >> i; i -= 10) {
            value >>= 10;
            ci.next();
        }
        // Restores the sign that was dropped by Math.abs, so -2048 prints as "-2.0 KiB"; values
        // below 1024 in magnitude were already returned with their sign as plain bytes.
        value *= Long.signum(bytes);
        return String.format(Locale.ENGLISH, "%.1f %ciB", value / 1024.0, ci.current());
    }

    /**
     * Any code outside the FILE_TYPE constants, including FILE_TYPE_UNKNOWN, maps to the unknown
     * icon.
     */
    public static int getIcon(int fileType){
        switch (fileType){
            case FILE_TYPE_IMAGE:
                return R.drawable.fileicon_image;
            case FILE_TYPE_OFFICE:
                return R.drawable.fileicon_office;
            case FILE_TYPE_PDF:
                return R.drawable.fileicon_pdf;
            case FILE_TYPE_RAR:
                return R.drawable.fileicon_rar;
            case FILE_TYPE_ZIP:
                return R.drawable.fileicon_zip;
            case FILE_TYPE_AUDIO:
                return R.drawable.fileicon_audio;
            case FILE_TYPE_VIDEO:
                return R.drawable.fileicon_video;
            default:
                return R.drawable.fileicon_unknown;
        }
    }

}
