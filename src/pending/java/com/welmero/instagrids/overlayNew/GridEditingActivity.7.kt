/*
 * Lets the user place stickers on the StickerView held in the view binding: photos returned by the
 * crop screen, typed text, and copies of the selected sticker. Text comes from a full-screen
 * dialog. Its Done button trims the input and passes it to applyText, which either adds a new
 * TextSticker or hands the text, optionally wrapped to the current sticker's size, font and
 * alignment, to applyStickerText. Crop results arrive as UCrop intents and become photo stickers
 * or error toasts. A shared LoadingDialog shows progress while categories load and while download
 * requests are built. The lateinit binding, dialog and launchers must be set before any of these
 * methods run.
 */
package com.welmero.instagrids.overlayNew

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.view.View
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.activity.UpdateActivity
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.ImageStorage
import com.welmero.instagrids.utils.PurchasePrefs
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.i_2
import com.xiaopo.flying.sticker.k_2
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.view.TransformImageView
import core.editor.app.adapter.BackgroundAdapter
import core.editor.app.adapter.ColorAdapter
import core.editor.app.adapter.FilterAdapter
import core.editor.app.adapter.FilterAdapter2
import core.editor.app.adapter.FontAdapter
import core.editor.app.adapter.GridAdapter
import core.editor.app.adapter.StrokeAdapter
import core.editor.app.adapter.TabAdapter
import core.editor.app.databinding.EditingBinding
import core.editor.app.databinding.TextEditBinding
import core.editor.app.model.StickerItem
import core.editor.app.network.CategoryCallback
import core.editor.app.network.NetworkApi
import core.editor.app.network.model.StickerCategory
import core.widget.progress.LoadingDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.FileNotFoundException

/**
 * Besides extending BaseActivity, the activity fills the listener role for each adapter type named
 * here, for view clicks and for color-picker changes, so each of those components can call back
 * into this one instance.
 */
