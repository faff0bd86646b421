/*
 * Nested callbacks of the grid-editing activity that respond to image loads and to a task's
 * results by updating the activity's views. OverlayBitmapLoadListener puts a loaded bitmap into
 * the overlay view, unlocks it, refreshes the layer list, slides in the overlay button and hides
 * the progress indicator. When StickerDownloadTask's b override runs and the file at path exists,
 * it loads that file through ImageLoader. A StickerBitmapLoadListener then wraps the bitmap in a
 * d_2, adds it to stickerView and shows the sticker panels. Each listener callback, and d, calls
 * handleCropFailure, and every listener holds a strong reference to the activity.
 */
package com.welmero.instagrids.overlayNew

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.ImageStorage
import com.xiaopo.flying.sticker.d_2
import com.xiaopo.flying.sticker.g_2
import f.e.a.a
import f.e.a.m_2
import java.io.File

class GridEditingActivity : BaseActivity() {

	/**
	 * Hides the given view once the animation ends, then requests garbage collection.
	 */
	private class HideViewAnimatorListener(private val view: View) :
		AnimatorListenerAdapter() {
		override fun onAnimationEnd(animator: Animator?) {
			super.onAnimationEnd(animator)
			view.visibility = View.GONE
			System.gc()
			Runtime.getRuntime().gc()
		}
	}

	private class OverlayBitmapLoadListener(private val activity: GridEditingActivity) :
		SimpleImageLoadingListener() {
		override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
			super.onLoadingComplete(imageUri, view, loadedImage)
			// loadedImage is force-unwrapped, so a null bitmap throws here and none of the later
			// steps run.
			activity.binding.overlayParentView.setOverlayBitmap(loadedImage!!)
			// Taps are enabled and the lock is cleared only after the bitmap is in place.
			activity.binding.overlayParentView.setTapEnabled(true)
			activity.binding.overlayParentView.setLock(false)
			activity.layerAdapter.notifyDataSetChanged()
			activity.onSlideInButtonClick(
				activity.binding.overlayBottom.layoutOverlayButton
			)
			activity.setProgressVisible(
				false
			)
			activity.handleCropFailure()
			System.gc()
			Runtime.getRuntime().gc()
		}

		override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason) {
			super.onLoadingFailed(imageUri, view, failReason)
			// The cause may be null, in which case nothing is printed.
			failReason.cause?.printStackTrace()
			Toast.makeText(
				activity.applicationContext,
				activity.getString(R.string.problem_load_image),
				Toast.LENGTH_SHORT
			).show()
			activity.setProgressVisible(
				false
			)
			activity.handleCropFailure()
		}
	}

	private class StickerDownloadTask(
		private val path: String,
		private val activity: GridEditingActivity
	) : m_2() {
		override fun b(task: a) {
			super.b(task)
			// Loading starts only if the file exists; otherwise no toast appears and
			// handleCropFailure is not called.
			if (File(path).exists()) {
				ImageLoader.getInstance().loadImage(
					"file://$path",
					StickerBitmapLoadListener(
						activity
					)
				)
			}
		}

		override fun d(
			task: a?,
			e: Throwable?
		) {
			super.d(task, e)
			Toast.makeText(
				activity.applicationContext,
				activity.getString(R.string.problem_download_sticker),
				Toast.LENGTH_SHORT
			).show()
			activity.handleCropFailure()
		}

		private class StickerBitmapLoadListener(
			private val activity: GridEditingActivity
		) :
			SimpleImageLoadingListener() {
			override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
				super.onLoadingComplete(imageUri, view, loadedImage)
				val sticker = d_2(
					BitmapDrawable(
						activity.resources,
						loadedImage
					)
				)
				sticker.H(imageUri)
				sticker.I(g_2.a.STICKER)
				sticker.G(255)
				sticker.y(-2)
				// The sticker is added before the sticker and category panels are shown.
				activity.binding.stickerView.a(sticker)
				activity.showPanel(
					activity.binding.sticker.layoutSticker
				)
				activity.showPanel(
					activity.binding.stickerCategory.layoutStickerCategory
				)
				// The category is reset to the sticker category after the new sticker is added.
				activity.setStickerCategory(
					ImageStorage.Category.sticker()
				)
				activity.handleCropFailure()
			}

			override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
				super.onLoadingFailed(imageUri, view, failReason)
				Toast.makeText(
					activity.applicationContext,
					activity.getString(R.string.problem_download_sticker),
					Toast.LENGTH_SHORT
				).show()
				activity.handleCropFailure()
			}
		}
	}
}
