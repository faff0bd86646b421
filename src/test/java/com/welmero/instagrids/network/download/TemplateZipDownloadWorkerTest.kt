/*
 * Runs TemplateZipDownloadWorker on its own through TestListenableWorkerBuilder, against the
 * shared ContentServer. The success case takes the first template of the server's design feed
 * through ApiClient and checks the entries of the saved zip. The failure cases are a missing file
 * name and a server error page.
 */
package com.welmero.instagrids.network.download

import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.welmero.instagrids.network.retrofit.ApiClient
import contentserver.ContentServer
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A template picked from the server feed is downloaded as its zip into StorageStencil, ready for the editor. */
@RunWith(RobolectricTestRunner::class)
class TemplateZipDownloadWorkerTest {
    private val server = ContentServer.shared()
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the worker with the given input pairs and calls doWork directly inside runBlocking,
     * with no WorkManager scheduling involved.
     */
    private fun run(vararg input: Pair<String, Any?>) = runBlocking {
        TestListenableWorkerBuilder.from(context, TemplateZipDownloadWorker::class.java)
            .setInputData(workDataOf(*input)).build().doWork()
    }

    @Test
    fun downloadsThePickedTemplateZip() {
        val template = runBlocking { ApiClient.instance.getDesigns() }.data.templates!![0].templates!![0]
        // The file name is the template id plus .zip, and that is where the zip is looked for
        // afterwards.
        val result = run("templateZipUrl" to template.zip, "templateZipFileName" to "${template.id}.zip")
        assertEquals(ListenableWorker.Result.success(), result)
        val zip = File(context.filesDir, "StorageStencil/${template.id}.zip")
        // Order matters: the entries must be exactly template.json followed by background.png.
        ZipFile(zip).use { z -> assertEquals(listOf("template.json", "background.png"), z.entries().toList().map { it.name }) }
    }

    @Test
    fun missingInputOrServerErrorFails() {
        // Only the URL is given, and without templateZipFileName the worker must fail.
        assertEquals(ListenableWorker.Result.failure(), run("templateZipUrl" to server.baseUrl() + "files/template_1001.zip"))
        // A server error page is not saved as the template zip.
        val result = run("templateZipUrl" to server.baseUrl() + "files/template_none.txt", "templateZipFileName" to "none.zip")
        assertEquals(ListenableWorker.Result.failure(), result)
        assertFalse(File(context.filesDir, "StorageStencil/none.zip").exists())
    }
}
