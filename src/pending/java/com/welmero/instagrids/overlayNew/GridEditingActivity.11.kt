/*
 * Runs the grid editor screen: the activity registers itself as the listener for the option,
 * filter, font, colour, stroke, background and colour-picker adapters, so their selections come
 * back to it. onOptionSelected maps an option id from ImageStorage.LayoutMode to the bottom panel
 * for that option, slides the panel in, and then loads its controls from filterView or from the
 * sticker currently selected in stickerView. colorIndex is the state this method writes for later
 * handlers, and the font, colour, stroke and sticker-category adapters must be set up before any
 * branch that reads them can run.
 */
package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.graphics.Color
import android.text.Layout
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.grid.editor.adapter.BackgroundAdapter
import app.grid.editor.adapter.ColorAdapter
import app.grid.editor.adapter.FilterAdapter
import app.grid.editor.adapter.FilterAdapter2
import app.grid.editor.adapter.FontAdapter
import app.grid.editor.adapter.GridAdapter
import app.grid.editor.adapter.StrokeAdapter
import app.grid.editor.adapter.TabAdapter
import app.grid.editor.databinding.EditingBinding
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ImageStorage
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker

/**
 * Listener interfaces implemented here mean adapters and the colour picker call back into this one
 * instance, so each callback reads and writes the same fields and binding.
 */
