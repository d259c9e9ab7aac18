// Stand-in for Compressor 1.x (id.zelory.compressor, unserved in that version): scales an image down and saves it as JPEG via Bitmap.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * compressToFile writes getCacheDir()/compressor/NAME.jpg: the image turned upright (EXIF), scaled to fit
 * MAX_WIDTH x MAX_HEIGHT (never up), JPEG at QUALITY. A file that is not a readable image throws.
 */
public class Compressor {

    static final int MAX_WIDTH = 1280, MAX_HEIGHT = 1280, QUALITY = 80;

    private static volatile Compressor instance;
    private final Context context;

    private Compressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Compressor getDefault(Context context) {
        if (instance == null) {
            synchronized (Compressor.class) {
                if (instance == null) instance = new Compressor(context);
            }
        }
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH
                || bounds.outHeight / (options.inSampleSize * 2) >= MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) throw new IllegalArgumentException("Not an image: " + file);
        Matrix matrix = new Matrix();
        float scale = Math.min(1f, Math.min(MAX_WIDTH / (float) bitmap.getWidth(), MAX_HEIGHT / (float) bitmap.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(file));
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.exists()) dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static int rotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (IOException ignored) {
            // no EXIF: as stored
        }
        return 0;
    }
}
