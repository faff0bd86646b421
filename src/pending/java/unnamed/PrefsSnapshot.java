/*
 * Pairs a SharedPreferences instance with a set of keys; it only holds both values.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {

    public PrefsSnapshot(SharedPreferences sharedPreferences, Set set) {
        this.prefs = sharedPreferences;
        this.keys = set;
    }
    
    public final SharedPreferences prefs;
    public final Set keys;
    
}
