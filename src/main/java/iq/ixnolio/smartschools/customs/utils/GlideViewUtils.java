package iq.ixnolio.smartschools.customs.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Image loads scoped to a view (its lifecycle ends the request): the view-first form of
 * GlideUtils.loadImageToView, which does the work.
 */
public class GlideViewUtils {

    public static void loadImage(View view, String imageUrl, ImageView imageView) {
        loadImage(view, imageUrl, imageView, 0, 0, null);
    }

    public static void loadImage(View view, String imageUrl, ImageView imageView,
                                 @DrawableRes int placeholderId, @DrawableRes int errorId,
                                 GlideUtils.CircleCropBorder circleCrop) {
        GlideUtils.loadImageToView(view.getContext(), view, imageUrl, imageView, placeholderId, errorId, circleCrop);
    }
}
