/*
 * Implements many unrelated listener and callback interfaces in one class that holds a single
 * delegate object. Each method casts that delegate to the type its own role needs, so an instance
 * only serves the methods that match what its constructor, getInstance or setEventReceiver stored.
 * Calling any other method fails with ClassCastException. The roles include forwarding view calls
 * to an ad frame layout, billing connection callbacks, packed-float path transforms, a name/value
 * list kept in an ArrayList, parcel reads, track labels built from Resources, ad callbacks and
 * analytics breadcrumbs. Static state is a lazily created instance guarded by lock and a shared
 * pool.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.graphics.surface.SurfaceControlCompat;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.welmero.instagrids.R;

import ist.composable.purchase.data.BillingManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class WrapperAdapter
implements AdComponentViewParentApi,
BillingClientStateListener,
AnalyticsReceiver,
ImageSource,
SurfaceControlCompat.TransactionCommittedListener,
ContinuationHandler,
SuccessContinuation,
ImageRequestListener,
Provider2,
MediaViewListener,
ResultListener,
DeliveryPoint,
PAGAppOpenAdInteractionListener {

    /**
     * Created on the first getInstance call and only assigned while lock is held.
     */
    public static WrapperAdapter instance;
    public static final Object lock = new Object();
    /**
     * Shared by every instance built with an unlisted kind, where it is the second factory in the
     * composite.
     */
    public static final ObjectPool pool = new ObjectPool(20);
    /**
     * The only per-instance state. Its runtime type decides which methods work, and a mismatch
     * throws ClassCastException at the cast.
     */
    public Object delegate;

    /**
     * Posts a CallableTask holding the callable and the completion source, then returns the
     * source's task at once without waiting for the posted work.
     */
    public static Task2 runAsTask(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        MiscUtils.postOnMainThread(1, new CallableTask(callable, taskCompletionSource, 6));
        return taskCompletionSource.a;
    }

    /**
     * Produces an object with "name" set to str and "parameters" holding one entry per bundle key.
     * For example, a bundle {count=3} with name "open" gives
     * {"name":"open","parameters":{"count":3}}. JSONObject.put can throw JSONException, for
     * example on a non-finite double.
     */
    public static String bundleToJson(Bundle bundle, String str) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONObject jSONObject = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject.put(str2, bundle.get(str2));
        }
        obj.put("name", str);
        obj.put("parameters", jSONObject);
        return obj.toString();
    }

    /**
     * getDuration packs two floats into one long: the high 32 bits hold the first float and the
     * low 32 bits the second. Flag bit 4 replaces f with the high float and bit 8 replaces f2 with
     * the low float. For example, with i = 4 and a packed first float of 100, the rectangle is (0,
     * 0, 100, f2).
     */
    public static void setSizeOrDefault(WrapperAdapter g, float f, float f2, int i) {
        ServiceHelper serviceHelper = (ServiceHelper) g.delegate;
        g.setRectangle(0.0F, 0.0F,
                (i & 4) != 0 ? Float.intBitsToFloat((int) (serviceHelper.getDuration() >> 32)) : f,
                (i & 8) != 0 ? Float.intBitsToFloat((int) (serviceHelper.getDuration() & 0xFFFFFFFFL)) : f2, 1);
    }

    // Picks the backing store for the given kind.
    public WrapperAdapter(int kind) {
        switch (kind) {
            case 16:
                this.delegate = new ConcurrentHashMap<>(16);
                return;
            case 21:
                this.delegate = new ArrayList<>(20);
                return;
            case 22:
                this.delegate = new AtomicReference<>(null);
                return;
            case 26:
                // The third argument true makes iteration run from least to most recently accessed
                // entry, not by insertion order.
                this.delegate = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                {
                    int mode = RuntimeConfig.mode;
                    InfoFactory[] factories = {DefaultInfoFactory.INSTANCE, pool};
                    CompositeInfoFactory composite = new CompositeInfoFactory(factories);
                    this.delegate = composite;
                    return;
                }
        }
    }

    public WrapperAdapter(Object delegate_) {
        delegate = delegate_;
    }

    public WrapperAdapter(EmptyMarker ey) {
        delegate = null;
    }

    /**
     * Leaves delegate null until getInstance or setEventReceiver assigns it.
     */
    public WrapperAdapter() {
    }

    public static WrapperAdapter getInstance() {
        WrapperAdapter adapter;
        // Locking on lock makes sure concurrent first callers all get the same instance and start
        // only one handler thread.
        synchronized (lock) {
            adapter = instance;
            if (adapter == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // HandlerThread.getLooper blocks until the started thread has prepared its looper,
                // so the handler built next always has a live looper.
                Looper looper = handlerThread.getLooper();
                adapter = new WrapperAdapter();
                zza handler = new zza(looper);
                Looper.getMainLooper();
                adapter.delegate = handler;
                instance = adapter;
            }
        }
        return adapter;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Publishes not-ready and the Disconnected state on the manager's observables first, then
        // asks the manager to schedule a reconnect.
        Log.d("_TAG_", "BillingManager: onBillingServiceDisconnected");
        BillingManager billingManager = (BillingManager) this.delegate;
        ObservableValue mutableLiveData = billingManager._isBillingReady;
        Boolean bool = Boolean.FALSE;
        ExportJobHandle md = (ExportJobHandle) mutableLiveData;
        md.getClass();
        md.setValue((Object) null, bool);
        ExportJobHandle md2 = (ExportJobHandle) billingManager._billingState;
        md2.getClass();
        md2.setValue((Object) null, DisconnectedState.INSTANCE);
        billingManager.scheduleReconnect();
    }

    /**
     * The delegate's callback gets the rotation about the pivot packed in j (x in the high 32
     * bits, y in the low 32 bits), not about the origin: it translates to the pivot, rotates by f
     * degrees or units as the callback defines, then translates back. For a pivot (10, 20) the
     * calls are translate(10, 20), rotate(f), translate(-10, -20). Dropping the last translate
     * would leave the content shifted by the pivot.
     */
    public void scaleAroundPivot(long j, float f) {
        PathOps callback = ((ServiceHelper) this.delegate).getCallback();
        int i = (int) (j >> 32);
        float intBitsToFloat = Float.intBitsToFloat(i);
        int i2 = (int) (j & 0xFFFFFFFFL);
        callback.translate(intBitsToFloat, Float.intBitsToFloat(i2));
        callback.rotate(f);
        callback.translate(-Float.intBitsToFloat(i), -Float.intBitsToFloat(i2));
    }

    /**
     * Same pivot wrapping as scaleAroundPivot, with scale(f, f2) between the two translations, so
     * the point at the pivot stays fixed while the rest scales.
     */
    public void translateAroundPivot(float f, float f2, long j) {
        PathOps callback = ((ServiceHelper) this.delegate).getCallback();
        int i = (int) (j >> 32);
        float intBitsToFloat = Float.intBitsToFloat(i);
        int i2 = (int) (j & 0xFFFFFFFFL);
        callback.translate(intBitsToFloat, Float.intBitsToFloat(i2));
        callback.scale(f, f2);
        callback.translate(-Float.intBitsToFloat(i), -Float.intBitsToFloat(i2));
    }

    /**
     * Writes the message as a protobuf group: a start tag with wire type 3, the serialized body,
     * then an end tag with wire type 4 and the same field number. The tags must match or a reader
     * cannot find where the group ends.
     */
    public void writeMessage(int i, Object obj, Serializer l) throws IOException {
        CodedWriter codedOutputStreamWriter = (CodedWriter) this.delegate;
        Message message = (Message) obj;
        codedOutputStreamWriter.writeTag(i, 3);
        l.serialize(message, codedOutputStreamWriter.output);
        codedOutputStreamWriter.writeTag(i, 4);
    }

    /**
     * Runs inside the current snapshot state and restores the previous state in finally, even if a
     * callback throws. The items come from items once the state is ready and otherwise from the
     * lazy value. A null result gives an empty list. Each (index, packed constraints) pair
     * returned for i becomes one callback result, and every call gets a StatefulLambda that shares
     * one counter starting at 1.
     */
    public ArrayList buildItems(int i) {
        ArrayList arrayList = new ArrayList();
        ItemListState listState = (ItemListState) this.delegate;
        ResultState snapshot = ComposeUtilKt.current();
        StateObserver observer = snapshot != null ? snapshot.getObserver() : null;
        ResultState previous = ComposeUtilKt.enter(snapshot);
        try {
            LazyItems lazyItems = listState.ready ? listState.items : (LazyItems) listState.itemsLazy.getValue();
            if (lazyItems != null) {
                MutableIntValue counter = new MutableIntValue();
                counter.value = 1;
                List list = (List) lazyItems.method.invoke(i);
                int size = ((Collection) list).size();
                for (int i2 = 0; i2 < size; i2++) {
                    ValuePair pair = (ValuePair) list.get(i2);
                    ItemFactory callback = listState.callback;
                    int index = ((Number) pair.first).intValue();
                    long constraints = ((PackedConstraints) pair.second).value;
                    StateSaver saver = ItemListState.saver;
                    arrayList.add(callback.invoke(index, constraints, false, new StatefulLambda(null, counter = counter, list, i, lazyItems)));
                }
            }
            return arrayList;
        } finally {
            ComposeUtilKt.restore(snapshot, previous, observer);
        }
    }

    /**
     * This method and the other AdComponentViewParentApi overrides pass straight through to the
     * frame layout's access$ accessors, which reach that layout's own inherited view behaviour.
     */
    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.delegate, view, i, layoutParams);
    }

    /**
     * Resumes the delegate continuation with the throwable wrapped in Failure, so the waiting
     * caller sees it as an error result.
     */
    @Override
    public void completeWithError(ApiCall rf, Throwable e) {
        ((Resumable) this.delegate).resumeWith(new Failure(e));
    }

    @Override
    public void completeWithResponse(ApiCall rf, ApiResponse fz) {
        Resumable continuation = (Resumable) this.delegate;
        // A response that is not successful resumes with a Failure wrapping the whole response,
        // and its body is never read.
        if (!fz.raw.successful) {
            ResponseWrapper responseWrapper = new ResponseWrapper(fz);
            continuation.resumeWith(new Failure(responseWrapper));
            return;
        }
        Object obj = fz.body;
        if (obj == null) {
            ApiRequest request = rf.getRequest();
            // getClass serves only as a null check, so a missing request or a missing MethodHolder
            // tag throws NullPointerException here instead of later.
            request.getClass();
            ClassRef classRef = Class2.of(MethodHolder.class);
            Object obj2 = Holder2.javaClass(classRef).cast(request.tags.get(classRef));
            obj2.getClass();
            MethodHolder methodHolder = (MethodHolder) obj2;
            Class declaringClass = methodHolder.service;
            Method method = methodHolder.method;
            // Uses the service class and method recorded in the request's MethodHolder tag to name
            // the call whose declared non-null body came back null.
            NullResponseException nullResponseException = new NullResponseException("Response from " + declaringClass.getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
            continuation.resumeWith(new Failure(nullResponseException));
            return;
        }
        continuation.resumeWith(obj);
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.delegate, view);
    }

    /**
     * Builds the label from the language's display name plus role labels and falls back to the
     * track's own label, then to "". A null, empty or "und" language contributes nothing. For
     * example, language "fr" under an English display locale with no role flags yields "French".
     */
    public String getTrackLabel(Track bl) {
        String displayName;
        String displayName2;
        String str = bl.language;
        String str2 = bl.label;
        if (TextUtils.isEmpty(str) || "und".equals(str)) {
            displayName = "";
        } else {
            Locale mForLanguageTag = Locale.forLanguageTag(str);
            // From API 24 the DISPLAY category locale is used, because that category only exists
            // from that level.
            Locale locale = Util.sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            String displayName3 = mForLanguageTag.getDisplayName(locale);
            if (!TextUtils.isEmpty(displayName3)) {
                try {
                    // offsetByCodePoints(0, 1) keeps a surrogate pair together, so the first
                    // character is capitalized whole and never split.
                    String substring = displayName3.substring(0, displayName3.offsetByCodePoints(0, 1));
                    String upperCase = substring.toUpperCase(locale);
                    String substring2 = displayName3.substring(substring.length());
                    StringBuilder sb = new StringBuilder(substring2.length() + upperCase.length());
                    sb.append(upperCase);
                    sb.append(substring2);
                    displayName2 = sb.toString();
                } catch (IndexOutOfBoundsException e) {
                    // If the name cannot be split by code point, it is used unchanged instead of
                    // failing the whole label.
                    displayName2 = displayName3;
                }
                displayName = displayName2;
            } else {
                displayName = "";
            }
        }
        String joinNonEmpty = joinNonEmpty(displayName, getRoleLabel(bl));
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            return joinNonEmpty;
        }
        return !TextUtils.isEmpty(str2) ? str2 : "";
    }

    /**
     * Skips empty parts. The first non-empty part is taken as is, and each later one is merged
     * with the text so far through the exo_item_list format string. For example, ("", "English",
     * "Commentary") returns that format applied to "English" and "Commentary". A null part throws
     * NullPointerException at length().
     */
    public String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) this.delegate).getString(R.string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }

    @Override
    public Type getResponseType() {
        return (Type) this.delegate;
    }

    /**
     * Flag bits 2, 4 and 8 add the alternate, supplementary and commentary labels in that order.
     * The mask 1088 (64 | 1024) adds the closed-captions label when either bit is set. Other bits
     * add nothing.
     */
    public String getRoleLabel(Track bl) {
        Resources resources = (Resources) this.delegate;
        int i = bl.roleFlags;
        String stringRolesPartially = (i & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((i & 4) != 0) {
            stringRolesPartially = joinNonEmpty(stringRolesPartially, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            stringRolesPartially = joinNonEmpty(stringRolesPartially, resources.getString(R.string.exo_track_role_commentary));
        }
        return (i & 1088) != 0 ? joinNonEmpty(stringRolesPartially, resources.getString(R.string.exo_track_role_closed_captions)) : stringRolesPartially;
    }

    public void translate(float f, float f2) {
        ((ServiceHelper) this.delegate).getCallback().translate(f, f2);
    }

    /**
     * Returns null for every request.
     */
    @Override // unnamed.ImageSource
    public ImageResult getCachedImage(ImageRequest b) {
        return null;
    }

    /**
     * Each call builds a new Wrapper around the Source held in the delegate holder.
     */
    @Override
    public Object get() {
        Source bufferedSource = ((Source) ((Holder) this.delegate).value);
        return new Wrapper(bufferedSource);
    }

    /**
     * The list alternates name, value, name, value, and a case-insensitive name match removes both
     * slots. Stepping i back by 2 makes the loop recheck the same index, which now holds the next
     * pair. For example, [a,1,A,2,b,3] with "a" becomes [b,3]. A null name throws at getClass.
     */
    public void removePair(String str) {
        str.getClass();
        ArrayList arrayList = (ArrayList) this.delegate;
        for (int i = 0; i < arrayList.size(); i += 2) {
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
        }
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.delegate);
    }

    /**
     * Both arguments must be non-null. Only the name is validated before the pair is appended,
     * unlike setUserProperty, which also checks the value.
     */
    public void setProperty(String str, String str2) {
        str.getClass();
        str2.getClass();
        HeaderUtils.checkName(str);
        HeaderUtils.addEntry(this, str, str2);
    }

    /**
     * Does nothing until the editor has a surface.
     */
    @Override
    public void reload() {
        EditorState z = (EditorState) this.delegate;
        if (z.surface != null) {
            z.applyUpdate(0, 1);
        }
    }

    @Override // com.facebook.ads.internal.api.AdComponentViewParentApi
    public void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.delegate, i, i2);
    }

    public void setRectangle(float f, float f2, float f3, float f4, int i) {
        ((ServiceHelper) this.delegate).getCallback().setRect(f, f2, f3, f4, i);
    }

    /**
     * With null settings it logs a warning and returns Tasks.e(null) without touching reports.
     * Otherwise it hands Tasks.f a list of two tasks: the sender's flush and the coordinator's
     * sendReports on the worker executor.
     */
    @Override
    public Task then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        ReportSender persistedSessionDataSerializer = ((SettingsHolder) this.delegate).reportSender;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.e(null);
        }
        Settings current = ReportSender.current;
        return Tasks.f((List) Arrays.asList(new Task[]{persistedSessionDataSerializer.flush(), persistedSessionDataSerializer.coordinator.sendReports(null, (Logger2) persistedSessionDataSerializer.executors.worker)}));
    }

    public void setTransform(ShapePath ze) {
        ((ServiceHelper) this.delegate).getCallback().apply(ze);
    }

    /**
     * The returned FutureAdapter is the object handed to the subscriber inside InkDrawer(9, ...),
     * so the caller gets the same object that is subscribed.
     */
    @Override
    public Object toFuture(Subscriber d) {
        FutureAdapter recordListener = new FutureAdapter(d);
        d.subscribe(new InkDrawer(9, recordListener));
        return recordListener;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.delegate, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.delegate, i, i2);
    }

    public long readLongAligned() {
        int base = ColorSpaceTable.base;
        long j = ((Parcel) this.delegate).readLong();
        // Ids of 16 and above in the low six bits are bumped by one.
        long j2 = j & 0x3fL;
        // The upper bits are kept. For example, low bits 15 stay 15, while low bits 20 become 21.
        return (j2 < 16) ? j : (j & -64) | (j2 + 1);
    }

    /**
     * The type byte 1 gives 1L << 32 and 2 gives 2L << 32. Any other byte gives 0, which returns
     * UNSPECIFIED without reading the float, because the conditional does not evaluate its other
     * branch. The writer must have written the float only for types 1 and 2, or later reads from
     * this parcel shift.
     */
    public long readTextUnit() {
        Parcel parcel = (Parcel) this.delegate;
        byte readByte = parcel.readByte();
        long j = 0;
        if (readByte == 1) {
            j = 4294967296L;
        } else if (readByte == 2) {
            j = 8589934592L;
        }
        return PackedValueBox.equal(j, 0L) ? PackedTimeValue.UNSPECIFIED : HeaderUtils.pack(j, parcel.readFloat());
    }

    /**
     * Scans name slots backwards from the last pair in steps of 2, down to the index computed by
     * lastStepIndex. A name added later therefore shadows an earlier one with the same name when
     * matched case-insensitively. Returns the value after the match, or null.
     */
    public String getValueForKey(String str) {
        str.getClass();
        ArrayList arrayList = (ArrayList) this.delegate;
        int C0 = ContentRenderer2.lastStepIndex(arrayList.size() - 2, 0, -2);
        if (C0 <= arrayList.size() - 2) {
            int size = arrayList.size() - 2;
            while (!str.equalsIgnoreCase((String) arrayList.get(size))) {
                if (size == C0) {
                    return null;
                }
                size -= 2;
            }
            return (String) arrayList.get(size + 1);
        }
        return null;
    }

    /**
     * An already-loaded state (1) returns a fixed true at once. Otherwise a false observable is
     * returned and an InitCallback is registered under the write lock. The state is checked again
     * under the lock because it can change after the first check. If loading has meanwhile ended
     * with state 1 or 2, the callback is posted straight to the main handler instead of being
     * queued.
     */
    public StateHolder ensureInitialized() {
        EmojiSupport emojiCompat = EmojiSupport.get();
        if (emojiCompat.getLoadState() == 1) {
            return new FixedState(true);
        }
        ObservableState o = StateFactory.create(Boolean.FALSE);
        InitCallback initCallback = new InitCallback(o, this);
        ((ReadWriteLock) emojiCompat.lock).writeLock().lock();
        try {
            if (emojiCompat.loadState != 1 && emojiCompat.loadState != 2) {
                emojiCompat.callbacks.add(initCallback);
            } else {
                emojiCompat.mainHandler.post(new CallbackDispatcher(Arrays.asList(initCallback), emojiCompat.loadState, null));
            }
            return o;
        } finally {
            ((ReadWriteLock) emojiCompat.lock).writeLock().unlock();
        }
    }

    public void setSizeAndPosition(float f, float f2, float f3, float f4) {
        ServiceHelper serviceHelper = (ServiceHelper) this.delegate;
        PathOps callback = serviceHelper.getCallback();
        // Each axis shrinks by its offset plus its inset. For example, a size of (100, 50) with
        // f=10, f3=5, f2=0 and f4=10 gives (85, 40).
        float intBitsToFloat = Float.intBitsToFloat((int) (serviceHelper.getDuration() >> 32)) - (f + f3);
        float intBitsToFloat2 = Float.intBitsToFloat((int) (serviceHelper.getDuration() & 0xFFFFFFFFL)) - (f2 + f4);
        // Repacks the size with the width in the high 32 bits. The height is masked to 32 bits so
        // its sign does not overwrite the width.
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 0xFFFFFFFFL);
        // Written as !(x >= 0) so a NaN size fails as well as a negative one.
        if (!(Float.intBitsToFloat((int) (floatToRawIntBits >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int) (floatToRawIntBits & 0xFFFFFFFFL)) >= 0.0F)) {
            Logger.fail("Width and height must be greater than or equal to zero");
        }
        // The new size is stored before the translation by the offset (f, f2).
        serviceHelper.setTimeout(floatToRawIntBits);
        callback.translate(f, f2);
    }

    @Override
    public void logBreadcrumbEvent(Bundle bundle, String str) {
        AnalyticsEventReceiver analyticsConnectorListener = (AnalyticsEventReceiver) this.delegate;
        if (analyticsConnectorListener != null) {
            try {
                String str2 = "$A$:" + bundleToJson(bundle, str);
                FirebaseState crashlyticsController = analyticsConnectorListener.controller;
                crashlyticsController.getClass();
                long currentTimeMillis = System.currentTimeMillis() - crashlyticsController.startTime;
                ((Logger2) crashlyticsController.executors.worker).submit(new BreadcrumbTask(crashlyticsController, currentTimeMillis, str2));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void setEventReceiver(AnalyticsEventReceiver receiver) {
        this.delegate = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void setImage(ImageRequest b, Bitmap bitmap, Map map) {
        ((ImageTarget) this.delegate).deliver(b, bitmap, map, ContentRenderer.render(bitmap));
    }

    /**
     * Splits at the index found by indexOfChar into name and value. Without a hit, a leading ':'
     * gives an empty name with the rest as value, and anything else becomes a value with an empty
     * name. An empty string with no hit throws at charAt(0).
     */
    public void setPropertyFromString(String str) {
        int e0 = StringUtils.indexOfChar(str, ':', 1, 4);
        if (e0 != -1) {
            HeaderUtils.addEntry(this, str.substring(0, e0), str.substring(e0 + 1));
        } else if (str.charAt(0) == ':') {
            HeaderUtils.addEntry(this, "", str.substring(1));
        } else {
            HeaderUtils.addEntry(this, "", str);
        }
    }

    /**
     * Like setProperty, but the value is also validated before the pair is appended.
     */
    public void setUserProperty(String str, String str2) {
        str.getClass();
        str2.getClass();
        HeaderUtils.checkName(str);
        HeaderUtils.checkValue(str2, str);
        HeaderUtils.addEntry(this, str, str2);
    }

    /**
     * This and the other ad callbacks below do nothing until the holder has a mediation callback.
     */
    @Override
    public void onAdClicked() {
        MediationAdCallback mediationAdCallback = ((AdHolder) this.delegate).callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.h();
        }
    }

    @Override
    public void onAdDismissed() {
        MediationAdCallback mediationAdCallback = ((AdHolder) this.delegate).callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        // Calls d and then g on the same callback, in that order.
        AdHolder adHolder = (AdHolder) this.delegate;
        MediationAdCallback mediationAdCallback = adHolder.callback;
        if (mediationAdCallback != null) {
            mediationAdCallback.d();
            adHolder.callback.g();
        }
    }

    @Override
    public void onComplete(MediaView mediaView) {
        MediationNativeAdCallback mediationNativeAdCallback = ((NativeAdHolder) this.delegate).nativeCallback;
        if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.c();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.delegate);
    }

    /**
     * This and the other MediaView events up to onVolumeChange are ignored.
     */
    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.delegate, view, i);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.delegate, z);
    }

    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.delegate, view);
    }

    @Override
    public void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.delegate, view, i);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.delegate, view, layoutParams);
    }

    @Override
    public void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.delegate, view, i, i2);
    }

    /**
     * The render task only goes out when the render handler exists, and it carries the post time
     * from elapsedRealtime. surfaceReady is still set whenever a surface exists, even if nothing
     * was posted.
     */
    @Override
    public void postSurfaceUpdate() {
        EditorState z = (EditorState) this.delegate;
        Surface surface = z.surface;
        if (surface != null) {
            RenderHandlerHolder renderHandlerThread = z.renderHandler;
            Handler handler = renderHandlerThread.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new RenderTask(renderHandlerThread, surface, elapsedRealtime, 1));
            }
            z.surfaceReady = true;
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK. It marks billing ready, resets
        // reconnectAttempts, then queries products and checks purchases. Any other code publishes
        // an ErrorState with the debug message and schedules a reconnect.
        billingResult.getClass();
        Log.d("_TAG_", "BillingManager: onBillingSetupFinished: code=" + billingResult.getResponseCode() + ", msg=" + billingResult.getDebugMessage());
        int responseCode = billingResult.getResponseCode();
        BillingManager billingManager = (BillingManager) this.delegate;
        if (responseCode == 0) {
            ObservableValue mutableLiveData = billingManager._isBillingReady;
            Boolean bool = Boolean.TRUE;
            ExportJobHandle md = (ExportJobHandle) mutableLiveData;
            md.getClass();
            md.setValue((Object) null, bool);
            billingManager.reconnectAttempts = 0;
            billingManager.queryProducts();
            billingManager.checkPurchases();
            return;
        }
        ObservableValue mutableLiveData2 = billingManager._billingState;
        ErrorState l = new ErrorState(TextUtils2.concatTwo("Billing connection failed: ", billingResult.getDebugMessage()));
        ExportJobHandle md2 = (ExportJobHandle) mutableLiveData2;
        md2.getClass();
        md2.setValue((Object) null, l);
        billingManager.scheduleReconnect();
    }

    @Override
    public void onStatus(int i) {
    }

    /**
     * Once the tracker is closed, commits are ignored. Otherwise a CommitTask is posted on the
     * poster's handler after 500 ms.
     */
    @Override
    public void onTransactionCommitted() {
        CommitTracker tracker = (CommitTracker) this.delegate;
        if (tracker.closed.get()) {
            return;
        }
        DelayedPoster poster = tracker.scheduler;
        CommitTask task = new CommitTask(tracker, 1);
        poster.getClass();
        TimeUnit.MILLISECONDS.getClass();
        poster.handler.postDelayed(task, 500L);
    }
}
