/*
 * Flattens the edited grid into one bitmap on a background thread, saves it, then saves it again
 * cut into tiles three wide and tabIndex tall. SaveTilesTask decodes the source image and draws it
 * onto a new canvas together with the grid view and any stickers. It returns the saved full-image
 * path and keeps the tile paths in a field for onPostExecute to read. On completion it resets the
 * editing tabs, opens PreviewActivity only when every file was saved, and otherwise shows an error
 * dialog.
 */
package com.welmero.instagrids.editing

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import b8.TemplateDownloader
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerViewKt
import com.welmero.instagrids.preview.PreviewActivity
import com.yalantis.ucrop.util.FileUtils
import kotlin.math.roundToInt
import q8.AsyncTaskBase
import q8.EditMode
import q8.FileSaver
import s7.BaseActivity
import u7.ColorAdapter
import ub.PermissionUtils
import v7.ActivityGridEditingBinding
import w7.FilterAdapter
import w7.ImageFilterAdapter
import w7.ShapeAdapter
import w8.TextEditListener
import x7.FontAdapter
import x8.TabAdapter
import x8.ToolAdapter

class GridEditingActivity : BaseActivity(),
        PermissionUtils.PermissionCallbacks,
        ToolAdapter.ToolSelectionListener,
        TabAdapter.TabSelectionListener,
        FilterAdapter.FilterSelectionListener,
        TextEditListener,
        ShapeAdapter.ShapeSelectionListener,
        View.OnClickListener,
        ImageFilterAdapter.ImageFilterListener,
        FontAdapter.FontSelectionListener,
        ColorAdapter.ColorSelectionListener,
        ColorPickerViewKt.ColorPickerListener {

    /**
     * Chooses the tab reopened after a save: GALLERY when true, GRID when false.
     */
    private var imageLoaded = false
    private var isEditingLocked = false
    private var filterApplied = false
    private lateinit var binding: ActivityGridEditingBinding
    private var imageFilterAdapter: ImageFilterAdapter? = null
    private var fontAdapter: FontAdapter? = null
    private var adHelper: TemplateDownloader? = null
    private var app: ApplicationClass? = null
    private var selectedUri: Uri? = null
    private var currentPosition = 0

    /**
     * The source URI comes in through the constructor; the vararg params of doInBackground are not
     * read.
     */
    private inner class SaveTilesTask(private val imageUri: Uri) :
            AsyncTaskBase<Uri, Void, String>() {
        /**
         * Starts as all nulls, so a failed background run leaves the preview check in
         * onPostExecute failing; on success it is replaced by the array from saveTiles.
         */
        private var tilePaths: Array<String?> = arrayOfNulls(3 * tabIndex)

        /**
         * Passed as a method reference that acts as the OnClickListener for the error dialog's
         * dismiss button.
         */
        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        override fun doInBackground(vararg params: Uri): String? {
            // A task cancelled before starting does no decoding and reports no result.
            if (isCancelled) {
                return null
            }
            try {
                val tempBitmap = BitmapFactory.decodeFile(FileUtils.getPath(this@GridEditingActivity.applicationContext, imageUri))

                // Subtracting 0.5 before rounding gives width / 3 rounded down for whole widths:
                // 1080 and 1082 both give 360. With tabIndex 2, a 1080-wide source yields a 1080 x
                // 720 canvas.
                var tileWidth = (tempBitmap.width / 3.0f - 0.5f).roundToInt()
                val paddingBorder: Int = tileWidth.times(3)
                val newImageHeight =
                        (tempBitmap.width / 3.0f - 0.5f).roundToInt() * tabIndex
                val resultBitmap =
                        Bitmap.createBitmap(paddingBorder, newImageHeight, Bitmap.Config.ARGB_8888)
                val c = Canvas(resultBitmap)

                // The source is drawn unscaled at the top-left corner, so any part beyond the
                // canvas bounds is clipped.
                c.drawBitmap(tempBitmap, 0f, 0f, binding.gridView.backgroundPaint)
                binding.gridView.i(c, paddingBorder, newImageHeight)
                // Sticker drawing runs only when at least one sticker exists.
                if (binding.stickerView.stickerCount > 0)
                    binding.stickerView.q(c, paddingBorder, newImageHeight)
                binding.gridView.m()
                val path = FileSaver.saveImage(
                        this@GridEditingActivity,
                        resultBitmap,
                        this@GridEditingActivity.getString(R.string.title),
                        getString(R.string.title) + "_" + System.currentTimeMillis() + ".png"
                )
                // Tiles are cut from the composed bitmap, so this call must stay before
                // resultBitmap is recycled below.
                tilePaths = saveTiles(resultBitmap)
                tempBitmap.recycle()
                resultBitmap.recycle()
                return path
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if (!isCancelled) {
                // The tabs are reset whenever the full image was saved, even if some tile failed.
                if (result != null) {
                    binding.stickerView.J(false)
                    setSelectedTab(EditMode.NONE)
                    tabAdapter.setSelectedPosition(0)
                    tabItemAdapter.setSelectedPosition(tabIndex - 1)
                    onTabSelected(if (imageLoaded) EditMode.GALLERY else EditMode.GRID, 0)
                }

                    // Preview opens only when every tile slot holds a path; a single failed tile
                    // leads to the error dialog instead.
                    if (result != null && tilePaths.all { it != null }) {


                        val intent = Intent(this@GridEditingActivity, PreviewActivity::class.java)
                        intent.putExtra("image_path", result)
                        intent.putExtra("images", tilePaths)
                        this@GridEditingActivity.startActivity(intent)

                        onPreviewLaunched()

                    } else if (!isFinishing) {
                        // Skipped while the activity is finishing, so no dialog is built for a
                        // closing screen.
                        AlertDialog
                                .Builder(this@GridEditingActivity, R.style.AlertDialogTheme)
                                .h(getString(R.string.problem_save_image))
                                .k(
                                        getString(R.string.dismiss),
                                        DialogInterface
                                                .OnClickListener(::dismissDialog)
                                )
                                .a()
                                .show()
                    }
            }
            // The progress dialog is hidden whether the task was cancelled, failed or succeeded.
            hideProgressDialog()
            System.gc()
            Runtime.getRuntime().gc()
        }

        // Cuts the result into three columns per row and saves every tile as its own image.
        fun saveTiles(resultBitmap: Bitmap): Array<String?> {
            val image = 3 * tabIndex
            // Integer division: for the 1080 x 720 canvas with tabIndex 2, each tile is 360 x 360,
            // and count runs from 0 to 5 in row order.
            val imageWidth = resultBitmap.width / 3
            val imageHeight = resultBitmap.height / tabIndex
            var count = 0
            var tiles: Array<String?> = arrayOfNulls(image)
            var y = 0
            // Rows are walked top to bottom: y steps down by one tile height per row, and x
            // restarts at 0 for each row.
            for (i in 1..tabIndex) {
                var x = 0
                for (j in 0..2) {
                    val croppedBitmap = Bitmap.createBitmap(resultBitmap, x, y, imageWidth, imageHeight)

                    try {
                        val path = FileSaver.saveImage(
                                this@GridEditingActivity,
                                croppedBitmap,
                                this@GridEditingActivity.getString(R.string.title),
                                "${this@GridEditingActivity.getString(R.string.title)}_${System.currentTimeMillis()}_$count.png"
                        )

                        // If a save throws, this slot stays null but count still advances, so
                        // later tiles keep their own index.
                        tiles[count] = path
                        croppedBitmap.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    count++
                    x += imageWidth
                }
                y += imageHeight
            }
            return tiles
        }

    }
}
