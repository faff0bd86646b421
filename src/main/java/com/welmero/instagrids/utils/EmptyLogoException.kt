/*
 * Plain Exception with an optional message parameter and no extra state.
 */
package com.welmero.instagrids.utils

class EmptyLogoException(message: String? = null) : Exception(message)
