/*
 * Holds two static zzguz instances built from ':' and '*' char matchers, plus a mutable index, an
 * offset and an item list.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguz;

import java.util.ArrayList;

public final class TokenParser {
    public static final zzguz colonSplitter = zzguz.a(new SingleCharMatcher(':'));
    public static final zzguz starSplitter = zzguz.a(new SingleCharMatcher('*'));
    public int index;
    public final ArrayList items = new ArrayList();
    public int offset = 0;


}
