package unnamed;

import android.net.Uri;

/** A file attached to a bug report, by its content uri. */
public final class Attachment {
    public final Uri uri;

    public Attachment(Uri uri) {
        this.uri = uri;
    }
}
