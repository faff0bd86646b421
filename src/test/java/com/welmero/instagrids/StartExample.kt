package com.welmero.instagrids

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start in its host (README): Robolectric creates the Application from the manifest and
 * launches the launcher activity, draws the screen to target/start.png and prints the texts on it.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START: application ${app.javaClass.name} created")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (info == null) {
            println("START: no launcher activity is declared; the Application alone was started")
            return
        }
        val cls = Class.forName(info.activityInfo.name).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(cls, Intent(launch).setClassName(app, cls.name)).setup().visible().get()
        Screen.settle(1000)
        val png = Screen.png(activity, File("target/start.png"))
        println("START: launched ${cls.name}; screen drawn to $png")
        Screen.texts(activity).forEach { println("START: text: $it") }
        // Dialogs (the licence dialog) have their own window: wait for the check's verdict, print and draw them too.
        if (Dialogs.await { Dialogs.texts().isNotEmpty() }) {
            println("START: dialog drawn to ${Dialogs.png(File("target/start-dialog.png"))}")
            Dialogs.texts().forEach { println("START: dialog text: $it") }
        }
    }
}
