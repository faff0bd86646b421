/*
 * Holds the grid editor's screen state and two inner helpers. A click handler for the three
 * alignment buttons recolours them so that only the tapped one is highlighted, then applies the
 * matching alignment to the selected text sticker. A background task takes a picture Uri and sizes
 * its output to a grid three cells wide and span cells tall, with square cells. It draws the
 * background and any stickers onto one bitmap, saves that image, then saves each cell as its own
 * image. When it finishes, it resets the editor tabs and opens the preview with every saved path,
 * or shows an error dialog if any piece was not saved.
 */
package com.welmero.instagrids.overlayNew

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.text.Layout
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.grid.core.adapter.BackgroundAdapter
import app.grid.core.adapter.ColorAdapter
import app.grid.core.adapter.FilterAdapter
import app.grid.core.adapter.FilterAdapter2
import app.grid.core.adapter.FontAdapter
import app.grid.core.adapter.GridAdapter
import app.grid.core.adapter.StrokeAdapter
import app.grid.core.adapter.TabAdapter
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.activity.PreviewActivity
import com.welmero.instagrids.utils.BaseAsyncTask
import com.welmero.instagrids.utils.EditorUtils.EditorTab
import com.welmero.instagrids.utils.GallerySaver
import com.welmero.instagrids.utils.UriResolver
import com.evrolix.mycolorpicker.jaredrummler.OnColorChangedListener
import com.xiaopo.flying.sticker.TextSticker
import kotlin.math.roundToInt
import pub.devrel.easypermissions.EasyPermissions