class GridEditingActivity : BaseActivity(), pub.devrel.easypermissions.b.a,
        GridAdapter.Listener,
    TabAdapter.Listener,
        OverlayAdapter.Listener,
    FilterAdapter2.Listener,
    View.OnClickListener,
        FilterAdapter.Listener,
        FontAdapter.Listener,
        ColorAdapter.Listener,
        StrokeAdapter.Listener,
        BackgroundAdapter.Listener, ColorPickerViewKt.OnColorChangedListener {
    /**
     * Holds the id of the last option picked in onOptionSelected, not a colour value; the
     * choosePhoto branch replaces it with the photo() id.
     */
    private var colorIndex = 0
    private var selectedPosition = 0
    /**
     * Starts at three columns.
     */
    private var columnCount = 3
    private var itemValues: IntArray? = null
    private var lastPosition = 0
    /**
     * The lateinit adapters are read by the font, text colour, stroke, sticker and sticker colour
     * branches, so reaching those branches before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var binding: EditingBinding
    private lateinit var stickerCategoryAdapter: StrokeAdapter

    private val pickImageLauncher: ActivityResultLauncher<Intent>
    private val cropLauncher: ActivityResultLauncher<Intent>


    /**
     * Shows the panel of the chosen editing option and loads the current filter or sticker values into it.
     */
    override fun onOptionSelected(clickedPosition: Int, position: Int) {
        binding.recyclerViewOptions.t1(position)
        // Set before the when and for every id, so unmatched ids still change colorIndex.
        colorIndex = clickedPosition
        // Branch values come from function calls rather than constants, so the first branch whose
        // value equals clickedPosition wins and ids with no match open nothing.
        when (clickedPosition) {
            // The five colour-picker options differ only in the slot number, 1 to 5, passed to
            // showColorPicker.
            ImageStorage.LayoutMode.firstColorPicker() -> {
                showColorPicker(1)
            }

            ImageStorage.LayoutMode.secondColorPicker() -> {
                showColorPicker(2)
            }

            ImageStorage.LayoutMode.thirdColorPicker() -> {
                showColorPicker(3)
            }

            ImageStorage.LayoutMode.fourthColorPicker() -> {
                showColorPicker(4)
            }

            ImageStorage.LayoutMode.fifthColorPicker() -> {
                showColorPicker(5)
            }

            // Adjustment options share one seek bar and reload its progress from filterView, so
            // reopening a panel shows the value already applied instead of a reset bar.
            ImageStorage.LayoutMode.brightness() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(true)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.brightnessProgress
            }

            ImageStorage.LayoutMode.contrast() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(true)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.contrastProgress
            }

            ImageStorage.LayoutMode.saturation() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(true)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.saturationProgress
            }

            ImageStorage.LayoutMode.exposure() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(true)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.exposureProgress
            }

            ImageStorage.LayoutMode.temperature() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(true)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.temperatureProgress
            }

            // Colorize is the only option that shows the second bar: intensity goes on
            // seekBarEffect, colour on seekBarColorize, and refresh runs after both progress
            // values are set.
            ImageStorage.LayoutMode.colorize() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(false)
                binding.effect.seekBarColorize.visibility = View.VISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.colorizeIntensityProgress
                binding.effect.seekBarColorize.progress = binding.filterView.colorizeProgress
                binding.effect.seekBarColorize.refresh()
            }

            ImageStorage.LayoutMode.xProcess() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(true)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.xProcessProgress
            }

            // Hue turns the centre point off like colorize, but keeps the second bar hidden.
            ImageStorage.LayoutMode.hue() -> {
                slideInView(binding.effect.layoutBottomEffects)
                binding.effect.seekBarEffect.setCenterPointBar(false)
                binding.effect.seekBarColorize.visibility = View.INVISIBLE
                binding.effect.seekBarEffect.progress = binding.filterView.hueProgress
            }

            ImageStorage.LayoutMode.addText() -> {
                showTextEditDialog("", "fonts/proxima_soft_semi_bold_1.otf", true)
            }
            ImageStorage.LayoutMode.font() -> {
                // The panel slides in before the sticker checks, so it still appears with no
                // sticker or a non-text sticker; the early returns only skip loading values and
                // leave onOptionSelected.
                slideInView(binding.fonts.layoutFont)

                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                // A null currentSticker also fails this is check, so the cast below cannot fail.
                if(binding.stickerView.currentSticker !is TextSticker){
                    return
                }

                val textSticker = binding.stickerView.currentSticker as TextSticker
                // A result of -1 means the sticker's font is not in the adapter, and the current
                // selection is left as it was.
                val position = fontAdapter.indexOfFont(textSticker.fontName)
                if (position != -1) {
                    fontAdapter.setSelectedPosition(position)
                    binding.fonts.recyclerViewFont.t1(position)
                }
            }
            ImageStorage.LayoutMode.textColor() -> {
                slideInView(binding.color.layoutColor)

                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if(binding.stickerView.currentSticker !is TextSticker){
                    return
                }

                val textSticker = binding.stickerView.currentSticker as TextSticker
                // The opacity bar is inverted: a sticker value of 255 puts the bar at 0, and a
                // value of 0 puts it at 255.
                binding.color.seekBarOpacity.progress = 255 - textSticker.M()
                // If the colour is not in the list, the bar is still set but no swatch is
                // selected.
                val position = textColorAdapter.indexOfColor(textSticker.i())
                if (position != -1) {
                    textColorAdapter.setSelectedPosition(position)
                    (binding.color.recyclerViewColor.layoutManager!! as LinearLayoutManager).z2(position, 20)
                    binding.color.recyclerViewColor.t1(position)
                }

            }

            ImageStorage.LayoutMode.stroke() -> {

                slideInView(binding.stroke.layoutStroke)

                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if(binding.stickerView.currentSticker !is TextSticker){
                    return
                }

                val textSticker = binding.stickerView.currentSticker as TextSticker
                // The stroke value is multiplied by 20 and truncated; for example 1.25 gives
                // progress 25 and 0.07 gives 1.
                binding.stroke.seekBarStrokeWidth.progress = (textSticker.J() * 20).toInt()

                // Black is the fallback: if parseColor rejects the sticker's stroke string with
                // IllegalArgumentException, the trace is printed and black is looked up instead.
                var textStrokeColor = Color.BLACK
                try {
                    textStrokeColor = Color.parseColor(textSticker.I())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                // Stroke colours are matched in textStrokeAdapter, which is separate from the text
                // colour adapter, so the two lists can differ.
                val position = textStrokeAdapter.indexOfColor(textStrokeColor)
                if (position != -1) {
                    textStrokeAdapter.setSelectedPosition(position)
                    (binding.stroke.recyclerViewStroke.layoutManager as LinearLayoutManager).z2(position, 20)
                    binding.stroke.recyclerViewStroke.t1(position)
                }

            }

            ImageStorage.LayoutMode.property() -> {

                slideInView(binding.property.layoutProperty)

                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if(binding.stickerView.currentSticker !is TextSticker){
                    return
                }

                val textSticker = binding.stickerView.currentSticker as TextSticker
                // Exactly one alignment icon gets the accent tint when the alignment is normal,
                // centre or opposite; any other value leaves all three in the primary colour.
                binding.property.imageAlignNormal.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext, if (textSticker.D() == Layout.Alignment.ALIGN_NORMAL) R.color.colorAccent else R.color.colorPrimary
                    )
                )
                binding.property.imageAlignCenter.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext, if (textSticker.D() == Layout.Alignment.ALIGN_CENTER) R.color.colorAccent else R.color.colorPrimary
                    )
                )
                binding.property.imageAlignOpposite.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext, if (textSticker.D() == Layout.Alignment.ALIGN_OPPOSITE) R.color.colorAccent else R.color.colorPrimary
                    )
                )

                // Letter spacing is placed on its bar using the range -30 to 100, while line
                // spacing uses 0 to 0.9 with an extra 200 factor, so the two bars do not share a
                // scale.
                binding.property.seekBarLetterSpacing.progress = AppUtils.toProgress(textSticker.H(), -30.0f, 100.0f)
                binding.property.seekBarLineSpacing.progress = AppUtils.toScaledProgress(textSticker.G(), 0.0f, 0.9f, 200f)


            }

            ImageStorage.LayoutMode.sticker() -> {
                // Categories load only when the adapter is empty, so the first open fills it; if
                // loading adds nothing, it runs again on the next open.
                if (stickerCategoryAdapter.itemCount == 0) {
                    loadStickerCategories()
                }
                slideInView(binding.stickerCategory.layoutStickerCategory)
            }
            ImageStorage.LayoutMode.choosePhoto() -> {
                // Overwrites the choosePhoto id stored above, so code that runs after the picker
                // returns sees photo() in colorIndex.
                colorIndex = ImageStorage.LayoutMode.photo()
                openPhotoPicker()
            }
            // Sticker colour reuses the text colour panel and textColorAdapter, but it requires a
            // DrawableSticker and reads opacity through C() rather than M().
            ImageStorage.LayoutMode.stickerColor() -> {

                slideInView(binding.color.layoutColor)

                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if(binding.stickerView.currentSticker !is DrawableSticker){
                    return
                }

                val bgSticker = binding.stickerView.currentSticker as DrawableSticker
                binding.color.seekBarOpacity.progress = 255 - bgSticker.C()
                val position = textColorAdapter.indexOfColor(bgSticker.i())
                if (position != -1) {
                    textColorAdapter.setSelectedPosition(position)
                    (binding.color.recyclerViewColor.layoutManager!! as LinearLayoutManager).z2(position, 20)
                    binding.color.recyclerViewColor.t1(position)
                }
            }

        }
    }

}
