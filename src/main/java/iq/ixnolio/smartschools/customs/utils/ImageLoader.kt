package iq.ixnolio.smartschools.customs.utils

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * A small builder over Glide whose request lives as long as the fragment or view it was built
 * from: ImageLoader.builder(fragment).url(url).into(imageView).
 */
class ImageLoader private constructor(private val requestManager: RequestManager) {

    private var url: String? = null

    fun url(url: String?): ImageLoader {
        this.url = url
        return this
    }

    fun into(imageView: ImageView) {
        requestManager.load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(imageView)
    }

    companion object {
        @JvmStatic
        fun builder(fragment: Fragment) = ImageLoader(Glide.with(fragment))

        @JvmStatic
        fun builder(view: View) = ImageLoader(Glide.with(view))
    }
}
