/*
 * Hosts a grid-editing screen that places text and image stickers on a canvas and answers
 * callbacks from many adapters and pickers through the interfaces it implements. When a sticker on
 * the canvas is reported through StickerActionListener, the matching tab is opened and its panel
 * controls are set from that sticker's values. AlignmentClickListener changes the alignment of the
 * current text sticker and highlights the matching button. StickerImageTask resolves a picked
 * image URI and passes it to applyCroppedResult with a new temp file as the destination.
 * currentMode and the active tab index decide which panel gets refreshed.
 */
package com.welmero.instagrids.editing

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Layout
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k_2
import b8.TemplateDownloader
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerViewKt
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import q8.AsyncTaskBase
import q8.EditMode
import q8.FileDirs
import q8.ImageFileUtils
import q8.StickerModes
import s7.BaseActivity
import unnamed.UriImageResolver
import v7.ActivityGridEditingBinding
import w7.ColorPickerAdapter
import w7.ImageFilterAdapter
import w7.PhotoPicker.PhotoPickerListener
import w8.StartDragListener
import x7.FontAdapter
import x7.FontAdapter.FontSelectionListener
import x8.TabAdapter
import x8.ToolAdapter
import x8.ToolAdapter.ToolSelectionListener
import ub.PermissionUtils.PermissionCallbacks
import u7.ColorAdapter
import java.io.File

/**
 * Because the activity implements each listener interface itself, adapters and pickers can take
 * this instance directly as their callback.
 */
