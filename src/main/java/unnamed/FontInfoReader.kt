package unnamed

import java.nio.ByteBuffer

/** Reads the names of a TrueType/OpenType font from its `name` table. */
object FontInfoReader {

    /** Throws when [bytes] are no sfnt font or have no `name` table. */
    fun read(bytes: ByteArray): FontInfo {
        val buf = ByteBuffer.wrap(bytes)
        val numTables = buf.getShort(4).toInt() and 0xFFFF
        var nameOffset = -1
        for (i in 0 until numTables) {
            val record = 12 + i * 16
            if (String(bytes, record, 4, Charsets.ISO_8859_1) == "name") nameOffset = buf.getInt(record + 8)
        }
        require(nameOffset >= 0) { "no name table" }
        val count = buf.getShort(nameOffset + 2).toInt() and 0xFFFF
        val strings = nameOffset + (buf.getShort(nameOffset + 4).toInt() and 0xFFFF)
        val names = HashMap<Int, String>()
        for (i in 0 until count) {
            val r = nameOffset + 6 + i * 12
            val platform = buf.getShort(r).toInt() and 0xFFFF
            val nameId = buf.getShort(r + 6).toInt() and 0xFFFF
            val length = buf.getShort(r + 8).toInt() and 0xFFFF
            val offset = strings + (buf.getShort(r + 10).toInt() and 0xFFFF)
            // Unicode (0) and Windows (3) names are UTF-16BE and win over Macintosh (1) ones.
            val text = when (platform) {
                0, 3 -> String(bytes, offset, length, Charsets.UTF_16BE)
                1 -> if (names.containsKey(nameId)) continue else String(bytes, offset, length, Charsets.ISO_8859_1)
                else -> continue
            }
            if (text.isNotBlank()) names[nameId] = text
        }
        return FontInfo(names[1], names[2], names[4], names[6])
    }
}
