/*
 * Receives the intent that reports a TikTok share result, logs the outcome and closes at once.
 * Both onCreate and onNewIntent pass their intent to handleShareResult and then call finish, so
 * the activity shows no screen of its own.
 */
package ist.composable.canvascarousel.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.welmero.instagrids.R;

import unnamed.ShareResponse;

public final class TikTokShareResultActivity extends Activity {
    public final void handleShareResult(Intent intent) {
        ShareResponse response;
        Bundle extras;
        Integer type = null;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        if (extras != null) {
            // getInt yields 0 for an absent key, so type is set whenever extras exist, and a
            // missing key simply fails the check below.
            type = Integer.valueOf(extras.getInt("_aweme_open_sdk_params_type"));
        }
        // Only a params type of 4 is read as a share response. Any other value, or a missing
        // intent or missing extras, leaves response null and ends in the warning log.
        if (type == null || type.intValue() != 4) {
            response = null;
        } else {
            response = new ShareResponse(extras.getString("_aweme_open_sdk_params_state"), extras.getInt("_aweme_open_sdk_params_error_code"), extras.getInt("_aweme_open_sdk_params_sub_error_code"), extras.getString("_aweme_open_sdk_params_error_msg"), extras.getBundle("_bytedance_params_extra"));
        }
        if (response != null) {
            // Success means error code 0, and every other code logs the result and then shows the
            // failure toast.
            boolean success = response.errorCode == 0;
            int errorCode = response.errorCode;
            Integer subErrorCode = response.subErrorCode;
            String message = response.errorMessage;
            Log.i("TikTokShare", "share result: success=" + success + " errorCode=" + errorCode + " subErrorCode=" + subErrorCode + " message=" + message);
            if (success) {
                return;
            }
            Toast.makeText(getApplicationContext(), getString(R.string.export_tiktok_share_failed), Toast.LENGTH_LONG).show();
            return;
        }
        Log.w("TikTokShare", "no share response in intent");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleShareResult(getIntent());
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        handleShareResult(intent);
        finish();
    }
}
