/*
 * Runs one of many small actions chosen by the integer code given at construction, applying it to
 * the single captured target object. Each case casts the target to the type it expects, so the
 * code and the target's type must match or the cast fails. A case returns its computed value, or
 * Unit when it acts only by side effect. Any throwable, checked or not, is caught around the
 * switch and rethrown unchanged through sneakyThrow, so callers see the original exception.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.ink.brush.behavior.ResponseNodeNative;
import androidx.ink.storage.StrokeInputBatchSerializationNative;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class ActionLambda3 implements Function0 {
    public final int classId;
    public final Object target;

    /**
     * Shortcut for code 2, which shows an interstitial ad for the given activity with the
     * font-download source; a null activity makes the call do nothing.
     */
    public ActionLambda3(Activity activity) {
        this.classId = 2;
        this.target = activity;
    }

    public ActionLambda3(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        try {
            int i = this.classId;
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            Object obj2 = null;
            switch (i) {
                // Reads the entry's stored action and runs it; the stored value must itself be a
                // Function0.
                case 0:
                    ((Function0) ((ItemEntry) obj).action.getValue()).invoke();
                    return unit;
                case 1:
                    ((SearchState) obj).query.setValue("");
                    return unit;
                case 2:
                    Activity activity = (Activity) obj;
                    FontSource fontSource = FontSource.FontDownload;
                    if (activity != null) {
                        InterstitialAdManager.showAd(activity, fontSource);
                    }
                    return unit;
                // Collects locations visible to the class loader: each file-protocol URL from the
                // first lookup becomes a pair of the content source and its key, and each jar that
                // holds a manifest becomes an opened archive paired with ScanInput.ROOT.
                case 3:
                    ScanInput scanInput = (ScanInput) obj;
                    ClassLoader classLoader = scanInput.classLoader;
                    ContentSource contentSource = scanInput.contentSource;
                    ArrayList<URL> list = Collections.list(classLoader.getResources(""));
                    ArrayList arrayList = new ArrayList();
                    for (URL url : list) {
                        Pair pair = null;
                        // URLs on any other protocol are skipped, so a loader with no file URLs
                        // adds nothing to this list.
                        if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                            pair = new Pair(contentSource, ContentKeys.fromFile(new File(url.toURI())));
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    ArrayList<URL> list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url : list2) {
                        String url2 = url.toString();
                        int separatorIndex;
                        Pair pair = null;
                        // For a manifest URL such as jar:file:/lib/a.jar!/META-INF/MANIFEST.MF,
                        // the '!' marks where the jar path ends; URLs without the jar:file: prefix
                        // or without a '!' are skipped.
                        if (StringPrefixKt.startsWith(url2, "jar:file:", false) && (separatorIndex = StringChecks.indexOf(url2, "!", 6)) != -1) {
                            // Dropping the first four characters removes jar:, leaving
                            // file:/lib/a.jar, which URI.create and File turn back into a path on
                            // disk.
                            String substring = url2.substring(4, separatorIndex);
                            pair = new Pair(FontLoader.openArchive(ContentKeys.fromFile(new File(URI.create(substring))), contentSource, new ValueConverter(9)), ScanInput.ROOT);
                        }
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    // Returns the jar pairs and the file pairs joined into one collection.
                    return CollectionUtils.plus(arrayList2, arrayList);
                case 4:
                    return ResponseNodeNative.a.create(((EasingFunction) obj).toArray());
                case 5:
                    ((Runnable) obj).run();
                    return unit;
                case 6:
                    // Runs the callable and returns its result; a checked exception escapes
                    // through the outer catch unchanged.
                    return ((Callable) obj).call();
                case 7:
                    // Reports true only when the loader finds both WindowExtensionsProvider and
                    // WindowExtensions and getWindowExtensions is public and returns exactly
                    // WindowExtensions; a missing class or method throws rather than returning
                    // false.
                    ClassLoader holderClassLoader = ((ClassLoaderHolder) obj).classLoader;
                    Class<?> loadClass = holderClassLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method declaredMethod = loadClass.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> loadClass2 = holderClassLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    boolean isValid = false;
                    if (declaredMethod.getReturnType().equals(loadClass2) && Modifier.isPublic(declaredMethod.getModifiers())) {
                        isValid = true;
                    }
                    return Boolean.valueOf(isValid);
                case 8:
                    // Saves the current value with the scope's saver; a null value goes to
                    // Logger5.fail instead and no save happens.
                    SaverScope saverScope = (SaverScope) obj;
                    Saver saver = saverScope.saver;
                    Object obj3 = saverScope.value;
                    if (obj3 != null) {
                        obj2 = saver.save(saverScope, obj3);
                    } else {
                        Logger5.fail("Value should be initialized");
                    }
                    return obj2;
                case 9:
                    // Lets the writer fill a fresh bundle and returns it, or null when there is no
                    // writer or it wrote nothing.
                    BundleWriter bundleWriter = ((ValueHolder3) obj).writer;
                    if (bundleWriter != null) {
                        Bundle bundle = ExposureIconCache.bundleOf(new Pair[0]);
                        bundleWriter.write(bundle);
                        obj2 = bundle.isEmpty() ? null : bundle;
                    }
                    return obj2;
                case 10:
                    return ItemVisitor.fromOwner((ViewModelStoreOwner) obj);
                case 11:
                    // Registers an observer on the host's own lifecycle, handing the host to that
                    // observer.
                    LifecycleSource lifecycleSource = (LifecycleHost) obj;
                    lifecycleSource.getLifecycle().addObserver(new OwnerLifecycleObserver(0, lifecycleSource));
                    return unit;
                case 12:
                    // Reads the style stored under StyleProvider.key for this node and keeps it on
                    // the node, deriving a StyleModel from its four parts, or null when no style
                    // is found.
                    StickerNode stickerNode = (StickerNode) obj;
                    StyleInfo styleInfo = (StyleInfo) EditorScreen.readLocal(stickerNode, StyleProvider.key);
                    stickerNode.styleInfo = styleInfo;
                    StyleModel styleModel = null;
                    if (styleInfo != null) {
                        styleModel = new StyleModel(styleInfo.first, styleInfo.second, styleInfo.third, styleInfo.fourth);
                    }
                    stickerNode.styleModel = styleModel;
                    return unit;
                case 13:
                    // Copies the source's current time into the holder, or 0 when there is no
                    // source.
                    TimedHolder timedHolder = (TimedHolder) obj;
                    SourceFlow sourceFlow = timedHolder.source;
                    timedHolder.time = sourceFlow != null ? ((Number) sourceFlow.timeState.getValue()).longValue() : 0L;
                    return unit;
                case 14:
                    return obj;
                case 15:
                    ContentHolder contentHolder = (ContentHolder) obj;
                    return ContentRenderer.render(contentHolder, contentHolder.content);
                case 16:
                    // Maps the stored packed offset only when it differs from the fixed constant
                    // and PackedValue does not flag it invalid; otherwise returns null.
                    OffsetHolder offsetHolder = (OffsetHolder) obj;
                    MutableState state = offsetHolder.offsetState;
                    if (((PackedValue) state.getValue()).value != 9205357640488583168L && !PackedValue.isInvalid(((PackedValue) state.getValue()).value)) {
                        obj2 = offsetHolder.mapper.map(((PackedValue) state.getValue()).value);
                    }
                    return obj2;
                case 17:
                    // Compiles the holder's SQL text against its database, which must be a
                    // Repository.
                    StatementHolder statementHolder = (StatementHolder) obj;
                    String sql = statementHolder.sql();
                    return ((Repository) statementHolder.database).compileStatement(sql);
                case 18:
                    return ((ValueBox) obj).value;
                case 19:
                    // Calls onDismiss, if set, only while the dismissed state is still false.
                    VisibilityHolder visibilityHolder = (VisibilityHolder) obj;
                    if (!((Boolean) visibilityHolder.dismissed.getValue()).booleanValue()) {
                        Function0 function0 = visibilityHolder.onDismiss;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                    return unit;
                case 20:
                    ((CancellableContinuationHandle) obj).cancelIfActive();
                    return Boolean.TRUE;
                case 21:
                    // Delivers pending change sets: under the lock, if no dispatch is already
                    // running, it marks dispatching, calls each entry's onChanged once per element
                    // in its changes set, then clears that set. The flag is reset in finally so a
                    // throwing callback does not block later dispatches. The outer loop repeats
                    // until hasPending reports nothing left, so changes queued during delivery are
                    // handled before returning.
                    PendingHolder pendingHolder = (PendingHolder) obj;
                    while (true) {
                        synchronized (pendingHolder.lock) {
                            if (!pendingHolder.dispatching) {
                                pendingHolder.dispatching = true;
                                try {
                                    Object[] objArr = pendingHolder.entries.content;
                                    int i2 = pendingHolder.entries.size;
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        PendingEntry pendingEntry = (PendingEntry) objArr[i3];
                                        EventHandlerSink eventHandlerSink = pendingEntry.changes;
                                        Function1 function1 = pendingEntry.onChanged;
                                        Object[] objArr2 = eventHandlerSink.elements;
                                        long[] jArr = eventHandlerSink.metadata;
                                        // length is the index of the last metadata word to scan; a
                                        // metadata array shorter than two words leaves it negative
                                        // and nothing is visited.
                                        int length = jArr.length - 2;
                                        if (length >= 0) {
                                            int i4 = 0;
                                            // Walks the metadata words eight slots at a time and visits the occupied slots.
                                            while (true) {
                                                long j = jArr[i4];
                                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                                    // Slots to read in this word: while i4 is below
                                                    // length, i4 - length is negative, its complement's
                                                    // sign bit is 0 and the result is 8; on the last
                                                    // word i4 equals length, the complement of 0 is -1,
                                                    // the shift gives 1 and only 7 slots are read.
                                                    int i5 = 8 - ((~(i4 - length)) >>> 31);
                                                    for (int i6 = 0; i6 < i5; i6++) {
                                                        // A low byte below 128 marks a full slot; the
                                                        // element index is the word index times eight plus
                                                        // the slot number, so word 2 slot 3 is element 19.
                                                        if ((255 & j) < 128) {
                                                            function1.invoke(objArr2[(i4 << 3) + i6]);
                                                        }
                                                        j >>= 8;
                                                    }
                                                    // Only the last word reads fewer than eight slots,
                                                    // so a short count ends the scan.
                                                    if (i5 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i4 != length) {
                                                    i4++;
                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                        eventHandlerSink.clear();
                                    }
                                } finally {
                                    pendingHolder.dispatching = false;
                                }
                            }
                        }
                        // Checked outside the lock; if another thread held the dispatch, this loop
                        // keeps retrying until nothing is pending.
                        if (!pendingHolder.hasPending()) {
                            return unit;
                        }
                    }
                case 22:
                    return ((ValueWrapper) obj).value;
                case 23:
                    GzipBuffer gzipBuffer = (GzipBuffer) obj;
                    // Decodes stroke input from the buffer's bytes, passing the number of bytes in
                    // use.
                    return StrokeInputBatchSerializationNative.a.createFromProto(gzipBuffer.data, gzipBuffer.length);
                case 24:
                    // Drops the job reference, calls the three invalidation helpers on the holder
                    // and reports true; code 28 does the same for a SessionState.
                    StateHolder stateHolder = (StateHolder) obj;
                    stateHolder.job = null;
                    Cleanup.invalidate(stateHolder);
                    OutcomeKt.invalidateMeasurement(stateHolder);
                    ListUtils3.invalidateDraw(stateHolder);
                    return Boolean.TRUE;
                case 25:
                    PendingIntent actionIntent = ((RemoteAction) obj).getActionIntent();
                    // From API 34 the send carries an options bundle. On every level a cancelled
                    // intent is only logged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            actionIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    } else {
                        try {
                            actionIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    }
                    return unit;
                case 26:
                    NodeBase nodeBase = (AttachedNode) obj;
                    // Resolves a value only for an attached node; a detached node gets
                    // NodeDefaults.NONE.
                    return nodeBase.isAttached ? ShadowsIconCache.resolve(nodeBase) : NodeDefaults.NONE;
                case 27:
                    return new Timestamp(((Clock) obj).now());
                case 28:
                    SessionState sessionState = (SessionState) obj;
                    sessionState.job = null;
                    Cleanup.invalidate(sessionState);
                    OutcomeKt.invalidateMeasurement(sessionState);
                    ListUtils3.invalidateDraw(sessionState);
                    return Boolean.TRUE;
                default:
                    // Any code not listed above flips the toggle by passing the negation of the
                    // current checked flag to onToggle.
                    ContentNode contentNode = (ContentNode) obj;
                    contentNode.onToggle.invoke(Boolean.valueOf(!contentNode.checked));
                    return unit;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the wrapped calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
