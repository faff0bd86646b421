/*
 * Installs the generator as a WebView's client. Kind 0 does the swap under the generator's lock.
 * Any other kind only submits a kind-0 task to the generator's executor, so the swap runs there.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zze;

public final class  WebViewClientUpdater implements Runnable {

    public final int kind;
    public final zze generator;

    public WebViewClientUpdater(zze generator, int kind) {
        this.kind = kind;
        this.generator = generator;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        zze generator = this.generator;
        switch (kind) {
            case 0 -> {
                Object lock = generator.c;
                synchronized (lock) {
                    WebView webView = generator.f;
                    if (webView != null) {
                        WebViewClient currentClient;
                        // If reading the current client fails, the task ends quietly and leaves
                        // the client unchanged.
                        try {
                            zzs util = zzt.B.c;
                            currentClient = webView.getWebViewClient();
                        } catch (IllegalStateException e) {
                            return;
                        }

                        // Swaps only when the generator is not already installed, so a repeat run
                        // never stores the generator as its own previous client. A non-null
                        // previous client is saved before it is replaced.
                        if (currentClient != generator) {
                            if (currentClient != null) {
                                generator.e = currentClient;
                            }
                            webView.setWebViewClient(generator);
                            generator.b();
                        }
                    }
                }
            }
            default -> {
                WebViewClientUpdater task = new WebViewClientUpdater(generator, 0);
                generator.b.execute(task);
            }
        }
    }

}
