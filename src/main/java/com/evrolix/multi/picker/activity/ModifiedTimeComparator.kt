/*
 * Orders image items newest first by the last-modified time of the path in each item's folder
 * field; equal times compare as 0.
 */
package com.evrolix.multi.picker.activity

import app.photopicker.model.ImageItem
import java.io.File

object ModifiedTimeComparator : Comparator<ImageItem> {
    override fun compare(a: ImageItem, b: ImageItem): Int {
        val aFile = File(a.folder)
        val bFile = File(b.folder)
        val bTime = bFile.lastModified()
        val aTime = aFile.lastModified()
        return if (bTime < aTime) -1 else if (bTime == aTime) 0 else 1
    }
}
