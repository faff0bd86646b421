package unnamed

import android.app.Activity

/*
 * Stand-in for the TikTok Share Kit (com.tiktok.open.sdk.share: ShareApi, ShareRequest,
 * MediaContent, MediaType, Format), an outside SDK that is not served here. Only the members the
 * export hub calls. share() starts nothing outside the app and returns false, as the SDK does when
 * TikTok is not installed.
 */

/** ShareApi: kind is the tag the code passes, activity the host that would start TikTok. */
class ShareLauncher(val kind: Int, val activity: Activity) {
    fun share(request: TikTokShareRequest): Boolean = false
}

/** MediaType. */
enum class ShareMediaType { IMAGE }

/** MediaContent: the media's type and their content URIs as strings. */
class ShareContent(val mediaType: ShareMediaType, val mediaPaths: ArrayList<String>)

/** Format. */
enum class ShareMode { DEFAULT }

/** ShareRequest: the app's client key, the media, the format and the activity TikTok returns to. */
class TikTokShareRequest(
    val clientKey: String,
    val mediaContent: ShareContent,
    val shareFormat: ShareMode,
    val packageName: String,
    val resultActivityFullPath: String,
)
