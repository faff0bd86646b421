package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Takes the images shared into the app (ACTION_SEND / SEND_MULTIPLE of image/*) and keeps them for the home to import. */
public final class IntentHandler {
    public static final IntentHandler INSTANCE = new IntentHandler();
    /** The shared image URIs still waiting to be imported (empty when none). */
    public static final AtomicInt sharedImages = new AtomicInt(Collections.emptyList());

    private IntentHandler() {}

    public static void handle(Activity activity, Intent intent) {
        if (intent == null || intent.getType() == null || !intent.getType().startsWith("image/")) return;
        List<Uri> uris = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            if (uri != null) uris.add(uri);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
            if (list != null) uris.addAll(list);
        }
        if (!uris.isEmpty()) sharedImages.setValue(uris);
    }

    /** The shared images this start hands off to the editor, or null when there are none. */
    public static List<Uri> getPendingIntent(Activity activity) {
        List<?> uris = (List<?>) sharedImages.getValue();
        return uris.isEmpty() ? null : (List<Uri>) uris;
    }
}
