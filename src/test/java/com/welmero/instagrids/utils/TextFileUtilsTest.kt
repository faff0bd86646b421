/*
 * Checks that TextFileUtils.getPath turns a Downloads document URI whose document id starts with
 * "raw:" into the plain filesystem path after that prefix. Robolectric's package manager is first
 * given a provider under the Downloads documents authority, so the URI is built on an authority
 * the platform can resolve.
 */
package com.welmero.instagrids.utils

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.DocumentsContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextFileUtilsTest {
    @Test
    fun aDownloadsDocumentWithARawIdGivesItsPath() {
        val context = RuntimeEnvironment.getApplication()
        val authority = "com.android.providers.downloads.documents"
        val component = ComponentName(context.packageName, "DownloadStorageProvider")
        val packageManager = shadowOf(context.packageManager)
        packageManager.addOrUpdateProvider(ProviderInfo().apply {
            packageName = component.packageName
            name = component.className
            this.authority = authority
        })
        // The DocumentsContract provider-interface filter marks the registered provider as a
        // documents provider, which lets a URI on its authority count as a document URI.
        packageManager.addIntentFilterForProvider(component, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        val uri = DocumentsContract.buildDocumentUri(authority, "raw:/storage/emulated/0/Download/photo.jpg")

        assertEquals("/storage/emulated/0/Download/photo.jpg", TextFileUtils.getPath(context, uri))
    }
}
