/*
 * An immutable value that groups a CanvasProject with its custom font strings, two string lists
 * and its project folder.
 */
package com.welmero.instagrids.templates.models3

import java.io.File
import java.util.ArrayList
import unnamed.CanvasProject

data class CanvasSave(
    val canvasProject: CanvasProject,
    val customFonts: List<String>,
    val dontDeleteFiles:ArrayList<String>,
    val dontDeleteFolders:ArrayList<String>,
    val projectFolder:File
)
