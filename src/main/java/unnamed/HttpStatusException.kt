package unnamed

/** A server answered with an HTTP status other than 2xx. */
class HttpStatusException(@JvmField val code: Int) : Exception("HTTP $code")
