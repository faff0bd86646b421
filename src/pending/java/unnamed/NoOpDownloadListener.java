/*
 * Shared DownloadListener that ignores download requests: onDownloadStart starts no transfer and
 * only reads zzm.y.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class NoOpDownloadListener implements DownloadListener {
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int i = zzm.y;
    }
}
