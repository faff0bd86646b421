package unnamed

/** A font package or file held no font that could be installed. */
class FontNotFoundException : Exception("no font found")
