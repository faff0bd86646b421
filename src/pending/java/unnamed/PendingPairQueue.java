/*
 * Reads the head of the string queue held in a PairStore and parses it into a PendingPair without
 * removing it. The peek runs under the queue's own lock, nested inside this object's lock from the
 * synchronized method. A null or empty head, or one that does not split into exactly two parts,
 * gives null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingPairQueue {

    public static WeakReference instance;
    public final ScheduledThreadPoolExecutor executor;
    public PairStore store;

    public PendingPairQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }

    public final synchronized PendingPair peekPair() {
        PairStore store = this.store;
        String firstPairString;
        synchronized ((ArrayDeque) store.queue) {
            firstPairString = (String) ((ArrayDeque) store.queue).peek();
        }
        Pattern pattern = PendingPair.FORMAT_PATTERN;
        PendingPair firstPair = null;
        if (!TextUtils.isEmpty(firstPairString)) {
            // stored entries are two parts joined by '!'
            String[] split = firstPairString.split("!", -1);
            // A limit of -1 keeps trailing empty parts: "a!b" and "a!" give pairs (the second with
            // an empty part), while "a!b!c" has three parts and gives null.
            if (split.length == 2) {
                firstPair = new PendingPair(split[0], split[1]);
            }
        }
        return firstPair;
    }
}
