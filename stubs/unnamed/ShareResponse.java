package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the TikTok Share Kit's share response (com.tiktok.open.sdk.share.ShareResponse),
 * which is not served here: the result fields TikTok hands back to the app's result activity.
 */
public final class ShareResponse {
    public final String state;
    public final int errorCode;
    public final Integer subErrorCode;
    public final String errorMessage;
    public final Bundle extras;

    public ShareResponse(String state, int errorCode, Integer subErrorCode, String errorMessage, Bundle extras) {
        this.state = state;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorMessage = errorMessage;
        this.extras = extras;
    }
}
