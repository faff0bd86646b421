/*
 * Exception type holding only an optional message, null when none is given.
 */
package com.welmero.instagrids.utils

class EmptyItemsInFrame(message: String?=null) : Exception(message)
