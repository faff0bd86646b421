/*
 * Drives AddGridActivity under Robolectric to check what its done button hands back. Each call to
 * start builds a fresh instance from a plain launch intent. The first instance picks two rows,
 * switches one cell to colour and taps done, and the result intent is read. The same shape is then
 * stored through ColourDatabaseHelper. A second instance makes the same taps and must stay open
 * with no result and a toast, so the stored row is the only thing that changes between the two
 * runs.
 */
package com.welmero.instagrids.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.grid.model.TemplateBean
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.utils.ColourDatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddGridActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so its views exist and are laid
     * out before the test looks them up by id and clicks them.
     */
    private fun start() = Robolectric.buildActivity(AddGridActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddGridActivity::class.java)).setup().get()

    /** Two rows with the first cell switched to colour give "1,0,0,0,0,0"; a shape saved already is refused. */
    @Test
    fun returnsTheChosenShapeUnlessItIsSavedAlready() {
        val activity = start()
        // radio2 picks the two-row grid; the six-entry matrix expected below gives three cells per
        // row.
        activity.findViewById<RadioButton>(R.id.radio2).performClick()
        // One click on item1, the first cell, turns it into a colour cell: this puts 1 in the
        // matrix's first position and "1" in hasColor.
        activity.findViewById<View>(R.id.item1).performClick()
        activity.findViewById<View>(R.id.imageViewDone).performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of 0 makes a missing rows extra fail the check instead of passing by
        // accident.
        assertEquals(2, result.getIntExtra("rows", 0))
        assertEquals("1,0,0,0,0,0", result.getStringExtra("matrix"))
        assertEquals("1", result.getStringExtra("hasColor"))

        // This row has the same rows count, hasColor flag and matrix that the first run returned,
        // so the second run's choice counts as already saved.
        ColourDatabaseHelper(activity).insertTemplate(TemplateBean(2, "1", "1,0,0,0,0,0", "now", "", ""))
        val again = start()
        again.findViewById<RadioButton>(R.id.radio2).performClick()
        again.findViewById<View>(R.id.item1).performClick()
        again.findViewById<View>(R.id.imageViewDone).performClick()
        // Runs work the click may have queued, so the toast exists before ShadowToast is read.
        Screen.settle()
        // A refused shape must neither finish the activity nor leave a result intent behind.
        assertFalse(again.isFinishing)
        assertNull(shadowOf(again).resultIntent)
        // The expected text is read from R.string.template_already_exit_database, so the check
        // keeps holding if that string's wording changes.
        assertEquals(activity.getString(R.string.template_already_exit_database), ShadowToast.getTextOfLatestToast())
    }
}
