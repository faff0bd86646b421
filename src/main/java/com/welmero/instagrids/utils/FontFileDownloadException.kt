/*
 * Exception with only an optional message, passed straight to Exception.
 */
package com.welmero.instagrids.utils

class FontFileDownloadException(message: String? = null) : Exception(message)
