/*
 * Checks the colour picker view and its two seek bars by sending synthetic touches at positions
 * derived from the view's layout rules, then reading back the colour and hex its listener reports.
 * The touch helper settles the looper before each event and keeps the ACTION_DOWN time, so every
 * event of a gesture shares it. The listener appends each report and assertions read the last one.
 */
package com.evrolix.mycolorpicker

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.evrolix.mycolorpicker.views.AlphaSeekBar
import com.evrolix.mycolorpicker.views.HueSeekBar
import com.google.android.material.textfield.TextInputLayout
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ColorPickerTest {
    /**
     * AppTheme is applied after setup, before the picker and its dialog are created from this
     * activity.
     */
    private fun activity(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().also { it.setTheme(R.style.AppTheme) }

    /**
     * Set on each ACTION_DOWN and reused by later events, as a real gesture's events share one
     * down time.
     */
    private var downTime = 0L

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Letting 50 ms of looper time pass moves the clock forward and handles earlier events
        // first.
        Screen.settle(50)
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = now
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0))
    }

    /** Hue from the strip keeps the alpha that was set; the hex label's dialog takes typed "#RRGGBB". */
    @Test
    fun pickerReturnsHueAlphaAndHex() {
        val activity = activity()
        val picker = ColorPickerViewKt(activity)
        activity.setContentView(picker, ViewGroup.LayoutParams(400, 400))
        Screen.settle()
        // The geometry below assumes the 400 px width, so the layout is checked first.
        assertEquals(400, picker.width)
        val density = activity.resources.displayMetrics.density
        val reported = mutableListOf<Pair<Int, String?>>()
        picker.setOnColorChangedListener(object : ColorPickerViewKt.OnColorChangedListener {
            override fun onColorChanged(color: Int, hex: String?) { reported += color to hex }
        })
        // Alpha 128 is set before the hue touch, so the touch must keep alpha 128 while it changes
        // the hue.
        picker.setColorWithAlpha(Color.argb(128, 255, 0, 0), false)

        // Geometry as the view lays itself out: padding = 8dp, bottom bar = 30dp, hex label = right quarter.
        val pad = 8 * density
        val inner = 400 - 2 * pad
        val hueLeft = pad
        // The hue strip ends one pad before the hex label's quarter. At density 1: pad 8, inner
        // 384, label 96, so hueRight = 400 − 8 − 96 − 8 = 288 and barY = 377.
        val hueRight = 400 - pad - (inner - inner * 0.75f).toInt() - pad
        val barY = 400 - pad - 15 * density
        // A quarter of the way along the strip: 8 + 280 × 0.25 = 78 at density 1, expected to give
        // a hue near 270, within 2 degrees.
        touch(picker, MotionEvent.ACTION_DOWN, hueLeft + (hueRight - hueLeft) * 0.25f, barY)
        val (color, hex) = reported.last()
        assertEquals(128, Color.alpha(color))
        val hsv = FloatArray(3).also { Color.colorToHSV(color, it) }
        assertEquals(270f, hsv[0], 2f)
        // The hex is '#' plus six uppercase digits of RGB only; alpha is dropped.
        assertEquals(String.format("#%06X", color and 0xFFFFFF), hex)
        touch(picker, MotionEvent.ACTION_UP, hueLeft + (hueRight - hueLeft) * 0.25f, barY)

        // a tap on the hex label opens the dialog
        val hexX = 400 - pad - inner * 0.1f
        touch(picker, MotionEvent.ACTION_DOWN, hexX, barY)
        touch(picker, MotionEvent.ACTION_UP, hexX, barY)
        Screen.settle(600)
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.hex_et)
        field.setText("")
        "#12G456".forEach { field.append(it.toString()) }
        dialog.findViewById<View>(R.id.save_button_container).performClick()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextInputLayout>(R.id.hex_request_tv).error != null)

        field.setText("#00FF80") // pasted at once, as well as typed
        dialog.findViewById<View>(R.id.save_button_container).performClick()
        assertEquals(Color.parseColor("#00FF80") to "#00FF80", reported.last())
        assertEquals("#00FF80", picker.hex)
    }

    /** The hue bar's colour follows its thumb in degrees; the alpha bar's follows its progress 0..255. */
    @Test
    fun seekBarsReturnHueAndAlpha() {
        val activity = activity()
        val hue = HueSeekBar(activity, null)
        hue.setColor(Color.RED)
        // Progress 120 on a red base must give hue 120, which at full saturation and value is pure
        // green.
        hue.setInitProgress(120)
        assertEquals(120f, hue.hue, 0.01f)
        assertEquals(Color.GREEN, hue.color)

        val alpha = AlphaSeekBar(activity, null)
        alpha.setColor(Color.BLUE)
        // With max 255, progress maps straight to alpha: 64 gives argb(64, 0, 0, 255).
        alpha.max = 255
        alpha.progress = 64
        assertEquals(Color.argb(64, 0, 0, 255), alpha.color)
    }
}