class GridEditingActivity : BaseActivity(), EasyPermissions.a, GridAdapter.Listener, TabAdapter.Listener, LayerAdapter.Listener,
    View.OnClickListener, FilterAdapter2.Listener, FilterAdapter.Listener, FontAdapter.Listener,
    ColorAdapter.Listener, StrokeAdapter.Listener, BackgroundAdapter.Listener, ColorPickerViewKt.OnColorChangedListener {
    /**
     * Passed as the context for the font lookup in addTextSticker, so it must be initialized
     * before any text sticker is added.
     */
    private lateinit var applicationClass: ApplicationClass
    private var hasPendingChange = false
    private var colorAdapter: TabAdapter? = null
    private var fontAdapter: GridAdapter? = null
    private var imageFilterAdapter: FilterAdapter? = null
    private var filterAdapter: FilterAdapter2? = null
    private var stickerColorAdapter: ColorAdapter? = null
    private var fontAdapter2: FontAdapter? = null
    private var textColorAdapter: ColorAdapter? = null
    /**
     * Filled only when a category fetch returns status "success"; it is lateinit, so it must be
     * assigned before loadStickerCategories runs.
     */
    private lateinit var stickerCategoryAdapter: StrokeAdapter
    private var stickerAdapter: BackgroundAdapter? = null
    private var layerAdapter: LayerAdapter? = null
    private var selectedStickerIndex = 0
    private var isAllStickersUnlocked = false

    private var filterChanged = false
    private var isProcessing = false
    private lateinit var networkApi: NetworkApi
    /**
     * Shared by showProgress and dismissProgressDialog; every progress message in this file goes
     * through this one dialog.
     */
    private lateinit var progressDialog: LoadingDialog
    private lateinit var cropListener: TransformImageView.TransformImageListener

    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var binding: EditingBinding

    private var imagePath: String? = null

    private var gridSpacing = 0
    private var columnCount = 3
    private var gridSizes: IntArray? = null

    private var rowCount = 0
    private var cropRatio = 0
    private var currentTab: ImageStorage.EditorTab? = null
    private var colorIndex = 0
    private var stickerItems: ArrayList<StickerItem>? = null
    private var pendingStickerText: String? = null

    /**
     * Builds the drawable from the content stream, and use closes the stream even if decoding
     * throws. The URI string serves as the drawable's source name and is also passed to H.
     */
    private fun addPhotoSticker(uri: Uri) {
        try {
            val stickerView: StickerView = binding.stickerView
            val drawableSticker = contentResolver.openInputStream(uri).use { stream ->
                DrawableSticker(Drawable.createFromStream(stream, uri.toString()))
            }
            drawableSticker.G(255)
            drawableSticker.H(uri.toString())
            drawableSticker.I(Sticker.a.PHOTO)
            stickerView.a(drawableSticker)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun checkUnlockStatus() {
        val isAllStickers = PurchasePrefs.isUnlocked(this.applicationContext, "sku_unlock_all_stickers")

        // Unlock options appear only when neither key is unlocked; holding either purchase alone
        // is enough to suppress them.
        if (!isAllStickers && !PurchasePrefs.isUnlocked(this.applicationContext, "remove_ads")) {
            showUnlockOptions()
        }
    }

    private fun addTextSticker(textValue: String) {
        val align = Layout.Alignment.ALIGN_CENTER
        // The same asset path is used for this lookup and stored on the sticker through Z, so the
        // font recorded on the sticker matches the one used to build its layout.
        val typeface = k_2.a(applicationClass, "fonts/proxima_soft_semi_bold_1.otf")

        val textSticker = TextSticker(this)
        val textLayout = i_2.a(
            textValue,
            30.0f,
            typeface,
            "CENTER",
            textSticker.H(),
            textSticker.G()
        )
        textSticker.O(textLayout)
        textSticker.T(textValue)
        textSticker.Z("fonts/proxima_soft_semi_bold_1.otf")
        textSticker.y(-1)
        textSticker.U(align)
        textSticker.N(255)
        textSticker.Y(Sticker.a.TEXT)
        textSticker.R("#000000")
        textSticker.S(0.0f)
        // The stored text size scales the base size of 30 by the display's scaled density; for
        // example, a density of 2.0 gives 60.
        val scaledDensity =
            this.resources.displayMetrics.scaledDensity * 30.0f
        textSticker.W(scaledDensity)
        val view = this.binding.stickerView
        view.a(textSticker)
    }

    private fun showProgress(err: String) {
        progressDialog.setMessage(err)
        // The message is updated on every call, but show runs only when the dialog is hidden, so
        // repeated calls change the text without opening a second dialog.
        if (!progressDialog!!.isShowing) progressDialog!!.show()
    }

    private fun applyText(text: String, style: Boolean, next: Boolean) {
        var textStyle = text
        // Empty input changes nothing: no sticker is added or edited.
        if (!textStyle.isEmpty()) {

            // Wrapping happens only when the line-break switch was on and the selected sticker is
            // a TextSticker; otherwise the text stays as typed.
            if (style) {
                if (binding.stickerView.getCurrentSticker() is TextSticker) {
                    val textSticker = binding.stickerView.getCurrentSticker() as TextSticker
                    val textSize = textSticker.L()
                    val typeface = k_2.a(this.applicationContext, textSticker.F())
                    val alignment = textSticker.D()
                    // Maps the sticker's layout alignment to a paint alignment for wrapping. For
                    // example, ALIGN_OPPOSITE becomes RIGHT, and any other value falls back to
                    // CENTER.
                    val align: Paint.Align = when (alignment) {
                        Layout.Alignment.ALIGN_NORMAL -> Paint.Align.LEFT
                        Layout.Alignment.ALIGN_CENTER -> Paint.Align.CENTER
                        Layout.Alignment.ALIGN_OPPOSITE -> Paint.Align.RIGHT
                        else -> Paint.Align.CENTER
                    }
                    textStyle = AppUtils.wrapText(text, textSize, typeface, align)

                }
            }

            // A new sticker is built from the unwrapped text, so the wrapped form in textStyle
            // only reaches applyStickerText.
            if (next) {
                this.addTextSticker(text)
            } else applyStickerText(textStyle)
        }
    }


    private fun showPanels() {
        binding.panelBottom.layoutBottom.visibility = View.VISIBLE
        binding.panelBottom.layoutTop.visibility = View.VISIBLE
    }

    private fun loadStickerCategories() {
        try {
            showProgress("Load Artwork Category...")
            networkApi.fetchStickerCategories(object : CategoryCallback {
                override fun onResponse(status: String?, code: Int, data: ArrayList<StickerCategory>?) {
                    // Items are replaced only on status "success"; a success with null data throws
                    // at the non-null assertion.
                    if (status == "success") {
                        stickerCategoryAdapter.setItems(data!!)
                    }
                    // Both callbacks end in handleCropFailure whatever the status, while
                    // dismissProgressDialog is reached only when the request call itself throws.
                    handleCropFailure()
                }

                override fun onError(throwable: Throwable?) {
                    throwable!!.printStackTrace()
                    handleCropFailure()
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
            dismissProgressDialog()
        }

    }

    /**
     * The dialog is rebuilt from a fresh binding on every call, so no switch state or listener
     * carries over from a previous edit.
     */
    private fun showTextEditDialog(
        sticker: String, fontName: String?, next: Boolean
    ) {
        val textEditBinding = TextEditBinding.inflate(
            this.layoutInflater
        )
        val dialogBox = Dialog(this)
        dialogBox.requestWindowFeature(1)
        dialogBox.setContentView(textEditBinding.root)
        val window = dialogBox.window
        if (window != null) {
            // On API level 30 and above the status bar is hidden through the insets controller;
            // older versions use window flags instead.
            if (Build.VERSION.SDK_INT >= 30) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(1024, 1024)
            }

            window.setBackgroundDrawable(ColorDrawable(0))
            val layoutParams = window.attributes
            layoutParams.gravity = 48
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = -1
            layoutParams.height = -1
            window.attributes = layoutParams
            window.setSoftInputMode(4)
        }

        // The switch starts unchecked each time, and its label changes only when toggled. Its
        // state at Done time becomes the style flag in applyText.
        textEditBinding.switchLineBreak.isChecked = false
        textEditBinding.switchLineBreak.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                textEditBinding.switchLineBreak.text = getString(R.string.auto_line_break_on)
            } else {
                textEditBinding.switchLineBreak.text = getString(R.string.auto_line_break_off)
            }
        }

        textEditBinding.editText.setText(sticker)
        textEditBinding.editText.requestFocus()
        // fontName is asserted non-null, so opening the dialog with a null font throws here.
        textEditBinding.editText.typeface = k_2.a(this.applicationContext, fontName!!)

        // Cancel and Done both reset colorIndex from ImageStorage.ColorState.current() before
        // dismissing, so either way out leaves it at the stored state.
        textEditBinding.buttonCancel.setOnClickListener { view ->
            colorIndex = ImageStorage.ColorState.current()
            dialogBox.dismiss()
        }
        // Done trims every leading and trailing character up to and including the space, meaning
        // blanks and control characters, before applying the text.
        textEditBinding.buttonDone.setOnClickListener { view ->
            applyText(textEditBinding.editText.text.toString().trim { it <= ' ' }, textEditBinding.switchLineBreak.isChecked, next)
            colorIndex = ImageStorage.ColorState.current()
            dialogBox.dismiss()
        }
        dialogBox.show()
    }

    /**
     * Progress is shown before the request is built. The StickerDownloadTask receives the same
     * path given to r, along with this activity.
     */
    private fun createDownloadRequest(link: String, path: String): f.e.a.a {
        this.showProgress("Getting Artwork ...")
        val req = f.e.a.r.d().c(link)
        req.r(path, false)
        req.L(300)
        req.i(400)
        req.T(StickerDownloadTask(path, this))
        return req
    }

    private fun duplicateCurrentSticker() {
        try {
            // Nothing happens when the view holds no stickers or has no current sticker.
            if (binding.stickerView.getStickerCount() > 0) {
                val s = binding.stickerView.getCurrentSticker() ?: return
                if (s is TextSticker) {
                    val typeface =
                        Typeface.createFromAsset(this.assets, s.F())
                    val textSticker = TextSticker(this)
                    val textLayout = i_2.a(
                        s.K(),
                        30.0f,
                        typeface,
                        "CENTER",
                        s.H(),
                        0.0f
                    )
                    // Text, font, alignment, colors and the other fields are copied from the
                    // source one by one, so a field added to TextSticker later is not duplicated
                    // unless it is added to this list.
                    textSticker.O(textLayout)
                    textSticker.T(s.K())
                    textSticker.Z(s.F())
                    textSticker.y(s.i())
                    textSticker.U(s.D())
                    textSticker.N(s.E())
                    textSticker.Y(Sticker.a.TEXT)
                    // The copy takes the text size of its source sticker.
                    textSticker.W(s.L())
                    textSticker.S(s.J())
                    textSticker.R(s.I())
                    textSticker.P(s.G())
                    textSticker.Q(s.H(), 1.0f)
                    textSticker.B(s.q())
                    binding.stickerView.d(textSticker)
                    // B first copies the source's q() into the copy. After the copy is added, its
                    // q() is translated by 50 on each axis, so it ends up offset from the source
                    // by that amount.
                    textSticker.q().postTranslate(50.0f, 50.0f)
                    binding.stickerView.G(textSticker)
                    return
                } else if (s is DrawableSticker) {
                    // The drawable copy is built only inside the loader's callback from the loaded
                    // bitmap. The method returns before that happens, and the copy is added
                    // whenever the loader calls a.
                    f.f.a.b.d_2.j().p(s.E(), object : f.f.a.b.o.c() {
                        override fun a(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                            super.a(imageUri, view, loadedImage)
                            val drawableSticker: DrawableSticker =
                                DrawableSticker(BitmapDrawable(this@GridEditingActivity.resources, loadedImage))
                            drawableSticker.H(imageUri)
                            drawableSticker.I(s.F())
                            drawableSticker.G(s.C())
                            // For PHOTO-type stickers the value read through i() is not carried
                            // over to the copy; every other type copies it.
                            if (s.F() !== Sticker.a.PHOTO) {
                                drawableSticker.y(s.i())
                            }
                            drawableSticker.B(s.q())
                            binding.stickerView.d(drawableSticker)
                            drawableSticker.q().postTranslate(50.0f, 50.0f)
                            binding.stickerView.G(drawableSticker)
                        }
                    })
                    return
                } else {
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null intent shows nothing. A UCrop error shows its message for a long duration, and a
     * missing error shows a generic message for a short one.
     */
    private fun showCropError(data: Intent?) {
        if (data != null) {
            val e = UCrop.getError(data)
            val mysg: Toast
            if (e != null) {
                mysg = Toast.makeText(this, e.message, Toast.LENGTH_LONG)
            } else {
                mysg = Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT)
            }
            mysg.show()
        }
    }

    /**
     * A non-null output URI goes straight to addPhotoSticker; a null one only shows a toast, and a
     * null intent is ignored.
     */
    private fun handleCropResult(data: Intent?) {
        if (data != null) {
            val resultUri = UCrop.getOutput(data)
            if (resultUri != null) {
                addPhotoSticker(resultUri)
            } else {
                val mysg = Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT)
                mysg.show()
            }
        }
    }

    private fun slideInView(view: View) {
        // The view is made visible first so it can animate. Its translationY then goes from its
        // own height back to 0 over 260 ms; for a height of 400 it starts 400 px below its resting
        // place.
        view.visibility = View.VISIBLE
        // A view that has not been laid out has a height of 0, so it appears at once without
        // visible motion.
        val distance = view.height.toFloat()
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance, 0f)
        animator.duration = 260
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    /**
     * These functions take the activity explicitly and forward to its private members, so code
     * holding only an activity reference can trigger those actions.
     */
    companion object {
        fun runPremiumCheck(activity: GridEditingActivity) {
            activity.checkUnlockStatus()
        }

        private fun onLayerButtonClick(activity: GridEditingActivity, view: View) {
            activity.animateViewOut(activity.binding.layer.layoutLayer)
        }

        fun openTextEditDialog(
            activity: GridEditingActivity, sticker2: String, fontName2: String?, next: Boolean
        ) {
            activity.showTextEditDialog(sticker2, fontName2, next)
        }

        private fun onColorPickerButtonClick(activity: GridEditingActivity, view: View) {
            activity.animateViewOut(activity.binding.colorPicker.layoutColorPicker)
        }

        fun onSlideInButtonClick(activity: GridEditingActivity, view: View) {
            activity.slideInView(view)
        }

        private fun onUpdateButtonClick(activity: GridEditingActivity, view: View) {
            // UpdateActivity is launched through galleryLauncher, so its result is delivered to
            // whatever callback that launcher was registered with.
            activity.galleryLauncher.launch(Intent(activity, UpdateActivity::class.java))
        }
    }
}
