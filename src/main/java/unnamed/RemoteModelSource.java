package unnamed;

import android.content.Context;

/** The eraser model from the model server: the manifest URL that names the latest Android model. */
public final class RemoteModelSource implements ModelSource {
    public static final String MANIFEST_URL = "https://models.example/lama/latest-android.json";
    public final Context context;

    public RemoteModelSource(Context context) {
        this.context = context;
    }
}
