package com.welmero.instagrids.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welmero.instagrids.R
import java.io.File

/**
 * The last step of the shape-grid flow (written from its callers, ImageOverlayActivity and the
 * template editor): the finished picture ("image", a file path) is cut into 3 columns by "numRows"
 * square tiles, shown in that grid, and saved as one picture per tile, numbered in posting order
 * (the bottom-right tile is posted first, so that the profile shows the whole picture).
 */
class EditingActivity : AppCompatActivity() {
    private val tiles = ArrayList<Bitmap>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editing)
        val numRows = intent.getIntExtra("numRows", 3).coerceAtLeast(1)
        val source = intent.getStringExtra("image")?.let { path -> File(path).takeIf { it.exists() }?.inputStream()?.use { BitmapFactory.decodeStream(it) } }
        if (source == null) {
            Toast.makeText(this, R.string.editing_cannot_load_image, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        tiles += splitIntoTiles(source, numRows)
        val grid = findViewById<GridLayout>(R.id.gridTiles)
        grid.columnCount = 3
        val side = resources.displayMetrics.widthPixels / 3
        for (tile in tiles) {
            grid.addView(ImageView(this).apply {
                setImageBitmap(tile)
                layoutParams = GridLayout.LayoutParams().apply { width = side; height = side }
            })
        }
        findViewById<TextView>(R.id.textViewSaveTiles).setOnClickListener { saveTiles() }
    }

    /** Tiles row by row, left to right; the side is a third of the width, the rows the picture holds. */
    private fun splitIntoTiles(source: Bitmap, numRows: Int): List<Bitmap> {
        val side = source.width / 3
        val rows = minOf(numRows, source.height / side.coerceAtLeast(1))
        return (0 until rows * 3).map { i -> Bitmap.createBitmap(source, (i % 3) * side, (i / 3) * side, side, side) }
    }

    /** Writes the tiles to the app's Pictures folder, "grid_<time>_1.jpg" being the first to post. */
    private fun saveTiles() {
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        dir.mkdirs()
        val stamp = System.currentTimeMillis()
        tiles.asReversed().forEachIndexed { index, tile ->
            File(dir, "grid_${stamp}_${index + 1}.jpg").outputStream().use { tile.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        Toast.makeText(this, getString(R.string.editing_tiles_saved, tiles.size), Toast.LENGTH_SHORT).show()
    }
}
