/*
 * Collects stand-alone helpers: a storage-permission request and check built on EasyPermissions, a
 * greedy word wrapper that breaks text at three quarters of the screen width, pixel and
 * screen-size lookups from the system display metrics, fixed asset lists for shapes and fonts, and
 * two linear mappings between a float range and an integer progress scale. wrapText takes its
 * width from getScreenSize, and the two mappings invert each other up to rounding.
 */
package com.welmero.instagrids.utils

import android.Manifest
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.appcompat.app.AppCompatActivity
import app.grid.model.ImagePaths
import com.welmero.instagrids.R
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.roundToInt

/**
 * Requests write and read storage access together, with the rationale string shown if needed; 102
 * is the request code the result comes back with.
 */
fun AppCompatActivity.askStoragePermission() {
    EasyPermissions.requestPermissions(this,
            getString(R.string.rationale_storage),
            102, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Only the write permission is checked, not the read permission requested alongside it.
 */
fun AppCompatActivity.hasStoragePermission(): Boolean =
        EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * Inserts newline breaks so each line closes once it reaches three quarters of the screen width;
 * any exception returns rawText unchanged. Existing line breaks become spaces first, so only
 * measured widths decide where lines end.
 */
fun wrapText(rawText: String, textSize: Float, typeface: Typeface, align: Paint.Align): String {
    try {
        val screenWidth = getScreenSize()[0]

        val oldString = rawText.replace("\n", " ")

        // Truncate whitespace from the beginning and end
        var begin = 0
        var end = oldString.length - 1
        var foundSpotLower = false
        // Moves begin past leading characters at or below a space, then end back past trailing
        // ones; for blank or empty input begin passes end and the substring is empty.
        while (begin <= end) {
            if (!foundSpotLower) {
                if (oldString[begin] <= ' ')
                    begin++
                else
                    foundSpotLower = true

            } else if (oldString[end] <= ' ')
                --end
            else
                break
        }

        val processedString = oldString.subSequence(begin, end + 1).toString()
        // Collapsing space runs keeps split from producing empty words; empty input still gives
        // one empty word and so an empty result.
        val words = processedString.replace(" +".toRegex(), " ").split(" ").toTypedArray()
        val lines = ArrayList<String>()
        var text = ""
        var separator = ""
        var lineWidth: Float = 0f
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        textPaint.textAlign = align
        textPaint.textScaleX = 1f
        textPaint.isAntiAlias = true

        // Greedy fill: each word is appended and the whole line measured, and the word that
        // crosses the limit stays on the line it closes. With a 1080 px screen the limit is 1080 -
        // 270 = 810 px; if a word takes the line from 790 to 830 px, that line is stored with the
        // word and the next starts empty.
        for (word in words) {
            text = if (text.isEmpty()) word else text + separator + word
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            lineWidth = textPaint.measureText(text)
            if (lineWidth >= screenWidth - (screenWidth / 4)) {
                lines.add(text)
                text = ""
            }
            separator = " "
        }
        // lineWidth holds the width of the current partial line. When the last word already
        // closed a line, this skips adding an empty one.
        if (lineWidth < screenWidth - (screenWidth / 4))
            lines.add(text)
        separator = ""
        text = ""
        var i = 0
        while (i < lines.size) {
            val builder = StringBuilder()
            builder.append(text)
            builder.append(separator)
            builder.append(lines[i])
            text = builder.toString()
            separator = "\n"
            i++
        }
        return text

    } catch (e: Exception) {
        return rawText
    }

}

/**
 * Uses the system density and truncates toward zero: 10 dp at density 2.625 is 26.25, returned as
 * 26.
 */
fun dpToPx(dp: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    val px = dp * displayMetrics.density
    return px.toInt()
}

/**
 * Index 0 holds the width and index 1 the height, in pixels.
 */
fun getScreenSize(): IntArray {
    val screenArrays = IntArray(2)
    val displayMetrics = Resources.getSystem().displayMetrics
    screenArrays[0] = displayMetrics.widthPixels
    screenArrays[1] = displayMetrics.heightPixels

    return screenArrays
}

/**
 * Builds 61 entries in shape-number order, each pairing the small and big asset path; shapes 1–23
 * get 3 as the third argument, 24–44 get 2 and 45–61 get 1.
 */
fun getShapeList(): ArrayList<ImagePaths> {
    val imageList = ArrayList<ImagePaths>()
    for (i in 1..23) {
        val shape = "artwork/small/shape_sm_$i.png"
        val originalShape = "artwork/big/shape_$i.png"
        imageList.add(ImagePaths(shape, originalShape, 3))
    }
    for (i in 24..44) {
        val shape = "artwork/small/shape_sm_$i.png"
        val originalShape = "artwork/big/shape_$i.png"
        imageList.add(ImagePaths(shape, originalShape, 2))
    }
    for (i in 45..61) {
        val shape = "artwork/small/shape_sm_$i.png"
        val originalShape = "artwork/big/shape_$i.png"
        imageList.add(ImagePaths(shape, originalShape, 1))
    }
    return imageList
}

fun getFontFileNames(): Array<String> {

    return arrayOf("proxima_soft_semi_bold_1.otf", "AbrilFatface-Regular.ttf",
            "Adelia.otf", "Alegreya-Regular.ttf", "Alex Brush.otf", "AmaticSC-Bold.ttf",
            "ArchivoBlack.otf", "Arial Rounded Bold.ttf", "Artisan_Display_Typeface.otf",
            "Atma-SemiBold.ttf", "AvenirLTStd-Roman.otf", "Barrio-Regular.otf",
            "BebasNeue.otf", "BenchNine.ttf", "Billy Ohio Dua.otf",
            "Blackout Midnight.ttf", "Blackout Two AM.ttf", "BlackoutSunrise.ttf",
            "Blanch-CapsInline.otf", "Blanch_Condensed_Inline.otf", "Blenda Script.otf",
            "Blowbrush.otf", "Boogaloo-Regular.ttf", "BRITANIC.TTF",
            "Chock_A_Block_NF.ttf", "Chunkfive Ex.ttf", "ConcertOne-Regular.ttf",
            "Cookie.ttf", "DancingScript-Bold.ttf", "EBGaramond-Regular.ttf",
            "edo.ttf", "Fascinate-Regular.ttf", "FingerPaint-Regular.ttf",
            "FrancoisOne.ttf", "FredokaOne-Regular.ttf", "futura-condensed-medium_android.ttf",
            "Gagalin-Regular.otf", "GoodDog_Cool.ttf", "Graduate-Regular.ttf",
            "GrandHotel-Regular.ttf", "Happy School.otf", "IM Fell English.ttf",
            "Japan.ttf", "JosefinSlab-Bold.ttf", "JosefinSlab-Regular.ttf", "ka1.ttf",
            "Khand-Regular.ttf", "Khand-Semibold.ttf", "knewave.ttf", "Lato-Black.ttf",
            "League Gothic.ttf", "LilyScriptOne-Regular.ttf", "Lobster-Regular.ttf",
            "Monoton.ttf", "Montserrat-Bold.ttf", "Montserrat-Regular.ttf",
            "MouseMemoirs-Regular.ttf", "Nautilus_Pompilius.otf", "Northwell.ttf",
            "OpenSans-CondBold.ttf", "Ostrich_Sans_Bold.ttf", "Oswald-Bold.ttf",
            "Oswald-Regular.ttf", "Pacifico.ttf", "PatrickHand-Regular.ttf",
            "PermanentMarker.ttf", "PlayfairDisplay-Bold.ttf", "Playlist Script.otf",
            "porter-sans-inline-block.otf", "Righteous-Regular.ttf", "Roboto Slab.ttf",
            "Rye.ttf", "Sacramento-Regular.ttf", "SensaBrush-FillDemo.otf",
            "Sofia-Regular.otf", "SwistblnkMonthoers.otf", "Theano Didot.ttf",
            "TrashHand.TTF", "TwinMarker.ttf", "vevey.otf",
            "ViaodaLibre-Regular.ttf", "Vincent-Regular.otfs")
}

/**
 * Maps this from [minValue, maxValue] onto [0, percent] and rounds, so 0.25 in [0, 1] gives 25;
 * values outside the range are not clamped. Equal bounds divide by zero, giving NaN, which makes
 * roundToInt throw, or an infinity, which clamps to the Int range.
 */
fun Float.scaleToRoundedInt(minValue: Float, maxValue: Float, percent: Float = 100f): Int {
    return (percent * (this - minValue) / (maxValue - minValue)).roundToInt()
}

/**
 * Maps a progress value from [0, maxProgress] back onto [startValue, endValue]: 25 with start 0,
 * end 2 and the default maximum gives 0.5.
 */
fun Int.interpolate(startValue: Float, endValue: Float, maxProgress: Float = 100f): Float {
    return (endValue - startValue) * this / maxProgress + startValue
}
