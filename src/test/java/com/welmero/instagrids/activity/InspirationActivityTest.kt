package com.welmero.instagrids.activity

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ApplicationClass::class)
class InspirationActivityTest {
    /** The pager holds the four bundled inspiration pictures; the first page shows inspirations_4.jpg. */
    @Test
    fun pagesThroughTheBundledInspirations() {
        val activity = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerInspiration)
        assertEquals(4, pager.adapter!!.count)
        val image = pager.getChildAt(0).findViewById<AppCompatImageView>(R.id.imageView)
        val end = System.currentTimeMillis() + 5000
        while (image.drawable !is BitmapDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val pixel = (image.drawable as BitmapDrawable).bitmap.getPixel(10, 10)
        assertTrue(String.format("%08X", pixel), Math.abs(Color.red(pixel) - 0xB0) < 12 && Math.abs(Color.blue(pixel) - 0xA1) < 12)
    }
}
