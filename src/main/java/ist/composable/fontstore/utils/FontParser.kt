/*
 * Declares an empty parser class whose private companion object holds integer constants for
 * name-table record IDs.
 */
package ist.composable.fontstore.utils

class FontParser {

    companion object {
        // name 表的 name ID
        private const val NAME_ID_COPYRIGHT: Int = 0
        private const val NAME_ID_FONT_FAMILY: Int = 1
        private const val NAME_ID_FONT_SUBFAMILY: Int = 2
        private const val NAME_ID_UNIQUE_ID: Int = 3
        private const val NAME_ID_FULL_NAME: Int = 4
        private const val NAME_ID_POSTSCRIPT_NAME: Int = 6
    }
}
