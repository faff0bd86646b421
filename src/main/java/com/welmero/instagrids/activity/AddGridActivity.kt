/*
 * Lets the user build a grid template of one to five rows of three cells, mark individual cells,
 * and return the template to the screen that opened it. A radio group picks the row count. That
 * choice shows the matching cell views and resizes the grid container to the right aspect ratio,
 * using a size measured once after the first layout. Tapping a cell toggles it. The done button
 * encodes the visible cells as a comma-separated matrix, checks it against the colour database
 * and, if it is new, hands it back as the activity result. The measured size must be captured
 * before any radio choice, because every branch of the radio listener builds on it.
 */
package com.welmero.instagrids.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.ids.ResourceIds
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ColourDatabaseHelper
import com.welmero.instagrids.views.SquareFrameLayout

/**
 * Serves as the single click listener for the back button, the done button and all fifteen cells,
 * so onClick has to dispatch on the view id.
 */
class AddGridActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Number of visible three-cell rows, from 1 to 5. It starts at 3 to match the nine cells left
     * visible after the first layout, and it decides how many cells saveGridLayout encodes.
     */
    private var rows = 3
    /**
     * Size of the grid container, captured by the one-shot global layout listener. Both values
     * stay 0 until that first layout pass, and the radio listener treats them as the full area the
     * grid may fill.
     */
    private var layoutWidth = 0
    private var layoutHeight = 0

    /**
     * Created in onCreate and used only in saveGridLayout, which dereferences it with !!, so it
     * must not be reached before onCreate has run.
     */
    private var dbHelper: ColourDatabaseHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_grid)

        dbHelper = ColourDatabaseHelper(applicationContext)

        // Runs after setContentView because every lookup in initViews goes through findViewById on
        // the inflated layout.
        initViews()
    }

    private fun initViews() {
        findViewById<AppCompatImageView>(ResourceIds.imageViewBack).setOnClickListener(this)
        findViewById<AppCompatImageView>(ResourceIds.imageViewDone).setOnClickListener(this)

        // All fifteen cells route to onClick, which toggles only the tapped cell. Hidden cells
        // keep their state; they are simply not read when saving.
        findViewById<SquareFrameLayout>(ResourceIds.item1).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item2).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item3).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item4).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item5).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item6).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item7).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item8).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item9).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item10).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item11).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item12).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item13).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item14).setOnClickListener(this)
        findViewById<SquareFrameLayout>(ResourceIds.item15).setOnClickListener(this)

        // Every cell is toggled once here, so each starts in whatever state a single toggle gives
        // from its default. saveGridLayout writes "1" for a cell whose isChecked is false, so this
        // starting state decides the matrix a user gets without tapping anything.
        findViewById<SquareFrameLayout>(ResourceIds.item1).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item2).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item3).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item4).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item5).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item6).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item7).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item8).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item9).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item10).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item11).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item12).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item13).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item14).toggle()
        findViewById<SquareFrameLayout>(ResourceIds.item15).toggle()

        // Row-count changes go through RadioGridListener. Nothing is resized until the user picks
        // an option, so the first screen shows the default three rows at the measured size.
        findViewById<RadioGroup>(ResourceIds.radioGroup).setOnCheckedChangeListener(
            RadioGridListener()
        )

        val linearLayout = findViewById<LinearLayout>(ResourceIds.layout_grids)
        // The container's width and height are 0 until it has been laid out, so they are read in a
        // global layout callback instead of here.
        val vto: ViewTreeObserver = linearLayout.viewTreeObserver
        // If the observer is no longer alive, the listener is never added and layoutWidth and
        // layoutHeight stay 0. Every radio choice would then size the grid to 0.
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val linearLayout = findViewById<LinearLayout>(ResourceIds.layout_grids)
                    // Removing the listener first makes this body run only for the first layout.
                    // Later layouts, including those caused by the resizing in the radio listener,
                    // do not overwrite the stored size.
                    linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The size is read before items 10 to 15 are hidden below, so it reflects the
                    // container as first laid out. Radio options 1 to 3 later restore exactly this
                    // size.
                    layoutWidth = findViewById<LinearLayout>(ResourceIds.layout_grids).width
                    layoutHeight = findViewById<LinearLayout>(ResourceIds.layout_grids).height

                    // Hides the fourth and fifth rows so the screen matches the default rows = 3.
                    findViewById<SquareFrameLayout>(ResourceIds.item10).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item11).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item12).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item13).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item14).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item15).visibility = View.GONE
                }
            })
        }
    }

    /**
     * Maps each radio option to a row count, a container size and a set of visible cells. Cells
     * are shown row by row in order, three per row, so option n shows items 1 to 3n and hides the
     * rest.
     */
    private inner class RadioGridListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            val linearLayout = findViewById<LinearLayout>(ResourceIds.layout_grids)
            // The cast requires the grid container's parent to be a RelativeLayout; any other
            // parent throws ClassCastException here. The params object is changed in place, so the
            // new size applies on the container's next layout pass.
            val layoutParam = linearLayout.layoutParams as RelativeLayout.LayoutParams
            when (checkedId) {
                R.id.radio1 -> {
                    // Options 1 to 3 return the container to the measured size. Unlike options 4
                    // and 5, these branches do not call requestLayout themselves.
                    layoutParam.width = layoutWidth
                    layoutParam.height = layoutHeight
                    rows = 1

                    findViewById<SquareFrameLayout>(ResourceIds.item1).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item2).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item3).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item4).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item5).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item6).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item7).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item8).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item9).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item10).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item11).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item12).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item13).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item14).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item15).visibility = View.GONE
                }
                R.id.radio2 -> {
                    layoutParam.width = layoutWidth
                    layoutParam.height = layoutHeight
                    rows = 2

                    findViewById<SquareFrameLayout>(ResourceIds.item1).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item2).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item3).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item4).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item5).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item6).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item7).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item8).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item9).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item10).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item11).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item12).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item13).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item14).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item15).visibility = View.GONE
                }
                R.id.radio3 -> {
                    layoutParam.width = layoutWidth
                    layoutParam.height = layoutHeight
                    rows = 3

                    findViewById<SquareFrameLayout>(ResourceIds.item1).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item2).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item3).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item4).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item5).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item6).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item7).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item8).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item9).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item10).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item11).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item12).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item13).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item14).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item15).visibility = View.GONE
                }
                R.id.radio4 -> {
                    // 3 columns by 4 rows: fit the grid inside the measured area
                    val ratio = 0.75f
                    // Despite its name, desWidth first holds the height a full-width 3:4 grid
                    // would need. Example: a width of 900 gives 1200. If the measured height is
                    // 1000, 1200 does not fit, so the width is cut to 1000 × 0.75 = 750 and the
                    // grid becomes 750×1000. If the height is 1500, the grid becomes 900×1200.
                    var desWidth = (layoutWidth / ratio).toInt()
                    if (desWidth > layoutHeight) {
                        desWidth = (layoutHeight * ratio).toInt()
                        // layoutWidth - (layoutWidth - desWidth) equals desWidth, and the height
                        // expression in the other branch likewise equals desWidth. Integer
                        // truncation can leave the ratio a pixel off.
                        layoutParam.width = layoutWidth - (layoutWidth - desWidth)
                        layoutParam.height = layoutHeight
                    } else {
                        layoutParam.height = layoutHeight - (layoutHeight - desWidth)
                        layoutParam.width = layoutWidth
                    }
                    // Forces a layout pass so the changed params take effect at once.
                    findViewById<LinearLayout>(ResourceIds.layout_grids).requestLayout()
                    rows = 4

                    findViewById<SquareFrameLayout>(ResourceIds.item1).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item2).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item3).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item4).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item5).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item6).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item7).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item8).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item9).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item10).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item11).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item12).visibility = View.VISIBLE
                    // Cells 13 to 15 are hidden but keep their checked state, which reappears if
                    // option 5 is chosen later.
                    findViewById<SquareFrameLayout>(ResourceIds.item13).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item14).visibility = View.GONE
                    findViewById<SquareFrameLayout>(ResourceIds.item15).visibility = View.GONE
                }
                R.id.radio5 -> {
                    // 3 columns by 5 rows: fit the grid inside the measured area
                    val ratio = 0.6f
                    // Same fit as option 4, at 3:5. Example: a width of 900 needs a height of
                    // 1500. With a measured height of 1000, the width becomes 600 and the grid
                    // 600×1000. With 1800, the grid becomes 900×1500.
                    var desWidth = (layoutWidth / ratio).toInt()
                    if (desWidth > layoutHeight) {
                        desWidth = (layoutHeight * ratio).toInt()
                        layoutParam.width = layoutWidth - (layoutWidth - desWidth)
                        layoutParam.height = layoutHeight
                    } else {
                        layoutParam.height = layoutHeight - (layoutHeight - desWidth)
                        layoutParam.width = layoutWidth
                    }
                    // As in option 4, this requests a layout so the new size is applied now rather
                    // than on some later pass.
                    findViewById<LinearLayout>(ResourceIds.layout_grids).requestLayout()
                    rows = 5

                    findViewById<SquareFrameLayout>(ResourceIds.item1).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item2).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item3).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item4).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item5).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item6).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item7).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item8).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item9).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item10).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item11).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item12).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item13).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item14).visibility = View.VISIBLE
                    findViewById<SquareFrameLayout>(ResourceIds.item15).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Ids not listed here are ignored. Back closes without calling setResult, so the caller
     * receives the platform's default cancelled result and no template.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageViewBack -> {
                finish()
            }
            // Done may leave the activity open: saveGridLayout returns early when the template
            // already exists.
            R.id.imageViewDone -> {
                saveGridLayout()
            }
            // Each cell case toggles only that cell. The grid's marked state lives in the cell
            // views themselves, not in any field of this activity.
            R.id.item1 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item1).toggle()
            }
            R.id.item2 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item2).toggle()
            }
            R.id.item3 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item3).toggle()
            }
            R.id.item4 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item4).toggle()
            }
            R.id.item5 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item5).toggle()
            }
            R.id.item6 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item6).toggle()
            }
            R.id.item7 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item7).toggle()
            }
            R.id.item8 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item8).toggle()
            }
            R.id.item9 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item9).toggle()
            }
            R.id.item10 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item10).toggle()
            }
            R.id.item11 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item11).toggle()
            }
            R.id.item12 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item12).toggle()
            }
            R.id.item13 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item13).toggle()
            }
            R.id.item14 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item14).toggle()
            }
            R.id.item15 -> {
                findViewById<SquareFrameLayout>(ResourceIds.item15).toggle()
            }
        }
    }

    /**
     * Encodes the visible rows as a flat, row-major list of values, rejects a duplicate and, if
     * the template is new, returns it as the activity result and closes.
     */
    private fun saveGridLayout() {
        // Comma-separated cell matrix: "1" for an unchecked cell, "0" for a checked one
        val stringBuilder = StringBuilder()
        // rows is always 1 to 5, so this first row is always written. Each later block adds its
        // own leading comma, so the string never ends with one. Example: rows = 2 with only item 2
        // and item 6 checked gives "1,0,1,1,1,0".
        if (rows > 0) {
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item1).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item2).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item3).isChecked) "1" else "0")
        }

        // Each threshold adds one more row of three, so the blocks must stay in this order for the
        // matrix to stay row-major.
        if (rows > 1) {
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item4).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item5).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item6).isChecked) "1" else "0")
        }

        if (rows > 2) {
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item7).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item8).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item9).isChecked) "1" else "0")
        }

        // Rows beyond the current count are skipped even if their cells were toggled earlier, so
        // the matrix always has exactly 3 × rows entries.
        if (rows > 3) {
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item10).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item11).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item12).isChecked) "1" else "0")
        }

        if (rows > 4) {
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item13).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item14).isChecked) "1" else "0")
            stringBuilder.append(",")
            stringBuilder.append(if (!findViewById<SquareFrameLayout>(ResourceIds.item15).isChecked) "1" else "0")
        }

        val templateBinary = stringBuilder.toString()
        // A stored template with the same row count and matrix blocks the save. The user sees a
        // toast and stays on this screen to change the grid.
        if (dbHelper!!.templateExists(rows, templateBinary)) {
            Toast.makeText(
                this@AddGridActivity,
                R.string.template_already_exit_database,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The result carries the whole template. Any code that reads this result depends on these
        // exact key names and value types.
        val intent = Intent()
        intent.putExtra("is_added", true)
        intent.putExtra("rows", rows)
        intent.putExtra("matrix", templateBinary)
        // hasColor is a String, not a Boolean. It is "0" when the matrix contains no "1", meaning
        // every encoded cell is checked, and "1" otherwise. Example: "0,0,0" gives "0", while
        // "0,1,0" gives "1".
        intent.putExtra("hasColor", if (!templateBinary.contains("1")) "0" else "1")
        // The timestamp is taken from AppUtils at the moment of saving, not when the screen
        // opened.
        intent.putExtra("_date", AppUtils.INSTANCE.getCurrentTimestamp())
        // setResult must come before finish so the result travels back when this activity closes.
        setResult(RESULT_OK, intent)
        finish()
    }
}
