/*
 * Packs many unrelated one-argument functions into one qo2 implementation. classId is fixed at
 * construction and picks the branch of invoke, so every call on one instance runs the same branch.
 * Each branch casts the argument to the type it expects, so a wrong type throws
 * ClassCastException. Side-effect branches return mf7.a, and case 1 returns null. The other
 * branches return a converted value, a Boolean character test, a String or a new object.
 */
package unnamed;

import ist.composable.fontstore.data.db.InstalledFont;
import ist.composable.fontstore.ui.InstalledFontsScreenKt;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ActionDispatcher2 implements qo2 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 28 reaches the default branch, which
     * does the same work as case 28.
     */
    public final int classId;

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0: {
                Wrapper wrapper = (Wrapper) obj;
                // getClass() only forces a NullPointerException on a null argument, and later
                // branches use the same idiom.
                wrapper.getClass();
                return Converters.convert(wrapper.get());
            }
            case 1: {
                final Store store = (Store) obj;
                // Once the loop ends, countKey receives the number of set entries that were kept,
                // or is removed when none were kept.
                Keys keys = TokenUtils.countKey;
                Map entries = store.getEntries();
                final Map map = store.index;
                // Counts the set-valued entries that still contain the current stamp.
                long j = 0;
                // Set entries holding the current stamp are trimmed to that stamp; the others are removed.
                for (final Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        final Keys keys2 = (Keys) entry.getKey();
                        final Set set = (Set) entry.getValue();
                        // The stamp is recomputed for each entry from the current time.
                        final String formatTimestamp = TokenUtils.formatTimestamp(System.currentTimeMillis());
                        if (set.contains(formatTimestamp)) {
                            Object[] elements = {formatTimestamp};
                            HashSet current = new HashSet<>(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!current.add(element)) {
                                ArgumentChecks.fail(element, "duplicate element: ");
                                return null;
                            }
                            long j2 = j + 1;
                            // Any other stamps in the set are dropped, so the entry keeps only the
                            // current one in an unmodifiable set.
                            store.put(keys2, Collections.unmodifiableSet(current));
                            j = j2;
                        } else {
                            keys2.getClass();
                            store.prune();
                            map.remove(keys2);
                        }
                    }
                }
                // For example, three set entries of which one holds the current stamp give j = 1,
                // so countKey is stored as 1L. If none holds it, countKey is pruned and removed
                // like the stale entries.
                if (j == 0) {
                    keys.getClass();
                    store.prune();
                    map.remove(keys);
                    return null;
                }
                store.put(keys, Long.valueOf(j));
                return null;
            }
            case 2: {
                ws1 drawScope = (ws1) obj;
                drawScope.getClass();
                float radius = drawScope.e0(2.5f);
                float spacing = drawScope.e0(9.0f);
                // The low 32 bits of e() are read as a float and scaled by 0.7 to give the shared
                // y coordinate.
                float f3 = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) * 0.7f;
                // Three marks spaced around the horizontal centre; the first one is fully opaque.
                for (int i = 0; i < 3; i++) {
                    // x is half of the float in the high 32 bits plus (i - 1) times spacing, so
                    // with a half value of 50 and a spacing of 9 the marks sit at 41, 50 and 59. x
                    // and y are packed as high and low 32-bit float halves.
                    ws1.k0(drawScope, ColorDefaults.withAlpha(ColorDefaults.baseColor, i == 0 ? 1.0f : 0.5f), radius,
                            (long) Float.floatToRawIntBits((i - 1) * spacing
                            + Float.intBitsToFloat((int) (drawScope.e() >> 32)) / 2.0f) << 32
                            | Float.floatToRawIntBits(f3) & 4294967295L, null, 120);
                }
                return mf7.a;
            }
            case 3:
                ((HttpURLConnection) obj).getClass();
                return mf7.a;
            case 4: {
                final byte byteValue = (byte) obj;
                // Gives two lowercase hex digits, and negative bytes print unsigned, so (byte) -1
                // becomes "ff" and 10 becomes "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) byteValue}, 1));
            }
            case 5:
                Wrapper wrapper2 = (Wrapper) obj;
                wrapper2.getClass();
                // Does the same conversion as case 0.
                return Converters.convert(wrapper2.get());
            case 6:
                ListenerHelper.attach((Listener) obj, 0);
                return mf7.a;
            case 7:
                // Cases 7 and 8 both attach with 1, and case 6 attaches with 0.
                ListenerHelper.attach((Listener) obj, 1);
                return mf7.a;
            case 8:
                ListenerHelper.attach((Listener) obj, 1);
                return mf7.a;
            case 9:
                DrawTarget drawTarget = (DrawTarget) obj;
                drawTarget.getClass();
                ((ShapeNode) drawTarget).setFlag(1);
                return mf7.a;
            case 10:
                obj = (nn4) obj;
                return mf7.a;
            case 11:
                obj = (c15) obj;
                return mf7.a;
            case 12: {
                tm3 layout = (tm3) obj;
                layout.getClass();
                // Widens the packed extent by 300 on each horizontal side, so high and low halves
                // of 200 and 80 give (-300, 0, 500, 80).
                return new yr5(-300.0f, 0.0f, ((int) (layout.l() >> 32)) + 300.0f, (int) (layout.l() & 4294967295L));
            }
            case 13:
                obj = (nn4) obj;
                return mf7.a;
            case 14:
                return InstalledFontsScreenKt.fontIdKey((InstalledFont) obj);
            case 15:
                // Cases 15 and 16 both test for '-', and cases 18 and 19 both test for ':'.
                char c = (char) obj;
                return c == '-';
            case 16:
                c = (char) obj;
                return c == '-';
            case 17: {
                c = (char) obj;
                return c == 'T' || c == 't';
            }
            case 18:
                c = (char) obj;
                return c == ':';
            case 19:
                c = (char) obj;
                return c == ':';
            case 20:
                c = (char) obj;
                // ':' directly follows '9', so this accepts only the ASCII digits '0' to '9'.
                return '0' <= c && c < ':';
            case 21:
                ElementRegistry elementRegistry = (ElementRegistry) obj;
                elementRegistry.getClass();
                DefaultLocalProvider defaultLocalProvider = new DefaultLocalProvider(10);
                // Each of the five names gets its own factory built on a provider numbered 10 to
                // 14, registered in a fixed order.
                ElementRegistry.register(elementRegistry, "JsonPrimitive", new ElementFactory(defaultLocalProvider));
                DefaultLocalProvider defaultLocalProvider2 = new DefaultLocalProvider(11);
                ElementRegistry.register(elementRegistry, "JsonNull", new ElementFactory(defaultLocalProvider2));
                DefaultLocalProvider defaultLocalProvider3 = new DefaultLocalProvider(12);
                ElementRegistry.register(elementRegistry, "JsonLiteral", new ElementFactory(defaultLocalProvider3));
                DefaultLocalProvider defaultLocalProvider4 = new DefaultLocalProvider(13);
                ElementRegistry.register(elementRegistry, "JsonObject", new ElementFactory(defaultLocalProvider4));
                DefaultLocalProvider defaultLocalProvider5 = new DefaultLocalProvider(14);
                ElementRegistry.register(elementRegistry, "JsonArray", new ElementFactory(defaultLocalProvider5));
                return mf7.a;
            case 22: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                yh3 jsonValue = (yh3) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The result is the key text as JsonStringWriter writes it, then a colon, then the
                // value's toString form.
                JsonStringWriter.writeString(str, sb);
                sb.append(':');
                sb.append(jsonValue);
                return sb.toString();
            }
            case 23: {
                return ConfigLoader.load((ConfigSource) obj);
            }
            case 24:
                return KlipyClient.noOpProgress((Float) obj);
            case 25: {
                return KlipyClient.configureJson((ConfigSource) obj);
            }
            case 26: {
                Throwable th = (Throwable) obj;
                th.getClass();
                // Returns null when the throwable has no cause. Case 27 behaves the same.
                return th.getCause();
            }
            case 27: {
                Throwable th2 = (Throwable) obj;
                th2.getClass();
                return th2.getCause();
            }
            case 28: {
                ((TimedSource) obj).getClass();
                // Reads the default clock at call time, so each call yields a fresh holder.
                return new TimestampHolder(ClockSource.readClock(ClockDefaults.defaultClock));
            }
            default: {
                ((TimedSource) obj).getClass();
                return new TimestampHolder(ClockSource.readClock(ClockDefaults.defaultClock));
            }
        }
    }

    /**
     * The TokenUtils argument is not stored, and this constructor always selects case 1.
     */
    public ActionDispatcher2(TokenUtils tokenUtils) {
        this.classId = 1;
    }

    public ActionDispatcher2(int i) {
        this.classId = i;
    }
}
