/*
 * Plain Exception subclass whose only data is an optional message, defaulting to null.
 */
package com.welmero.instagrids.utils

class EmptyFontException(message: String? = null) : Exception(message)
