package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/** Receives messages posted to a {@link WebView}. */
public interface ko7 {
  /**
   * Called for each message. isMainFrame tells whether the message came from the main frame;
   * replies go through replyProxy.
   */
  void onPostMessage(
      WebView webView,
      io7 message,
      Uri sourceOrigin,
      boolean isMainFrame,
      sg3 replyProxy);
}
