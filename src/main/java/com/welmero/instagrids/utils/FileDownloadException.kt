/*
 * Plain Exception type with an optional message and no added behavior.
 */
package com.welmero.instagrids.utils

class FileDownloadException(message: String? = null) : Exception(message)
