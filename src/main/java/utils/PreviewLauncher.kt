package utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object PreviewLauncher {
    /**
     * Loads [path] into [view]; with [onlyCache] the image must already be in Glide's cache (the
     * screen that opened the preview just showed it). [onDone] runs once, loaded or not, so a
     * postponed transition always starts.
     */
    @JvmStatic
    fun loadImage(view: ImageView, path: String, onlyCache: Boolean, onDone: () -> Unit) {
        Glide.with(view).load(path).onlyRetrieveFromCache(onlyCache)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onDone()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onDone()
                    return false
                }
            })
            .into(view)
    }
}
