package unnamed;

import android.content.Context;

/** Stand-in for Firebase's app setup (FirebaseApp.initializeApp): there is no Firebase project here. */
public final class AppSetup {
    public static boolean done;

    private AppSetup() {}

    public static void setup(Context context) {
        done = true;
    }
}
