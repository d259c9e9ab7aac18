/*
 * Registers the app-wide Glide module through the annotation and sets Glide's log level.
 */
package iq.ixnolio.smartschools.customs.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    /**
     * Glide calls this when it builds its instance, before any request runs.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Glide logs errors only
        builder.setLogLevel(Log.ERROR);
    }
}
