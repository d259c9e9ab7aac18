package iq.ixnolio.smartschools.customs.utils

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * A builder form of the app's image loaders: ImageLoader.builder(fragment).url(url).into(imageView)
 * loads as GlideFrgUtils.loadImage does, builder(view) as GlideUtils.loadImageToView does, so the
 * request lives as long as that fragment or view.
 */
class ImageLoader private constructor(private val fragment: Fragment?, private val view: View?) {

    private var url: String? = null

    fun url(url: String?): ImageLoader {
        this.url = url
        return this
    }

    fun into(imageView: ImageView) {
        if (fragment != null) {
            GlideFrgUtils.loadImage(fragment, url, imageView)
        } else if (view != null) {
            GlideUtils.loadImageToView(view.context, view, url, imageView, 0, 0, null)
        }
    }

    companion object {
        @JvmStatic
        fun builder(fragment: Fragment) = ImageLoader(fragment, null)

        @JvmStatic
        fun builder(view: View) = ImageLoader(null, view)
    }
}
