/*
 * Measures a SquareLinearLayout holding one child that fills it, and checks the height the layout
 * derives from an exact width.
 */
package com.welmero.instagrids.views

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SquareLinearLayoutTest {
    @Test
    fun aChildThatFillsTheHeightIsThreeQuartersOfTheExactWidth() {
        val context = RuntimeEnvironment.getApplication()
        val layout = SquareLinearLayout(context, Robolectric.buildAttributeSet().build())
        val child = View(context)
        layout.addView(child, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // The width is exact at 400 and the height unspecified, so the layout chooses its own
        // height: 400 wide gives 300 high, and the MATCH_PARENT child is measured to the same 300.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        assertEquals(300, layout.measuredHeight)
        assertEquals(300, child.measuredHeight)
    }
}
