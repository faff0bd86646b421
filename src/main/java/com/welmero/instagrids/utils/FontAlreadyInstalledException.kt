/*
 * Exception subclass holding an optional message, null by default, nothing else.
 */
package com.welmero.instagrids.utils

class FontAlreadyInstalledException(message: String? = null) : Exception(message)