class GridEditingActivity : BaseActivity(), PermissionCallbacks, ToolSelectionListener,
    TabAdapter.TabSelectionListener,
    PhotoPickerListener,
    StartDragListener,
    ColorPickerAdapter.ColorPickListener,
    View.OnClickListener,
    ImageFilterAdapter.FilterSelectionListener,
    FontSelectionListener,
    ColorAdapter.ColorSelectionListener,
    ColorPickerViewKt.OnColorSelectedListener {
    private var mStickerChanged: Boolean = false
    private var gridColumns: Int = 3
    /**
     * Starts at NONE. StickerActionListener compares it with TEXT or STICKER and only switches
     * tabs when the mode differs.
     */
    private var currentMode: EditMode = EditMode.NONE
    private var pendingRefresh: Boolean = false

    private var imageUri: Uri? = null
    private var imageLoaded = false
    private var canvasWidth = 0

    /**
     * lateinit, so every listener below must run only after the binding has been assigned, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGridEditingBinding

    private lateinit var itemTouchHelper: k_2

    private lateinit var mToolAdapter: ToolAdapter
    private lateinit var mColorPickerAdapter: ColorPickerAdapter
    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var tabAdapter: TabAdapter
    private lateinit var mImageFilterAdapter: ImageFilterAdapter
    private var pendingCallback: SaveTilesTask? = null
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    private lateinit var adHelper: TemplateDownloader

    private lateinit var applicationClass: ApplicationClass

    private inner class StickerActionListener : StickerView.b_2 {
        /**
         * Intentionally empty. Only f reacts to a sticker.
         */
        override fun g(sticker: Sticker) {
        }

        /**
         * Routes the sticker by type. A TextSticker refreshes whichever text sub-panel is active.
         * A com.xiaopo.flying.sticker.b_2 refreshes the colour panel. Any other sticker type is
         * ignored.
         */
        override fun f(sticker: Sticker) {
            if (sticker is TextSticker) {
                // The text tab sits at position 4 when isImageLoadedOf returns true and at 5
                // otherwise. The same index is passed to both onTabSelected and tabAdapter.select
                // so the mode and the tab strip stay in step.
                if (currentMode != EditMode.TEXT) {
                    hideActivePanel(this@GridEditingActivity)
                    onTabSelected(
                        EditMode.TEXT,
                        if (isImageLoadedOf(this@GridEditingActivity)) 4 else 5
                    )
                    tabAdapter.select(if (isImageLoadedOf(this@GridEditingActivity)) 4 else 5)
                    binding.u.I(sticker)
                }
                if (getActiveTabIndex(this@GridEditingActivity) == StickerModes.ids.fontMode()) {
                    val indexOf =
                        fontAdapter.indexOf((sticker as TextSticker).fontName)
                    // indexOf returns -1 when the sticker's fontName is not in the adapter. In
                    // that case the font list keeps its current selection.
                    if (indexOf != -1) {
                        fontAdapter.select(indexOf)
                        binding.f.d.m1(indexOf)
                        binding.f.d.u1(indexOf)
                        return
                    }
                    return
                } else {
                    val id = StickerModes.ids
                    if (getActiveTabIndex(this@GridEditingActivity) == id.colorMode()) {
                        // The seek bar is inverted. For example, an N() of 255 gives progress 0
                        // and an N() of 55 gives progress 200.
                        binding.c.e.setProgress(255 - (sticker as TextSticker).N())
                        val indexOf2 =
                            textColorAdapter.indexOf(binding.u.getColor())
                        if (indexOf2 != -1) {
                            textColorAdapter.select(indexOf2)
                            (binding.c.d.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(indexOf2, 20)
                            binding.c.d.layoutManager!!.smoothScrollToPosition(
                                binding.c.d,
                                RecyclerView.State(),
                                indexOf2
                            )
                            return
                        }
                        return
                    } else if (getActiveTabIndex(this@GridEditingActivity) == id.strokeMode()) {
                        // K() is multiplied by 20 and truncated. For example, 1.5 gives progress
                        // 30 and 0.07 gives progress 1.
                        binding.v.e.setProgress(((sticker as TextSticker).K() * 20.0f).toInt())
                        // "-1" marks an unset stroke colour, which is shown as black
                        val indexOf3 = textStrokeAdapter.indexOf(
                            if (sticker.J() == "-1") ViewCompat.MEASURED_STATE_MASK else Color.parseColor(sticker.J())
                        )
                        if (indexOf3 != -1) {
                            textStrokeAdapter.select(indexOf3)
                            (binding.v.d.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(indexOf3, 20)
                            binding.v.d.layoutManager!!.smoothScrollToPosition(
                                binding.v.d,
                                RecyclerView.State(),
                                indexOf3
                            )
                            return
                        }
                        return
                    } else if (getActiveTabIndex(this@GridEditingActivity) == id.alignMode()) {
                        // Exactly one of the three alignment buttons gets colorAccent: the one
                        // matching the sticker's E() value. The other two get colorPrimary.
                        val imageView = binding.r.c
                        val applicationContext = applicationContext
                        val textSticker = sticker as TextSticker
                        imageView.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                if (textSticker.E() == Layout.Alignment.ALIGN_NORMAL) R.color.colorAccent else R.color.colorPrimary
                            )
                        )
                        binding.r.b.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                if ((sticker as TextSticker).E() == Layout.Alignment.ALIGN_CENTER) R.color.colorAccent else R.color.colorPrimary
                            )
                        )
                        binding.r.e.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                if ((sticker as TextSticker).E() == Layout.Alignment.ALIGN_OPPOSITE) R.color.colorAccent else R.color.colorPrimary
                            )
                        )
                        // The seek bar position is whatever ImageFileUtils.mapToProgress returns
                        // for I() with the bounds -30 and 100.
                        binding.r.j.setProgress(
                            ImageFileUtils.mapToProgress(
                                (sticker as TextSticker).I(),
                                -30.0f,
                                100.0f
                            )
                        )
                        // The seek bar position is whatever ImageFileUtils.mapRangeToRange returns
                        // for H() with the arguments 0, 0.9 and 200.
                        binding.r.i.setProgress(
                            ImageFileUtils.mapRangeToRange(
                                (sticker as TextSticker).H(),
                                0.0f,
                                0.9f,
                                200.0f
                            )
                        )
                        return
                    } else {
                        return
                    }
                }
            }
            // Here the order differs from the text branch: tabAdapter.select runs before
            // onTabSelected. The sticker tab is at 5 or 6 depending on isImageLoadedOf.
            if (sticker !is com.xiaopo.flying.sticker.b_2) return
            if (currentMode != EditMode.STICKER) {
                hideActivePanel(this@GridEditingActivity)
                tabAdapter.select(if (isImageLoadedOf(this@GridEditingActivity)) 5 else 6)
                onTabSelected(
                    EditMode.STICKER,
                    if (isImageLoadedOf(this@GridEditingActivity)) 5 else 6
                )
                binding.u.I(sticker)
            }
            // Image stickers share the text colour panel (binding.c) and textColorAdapter.
            // Progress is 255 - D(), so a D() of 0 gives 255.
            binding.c.e.setProgress(255 - (sticker as com.xiaopo.flying.sticker.b_2).D())
            // As in the text colour branch, the colour is looked up through binding.u.getColor().
            // An index of -1 leaves the list as it is.
            val indexOf4 = textColorAdapter.indexOf(binding.u.getColor())
            if (indexOf4 != -1) {
                textColorAdapter.select(indexOf4)
                (binding.c.d.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(indexOf4, 20)
                binding.c.d.layoutManager!!.smoothScrollToPosition(
                    binding.c.d,
                    RecyclerView.State(),
                    indexOf4
                )
            }
        }
    }

    private inner class AlignmentClickListener : View.OnClickListener {
        /**
         * All three buttons are reset to colorPrimary first. Only the tapped button is then set to
         * colorAccent, so one highlight never lingers on another button.
         */
        override fun onClick(view: View) {
            binding.r.c.setColorFilter(
                ContextCompat.getColor(
                    this@GridEditingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
            binding.r.b.setColorFilter(
                ContextCompat.getColor(
                    this@GridEditingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
            binding.r.e.setColorFilter(
                ContextCompat.getColor(
                    this@GridEditingActivity.applicationContext,
                    R.color.colorPrimary
                )
            )
            val centerAlignment = Layout.Alignment.ALIGN_CENTER
            val id = view.id
            // The view id decides the alignment. imageViewLeft gives ALIGN_NORMAL and
            // imageViewRight gives ALIGN_OPPOSITE. imageViewCenter, or any other id, gives
            // ALIGN_CENTER. An unknown id leaves all three buttons unhighlighted.
            var alignment: Layout.Alignment = if (id != R.id.imageViewCenter) {
                if (id != R.id.imageViewLeft) {
                    if (id == R.id.imageViewRight) {
                        binding.r.e.setColorFilter(
                            ContextCompat.getColor(
                                this@GridEditingActivity.applicationContext,
                                R.color.colorAccent
                            )
                        )
                        Layout.Alignment.ALIGN_OPPOSITE
                    } else centerAlignment
                } else {
                    binding.r.c.setColorFilter(
                        ContextCompat.getColor(
                            this@GridEditingActivity.applicationContext,
                            R.color.colorAccent
                        )
                    )
                    Layout.Alignment.ALIGN_NORMAL
                }
            } else {
                binding.r.b.setColorFilter(
                    ContextCompat.getColor(
                        this@GridEditingActivity.applicationContext,
                        R.color.colorAccent
                    )
                )
                Layout.Alignment.ALIGN_CENTER
            }
            // The alignment only applies when the current sticker is a TextSticker. invalidate()
            // is then called so the canvas redraws with the new alignment.
            if (binding.u.getCurrentSticker() is TextSticker) {
                (binding.u.getCurrentSticker() as TextSticker).V(
                    alignment
                )
                binding.u.invalidate()
            }
        }
    }

    /**
     * mimeType only chooses the extension of the destination file. inputUri is the picked image to
     * resolve.
     */
    private inner class StickerImageTask constructor(
        private val inputUri: Uri,
        val mimeType: String?
    ) : AsyncTaskBase<Void, Void, Uri?>() {

        /**
         * Opens the progress dialog. onPostExecute closes it on both the success path and the
         * failure path.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog("Getting Image ...")
        }

        public override fun doInBackground(vararg params: Void): Uri? {
            // UriImageResolver.resolve produces the URI that onPostExecute then handles. A null
            // result means the image could not be obtained.
            return UriImageResolver.resolve(this@GridEditingActivity, inputUri)
        }

        public override fun onPostExecute(uri: Uri?) {
            super.onPostExecute(uri)
            // On a null URI the user sees a short toast (duration 0) and nothing is passed to
            // applyCroppedResult.
            if (uri == null) {
                Toast.makeText(
                    this@GridEditingActivity,
                    R.string.toast_cannot_retrieve_selected_image,
                    0
                ).show()
            } else {
                // The destination is a new file in FileDirs.tempDir. Its name uses the current
                // time in milliseconds, for example temp_grid_edit_sticker_<millis>.png. Only
                // "image/png" gives png. Any other type, or a null mimeType, gives jpg.
                applyCroppedResult(
                    this@GridEditingActivity,
                    uri,
                    Uri.fromFile(
                        File(
                            FileDirs.tempDir(this@GridEditingActivity),
                            "temp_grid_edit_sticker_" + System.currentTimeMillis() + "." + (if (this.mimeType == "image/png") "png" else "jpg")
                        )
                    )
                )
            }
            // Runs after both branches, so the dialog opened in onPreExecute is closed whether or
            // not the image was resolved.
            hideProgressDialog()
        }
    }

}
