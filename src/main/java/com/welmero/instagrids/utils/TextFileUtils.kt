/*
 * Turns a content, document or file Uri into a filesystem path string, or null when none can be
 * resolved. getPath chooses a branch by the Uri's provider authority or scheme, and the branches
 * needing a lookup share getDataColumn, which reads the _data column of the first matching row.
 * The private predicates compare the authority exactly.
 */
package com.welmero.instagrids.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import java.util.Locale

object TextFileUtils {
    /**
     * Method for return file path of Gallery image/ Document / Video / Audio
     *
     * @return path of the selected image file from gallery
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // Document URIs are matched by provider authority; a document URI from any other provider
        // falls through to the final null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            when {
                isExternalStorageDocument(uri) -> {
                    // A document id such as "primary:DCIM/a.jpg" becomes the external storage
                    // directory plus "/DCIM/a.jpg"; ids for any other volume get no path and reach
                    // the final null.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    if (TextUtils.isEmpty(id)) {
                        return null
                    }
                    // Current versions give "raw:<path>" for a plain file and "msf:<id>" for a
                    // MediaStore row; only a bare number is a public_downloads id.
                    if (id!!.startsWith("raw:")) {
                        return id.substring(4)
                    }
                    if (id.startsWith("msf:")) {
                        return getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", arrayOf(id.substring(4)))
                    }
                    // A bare numeric id is appended to the public downloads URI; anything that
                    // does not parse as a Long returns null.
                    val contentUri: Uri
                    try {
                        contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), id!!.toLong())
                        val path = getDataColumn(context, contentUri, null, null)
                        return path
                    } catch (e: NumberFormatException) {
                        Log.i("FileUtils", e.message)
                        return null
                    }

                }
                isMediaDocument(uri) -> {
                    // An id such as "image:42" selects the images table and queries row 42; any
                    // type other than image, video or audio returns null.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf<String>(split[1])
                    return if (contentUri == null) null else getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {

            // For the photos provider the last path segment is returned as is; other content URIs
            // go through the _data lookup.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    /**
     * Get image/ doc/ audio/ video path from picked image
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                              selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf<String>(column)
        try {
            // Returns the first row's _data value; with no cursor or no row, or an
            // IllegalArgumentException such as a missing column, it returns null, while other
            // exceptions propagate. The finally block closes the cursor on every path.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } catch (e: IllegalArgumentException) {
            val text = String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", e.message)
            Log.i("FileUtils", text)
        } finally {
            if (cursor != null)
                cursor.close()
        }
        return null
    }

    /**
     * Exact authority match, so a Uri with a null authority never matches.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }
}