class GridEditingActivity : BaseActivity(),
    EasyPermissions.PermissionCallbacks,
    GridAdapter.Listener,
    TabAdapter.Listener,
    StickerAdapter.Listener,
    FilterAdapter2.Listener,
    View.OnClickListener,
    FilterAdapter.Listener,
    FontAdapter.Listener,
    ColorAdapter.Listener,
    StrokeAdapter.Listener,
    BackgroundAdapter.Listener,
    OnColorChangedListener {
    private lateinit var imageFilterAdapter: FilterAdapter
    private lateinit var textColorAdapter: ColorAdapter

    private var selectedStickerIndex: Int = 0
    private var hasPendingChange: Boolean = false
    private var filterChanged: Boolean = false
    private var isExporting: Boolean = false
    private var imagePath: String? = null
    private var spacing: Int = 0
    /**
     * Number of grid rows. The compose task reads it when it is built and while it runs, so it
     * also sets how many pieces are cut and saved.
     */
    private var span: Int = 3
    private var row: Int = 0
    private var col: Int = 0
    private var crop_ratio: IntArray? = null
    private var lastSavedPath: String? = null
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>

    // Highlights the chosen alignment button and applies the alignment to the selected text sticker.
    private inner class TextAlignClickListener : View.OnClickListener {
        // All three icons go back to the primary colour first, so whichever button was highlighted
        // before loses its highlight before the tapped one gets the accent colour.
        override fun onClick(view: View) {
            binding.alignButtons.centerIcon
                .setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
            binding.alignButtons.leftIcon
                .setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
            binding.alignButtons.rightIcon
                .setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
            // If the view id matches none of the three buttons, every icon stays in the primary
            // colour and centre alignment is still applied.
            var textAlignment = Layout.Alignment.ALIGN_CENTER
            when (view.id) {
                R.id.imageViewCenter -> {
                    binding.alignButtons.centerIcon.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorAccent
                        )
                    )
                    textAlignment = Layout.Alignment.ALIGN_CENTER
                }

                R.id.imageViewLeft -> {
                    binding.alignButtons.leftIcon.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorAccent
                        )
                    )
                    // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so they mean left
                    // and right only for left-to-right text.
                    textAlignment = Layout.Alignment.ALIGN_NORMAL
                }

                R.id.imageViewRight -> {
                    binding.alignButtons.rightIcon.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorAccent
                        )
                    )
                    textAlignment = Layout.Alignment.ALIGN_OPPOSITE
                }
            }
            // Alignment is applied only when the current sticker is a TextSticker; with another
            // sticker type or no selection, only the icon colours change.
            if (binding.stickerView.currentSticker is TextSticker) {
                (binding.stickerView.currentSticker as TextSticker).setTextAlign(textAlignment)
                // Redraws the sticker view so the new alignment shows at once.
                binding.stickerView.invalidate()
            }
        }
    }

    // Composes the background and stickers into one image, saves it and its grid pieces, then opens the preview.
    private inner class ComposeAndSaveTask : BaseAsyncTask<Uri, Void, String>() {
        /**
         * Sized from span when the task is created. It holds only nulls until saveGridPieces
         * replaces it, and onPostExecute reads it to decide between the preview and the error
         * dialog.
         */
        private var imagePaths: Array<String?> = arrayOfNulls(3 * span)
        private fun dismissDialog(
            dialog: DialogInterface,
            i: Int,
        ) {
            dialog.dismiss()
        }

        /**
         * Returns the path of the saved full image, or null on any failure. A missing Uri
         * (params[0]!!) or a file that cannot be decoded ends in an exception, which the outer
         * catch turns into null.
         */
        override fun doInBackground(vararg params: Uri?): String? {
            try {
                val bitmap = BitmapFactory.decodeFile(
                    UriResolver.toFilePath(applicationContext, params[0]!!)
                )
                // Cell side is round(width / 3 − 0.5). For a 1000-pixel-wide photo that is
                // round(332.83) = 333, giving a width of 999 and, with span 3, a height of 999.
                // Because the height is also built from the width, every cell is square.
                val newWidth = (bitmap.width / 3.0f - 0.5f).roundToInt() * 3
                val newHeight = (bitmap.width / 3.0f - 0.5f).roundToInt() * span
                try {
                    // A failure to set the background is only logged, and composition goes on.
                    binding.backgroundView.setMyBackgroundsBitmap(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Compose the background and the stickers into one bitmap.
                val resultBitmap =
                    Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(resultBitmap)
                // The background is drawn before the stickers, so the stickers end up on top of
                // it.
                canvas.drawBitmap(
                    binding.backgroundView.getBitmap(newWidth, newHeight),
                    0.0f,
                    0.0f,
                    null
                )
                if (binding.stickerView.stickerCount > 0) {
                    binding.stickerView
                        .p(canvas, newWidth, newHeight)
                }
                // Free the source photo before saving.
                bitmap.recycle()
                binding.backgroundView.release()
                System.gc()
                Runtime.getRuntime().gc()

                // Save the composed image.
                val filePath =
                    GallerySaver.saveImage(
                        this@GridEditingActivity,
                        resultBitmap,
                        getString(R.string.title),
                        getString(R.string.title) + "_" + System.currentTimeMillis() + ".png"
                    )
                // Save one file per grid piece.
                imagePaths = saveGridPieces(resultBitmap)
                // Release the composed image.
                resultBitmap.recycle()
                // Only the full image's path is returned; the piece paths travel to onPostExecute
                // through the imagePaths field.
                return filePath
            } catch (e: Exception) {
                // Returning null makes onPostExecute skip both the preview and the error dialog.
                e.printStackTrace()
                return null
            }
        }

        override fun onPostExecute(filePath: String?) {
            super.onPostExecute(filePath)
            // The tab reset, the preview and the error dialog all depend on the full image having
            // been saved.
            if (filePath != null) {
                binding.stickerView.H(false)
                currentTab = EditorTab.NONE
                tabAdapter.setSelectedPosition(0)

                // Position span − 1 maps a row count to a zero-based list position, so 3 rows
                // selects position 2.
                tabItemAdapter.setSelectedPosition(span - 1)
                onTabSelected(
                    if (isGalleryMode) EditorTab.GALLERY else EditorTab.GRID,
                    0
                )
                // The preview opens only when every piece has a path; a single null entry shows
                // the dialog instead.
                if (imagePaths.isNotEmpty() && imagePaths.all { it != null }) {
                    val previewIntent = Intent(this@GridEditingActivity, PreviewActivity::class.java)
                    // PreviewActivity receives the full image under "imagePath" and the row-major
                    // piece paths under "images".
                    previewIntent.putExtra("imagePath", filePath)
                    previewIntent.putExtra("images", imagePaths)
                    startActivity(previewIntent)
                    runPremiumCheck()
                } else {
                    val alertDialogBuilder =
                        AlertDialog.Builder(this@GridEditingActivity)
                    alertDialogBuilder.setMessage(getString(R.string.problem_save_image))
                    alertDialogBuilder.setPositiveButton(getString(R.string.dismiss)) { dialogInterface, i -> dismissDialog(dialogInterface, i) }
                    alertDialogBuilder.create().show()
                }
            }
            // Called whether or not saving succeeded.
            handleCropFailure()
            System.gc()
            Runtime.getRuntime().gc()
        }

        /**
         * Slices [resultBitmap] into [span] rows of three pieces and saves each piece.
         * Returns the saved file paths in row-major order (null entries where saving failed).
         */
        fun saveGridPieces(resultBitmap: Bitmap): Array<String?> {
            // Slots are filled in row-major order, index = (row − 1) * 3 + (col − 1). With span 3
            // there are 9 slots, and row 2, column 3 lands at index 5.
            val imagePaths = arrayOfNulls<String>(span * 3)
            // Integer division. The composed width is a multiple of 3, so no pixel columns are
            // left over; with square cells the height divides evenly by span too.
            val pieceWidth = resultBitmap.width / 3
            val pieceHeight = resultBitmap.height / span
            var index = 0
            for (row in 1..span) {
                for (col in 1..3) {
                    // This call sits outside the try. If it throws, the exception leaves
                    // saveGridPieces and reaches doInBackground's catch, so the task returns null.
                    val saveBitmap =
                        Bitmap.createBitmap(
                            resultBitmap,
                            (col - 1) * pieceWidth,
                            (row - 1) * pieceHeight,
                            pieceWidth,
                            pieceHeight
                        )
                    try {
                        imagePaths[index] =
                            GallerySaver.saveImage(
                                this@GridEditingActivity,
                                saveBitmap,
                                getString(R.string.title),
                                getString(R.string.title) + "_" + System.currentTimeMillis() + "_" + index + ".png"
                            )
                        System.gc()
                        Runtime.getRuntime().gc()
                    } catch (e: Exception) {
                        // A failed save leaves that slot null, which later sends onPostExecute to
                        // the error dialog.
                        e.printStackTrace()
                    }
                    // The index moves on even after a failure, so each remaining piece keeps its
                    // row-major slot.
                    index++
                }
            }
            return imagePaths
        }
    }
}
