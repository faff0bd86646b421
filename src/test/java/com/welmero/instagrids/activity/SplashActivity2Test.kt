/*
 * Starts SplashActivity2 in several ways and checks where it sends the picture or what it asks
 * for. A shared ACTION_SEND image and a gallery result must both lead to MainActivity with the
 * picture's path. Without storage permission, a shared image must wait until
 * onRequestPermissionsResult reports a grant. The camera item must request CAMERA, and the upgrade
 * dialog must leave both purchase flags unset. Requested permissions are compared with the
 * manifest list that the package manager reports.
 */
package com.welmero.instagrids.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.ColourDatabaseHelper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivity2Test {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a 300 by 200 green PNG to the cache folder; the tests compare its absolute path and
     * width with the extras the splash forwards.
     */
    private fun picture(): File {
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.GREEN)
        return File(app.cacheDir, "photo.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The permissions the manifest declares: the system grants no other. */
    private fun declared() = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()

    /**
     * Moves the main looper on by 200 ms so that work posted by setup or by a click has run before
     * the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** An image shared from another app goes to the shape cropper; the seeded shapes are there for it. */
    @Test
    fun takesASharedImageToTheCropper() {
        // Granting storage access up front lets the shared image go straight through;
        // aSharedImageWaitsForStorageAccess grants nothing and must wait.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = picture()
        val share = Intent(app, SplashActivity2::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        // The share carries a file Uri in EXTRA_STREAM; the forwarded image_path must equal that
        // file's absolute path.
        val splash = Robolectric.buildActivity(SplashActivity2::class.java, share).setup().get()
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull("the cropper is started", next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(photo.absolutePath, next.getStringExtra("image_path"))
        assertEquals(300, next.getIntExtra("image_width", 0))
        // The count is read through a fresh helper that use closes again.
        assertTrue(ColourDatabaseHelper(app).use { it.templateBeans.size } > 1)
        // the cropper opens the picture with the first seeded shape
        val cropper = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertEquals(View.VISIBLE, cropper.findViewById<View>(R.id.ucrop).visibility)
    }

    /** A picture picked from the gallery goes to the shape cropper. */
    @Test
    fun takesAPickedImageToTheCropper() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = picture()
        val splash = Robolectric.buildActivity(SplashActivity2::class.java, Intent(app, SplashActivity2::class.java)).setup().get()
        idle()
        splash.findViewById<View>(R.id.text_view_gallery).performClick()
        // The gallery item starts a chooser for a result; receiveResult needs that intent to route
        // the answer back.
        val chooser = shadowOf(splash).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The picked picture comes back as the result's data Uri.
        shadowOf(splash).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(photo.absolutePath, next.getStringExtra("image_path"))
    }

    /** A shared image that arrives before storage access is granted waits for the grant, then goes to the cropper. */
    @Test
    fun aSharedImageWaitsForStorageAccess() {
        val photo = picture()
        val share = Intent(app, SplashActivity2::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val splash = Robolectric.buildActivity(SplashActivity2::class.java, share).setup().get()
        idle()
        // The ?. chain turns "nothing started" into null, so the check passes only while no
        // activity has been started.
        assertEquals(null, shadowOf(splash).nextStartedActivity?.component?.className)
        val asked = shadowOf(splash).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // Every requested permission must appear in the manifest list.
        assertTrue(declared().containsAll(asked.requestedPermissions.toList()))
        // The grant is recorded on the shadow application before the callback runs, so a fresh
        // permission check and the result array agree.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        idle()
        assertEquals(photo.absolutePath, shadowOf(splash).nextStartedActivity.getStringExtra("image_path"))
    }

    /** The camera item asks for the camera, which the app declares so that it can be granted. */
    @Test
    fun theCameraItemAsksForTheCamera() {
        val splash = Robolectric.buildActivity(SplashActivity2::class.java, Intent(app, SplashActivity2::class.java)).setup().get()
        idle()
        splash.findViewById<View>(R.id.text_view_camera).performClick()
        val asked = shadowOf(splash).lastRequestedPermission
        // The request must be CAMERA alone, with no other permission alongside it.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertTrue(declared().contains(Manifest.permission.CAMERA))
    }

    /** Buying from the upgrade offer grants nothing: the billing stand-in answers unpaid. */
    @Test
    fun theUpgradeOfferStaysUnpaid() {
        val splash = Robolectric.buildActivity(SplashActivity2::class.java, Intent(app, SplashActivity2::class.java)).setup().get()
        idle()
        splash.findViewById<View>(R.id.text_view_upgrade).performClick()
        // The upgrade item opens a dialog; its buttons are found inside that dialog, not in the
        // activity.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val buyAll = dialog.findViewById<android.widget.TextView>(R.id.buttonBuyAll)
        assertEquals("$4.99", buyAll.text.toString())
        // Taps the buy-all option and then the buy button before letting the looper run.
        buyAll.performClick()
        dialog.findViewById<View>(R.id.buttonBuy).performClick()
        idle()
        // Neither product id may be recorded as purchased once the flow has settled.
        assertTrue(!com.welmero.instagrids.utils.PrefsHelper.isPurchased(app, "sku_unlock_all_stickers"))
        assertTrue(!com.welmero.instagrids.utils.PrefsHelper.isPurchased(app, "remove_ads"))
    }
}
