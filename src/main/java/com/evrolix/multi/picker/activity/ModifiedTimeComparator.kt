package com.evrolix.multi.picker.activity

import app.photopicker.model.ImageItem
import java.io.File

/**
 * Orders items newest first by the modification time of the path in folder. A missing path reads
 * as time 0 and sorts last.
 */
object ModifiedTimeComparator : Comparator<ImageItem> {
    override fun compare(a: ImageItem, b: ImageItem): Int {
        val aFile = File(a.folder)
        val bFile = File(b.folder)
        val t1 = bFile.lastModified()
        val t2 = aFile.lastModified()
        return if (t1 < t2) -1 else if (t1 == t2) 0 else 1
    }
}
