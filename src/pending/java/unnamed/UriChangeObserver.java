/*
 * Forwards every content change to callback as a Unit signal, discarding selfChange and the
 * changed Uri. Delivery uses the Handler given to ContentObserver.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriChangeObserver extends ContentObserver {
    public final Sender callback;

    public UriChangeObserver(Sender sender, Handler handler) {
        super(handler);
        callback = sender;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange, Uri uri) {
        callback.send(Unit.INSTANCE);
    }
}
