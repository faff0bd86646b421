/*
 * Stores two operands and an integer case id, and runs one of many small actions when invoke is
 * called. invoke switches on the id, casts the operands to the types that branch expects, and
 * returns either a computed value or UnitValue.INSTANCE. The actions include opening a link,
 * sending a text-classification intent, placing a selection handle during a drag, changing the
 * handle type of a vector path anchor, showing a privacy options form or an interstitial ad,
 * updating state holders and clearing a cache. Instances share no state; each branch reads only
 * its own two operands and the objects they reach. Any Throwable raised inside a branch leaves
 * invoke through sneakyThrow without being wrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.ink.strokes.StrokeNative;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzcz;
import com.google.android.gms.internal.consent_sdk.zzh;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzv;
import com.inmobi.media.V5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

/**
 * Implementing NoArgFunction lets a caller that holds only the interface run the chosen action
 * later. The operands and the case id are final, so the same action runs with the same operands on
 * every call.
 */
public final class CaseDispatcher implements NoArgFunction {
    /**
     * Selects the branch in invoke. Ids 0 through 25 each have their own branch; any other value
     * falls to the default branch.
     */
    public final int $caseId;
    /**
     * The branch chosen by $caseId casts this operand to its own expected type, so a mismatched
     * pairing fails with ClassCastException when invoke runs, not when the object is built.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, second, then the case id; callers must pair the operands with
     * an id whose branch expects exactly those types.
     */
    public CaseDispatcher(Object first, Object second, int caseId) {
        this.$caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds the link-opening action, case 23. The LinkSource argument is not stored; only
     * range and holder are kept.
     */
    public CaseDispatcher(LinkSource source, AnnotationRange range, ActivityHolder holder) {
        this.$caseId = 23;
        this.first = range;
        this.second = holder;
    }

    @Override
    public final Object invoke() {
        // One try covers every branch so that checked exceptions, such as the one from
        // PendingIntent.send in case 20, can leave a method that declares none.
        try {
            int caseId = this.$caseId;
            // Used only by case 20, as the request code when the classified text is null.
            int defaultRequestCode = 0;
            // Stays null unless case 22 finishes; the unmatched-handle path in case 22 returns it
            // while it is still null.
            PackedOffset offsetResult = null;
            switch (caseId) {
                default: {
                    // Reached for every id not listed below. It passes the Context and the second
                    // operand to a static method of the ad library and returns whatever that
                    // method returns.
                    return com.inmobi.media.r.a((Context) this.first, (com.inmobi.media.l) this.second);
                }
                case 25: {
                    // Returns the library call's result directly, not UnitValue.INSTANCE.
                    return com.inmobi.media.c.a((com.inmobi.media.c) this.first, (V5) this.second);
                }
                case 24: {
                    ((ListenerRegistry) this.first).register((PackListener) this.second);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    AnnotationRange range = (AnnotationRange) this.first;
                    ActivityHolder holder = (ActivityHolder) this.second;
                    // Only UrlLinkTarget items are opened; any other LinkTarget falls through and
                    // the branch still returns UnitValue.INSTANCE.
                    LinkTarget target = (LinkTarget) range.item;
                    if (target instanceof UrlLinkTarget) {
                        try {
                            String url = ((UrlLinkTarget) target).url;
                            // getClass here only forces a NullPointerException when holder is
                            // null, before any intent is built.
                            holder.getClass();
                            try {
                                // Opens the URL with a plain ACTION_VIEW intent through the
                                // holder's activity, so the platform picks whichever app can
                                // handle the URI.
                                holder.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                // Turns a missing handler into IllegalArgumentException with the
                                // message "Can't open <url>.". The catch just below swallows it,
                                // so no exception leaves this branch.
                                throw new IllegalArgumentException(StringBuilders.withSuffix('.', "Can't open ", url), e);
                            }
                        } catch (IllegalArgumentException e) {
                            // Links that cannot be opened are ignored.
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 22: {
                    Break2 handleState = (Break2) this.first;
                    // The container size is read from the state holder as a packed pair of floats,
                    // with the first value in the high 32 bits.
                    long containerSize = ((FloatPair) ((MutableStateValue) this.second).getValue()).packed;
                    PackedOffset dragPosition = handleState.getDragPosition();
                    // Packed value of an unspecified offset.
                    long result = 9205357640488583168L;
                    // The result stays the unspecified value when there is no drag position, when
                    // the visible text is null or empty, when no handle is being dragged, or when
                    // any layout piece is missing.
                    if (dragPosition != null) {
                        long dragPacked = dragPosition.packed;
                        TextValue visibleText = handleState.getVisibleText();
                        if (visibleText != null && visibleText.text.length() != 0) {
                            SelectionHandle handle = (SelectionHandle) handleState.draggingHandle.getValue();
                            int handleIndex;
                            if (handle == null) {
                                handleIndex = -1;
                            } else {
                                // The switch-map lookup turns the enum into a small index; a null
                                // handle becomes -1, which skips the whole computation.
                                handleIndex = SelectionHandleMappings.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                            }
                            if (handleIndex != -1) {
                                long rawOffset;
                                // Index 1 or 2 takes the high 32 bits of the packed selection
                                // range, and index 3 takes the low 32 bits. Any other index goes
                                // to noWhenBranchMatched and then returns offsetResult, which is
                                // still null.
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        Errors.noWhenBranchMatched();
                                        return offsetResult;
                                    }
                                    long range = handleState.getSelection().range;
                                    int rangeMarker = PackedRange.base;
                                    rawOffset = range & 0xffffffffL;
                                } else {
                                    long range = handleState.getSelection().range;
                                    int rangeMarker = PackedRange.base;
                                    rawOffset = range >> 32;
                                }
                                int offset = (int) rawOffset;
                                TextLayoutState layoutState = handleState.layoutState;
                                if (layoutState != null) {
                                    LayoutResult layoutResult = layoutState.getLayoutResult();
                                    if (layoutResult != null) {
                                        TextLayoutState currentState = handleState.layoutState;
                                        if (currentState != null) {
                                            TextValue layoutText = currentState.layoutInput.annotated;
                                            if (layoutText != null) {
                                                // The offset is mapped through offsetMapping and
                                                // clamped to the layout text length, so an offset
                                                // past the end still finds a valid line. For
                                                // example, offset 12 in a 10-character text becomes
                                                // 10.
                                                int transformed = Ranges.clampInt(
                                                        handleState.offsetMapping.toTransformed(offset), 0,
                                                        layoutText.text.length());
                                                // Only the x part of the drag position, after
                                                // conversion to local layout coordinates, is used;
                                                // the y position is taken from the line instead.
                                                float dragX = Float.intBitsToFloat((int) (layoutResult.toLocal(dragPacked) >> 32));
                                                MultiLayout multiLayout = layoutResult.layout;
                                                LineMetrics lines = multiLayout.lines;
                                                int line = lines.getLineForOffset(transformed);
                                                float left = multiLayout.getLineLeft(line);
                                                float right = multiLayout.getLineRight(line);
                                                // Clamps the drag x to the horizontal extent of the
                                                // handle's line. min and max are used because left
                                                // may be greater than right. For example, dragX 150
                                                // with line left 10 and right 100 gives x = 100.
                                                float x = Ranges.clamp(dragX, Math.min(left, right), Math.max(left, right));
                                                // The position is kept when the container size packs
                                                // to 0, or when the drag is not farther from the
                                                // clamped x than the threshold taken from the
                                                // container size. Otherwise the result stays
                                                // unspecified.
                                                if (FloatPair.packedEquals(containerSize, 0L)
                                                        || !(Math.abs(dragX - x) > (int) (containerSize >> 32) / 2)) {
                                                    float top = lines.getLineTop(line);
                                                    // y is the vertical middle of the line. For example,
                                                    // top 20 and bottom 40 give y = 30.
                                                    float y = (lines.getLineBottom(line) - top) / 2.0F + top;
                                                    result = (long) Float.floatToRawIntBits(x) << 32
                                                            | Float.floatToRawIntBits(y) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    offsetResult = new PackedOffset(result);
                    return offsetResult;
                }
                case 21: {
                    CoroutineScope2 scope = (CoroutineScope2) this.first;
                    SingleArgFunction block = (SingleArgFunction) this.second;
                    // The block is wrapped in InvokeBlock and launched in the given scope. This
                    // branch returns as soon as the launch call returns and does not wait for the
                    // block.
                    CoroutineLauncher.launch(scope, null, new InvokeBlock(block, null, 1), 1);
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    Context context = (Context) this.first;
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            text != null ? text.hashCode() : defaultRequestCode, classification.getIntent(), 201326592);
                    // On API 34 and later the intent is sent with activity options built through
                    // withBackgroundStart, and a cancelled intent is only logged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(PendingIntentOptions.withBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        // On older versions send is called with no options. A CanceledException
                        // here is not caught in this branch and leaves invoke through sneakyThrow.
                        pendingIntent.send();
                    }
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    ((SingleArgFunction) this.first).invoke(ComposeUtilsKt.toSvgString(((ViewModelRef) this.second).getDocument()));
                    return UnitValue.INSTANCE;
                }
                case 18: {
                    ViewModelRef viewModel = (ViewModelRef) this.first;
                    HandleType handleType = (HandleType) this.second;
                    viewModel.getClass();
                    handleType.getClass();
                    SelectionState selection = viewModel.getSelection();
                    SegmentRef segment;
                    // Acts only when the selection is a SegmentRef. Any other selection, or null,
                    // leaves the document unchanged.
                    if (selection instanceof SegmentRef) {
                        segment = (SegmentRef) selection;
                    } else {
                        segment = null;
                    }
                    if (segment != null) {
                        int subpathIndex = segment.subpathIndex;
                        int pathIndex = segment.pathIndex;
                        int anchorIndex = segment.anchorIndex;
                        VectorSubpath subpath = viewModel.getSubpath(pathIndex, subpathIndex);
                        if (subpath != null) {
                            List anchors = subpath.anchors;
                            Anchor anchor = (Anchor) ListHelpers.getOrNull(anchorIndex, anchors);
                            // Nothing changes when the anchor index is out of range or when the
                            // anchor already has the requested handle type, so asking for the
                            // current type twice is harmless.
                            if (anchor != null && anchor.handleType != handleType) {
                                // previousIndex and nextIndex may be null, for example at the ends
                                // of an open subpath; a missing neighbour is just left out of the
                                // length and direction choices below.
                                Number previousIndex = subpath.previousIndex(anchorIndex);
                                Anchor previous;
                                if (previousIndex != null) {
                                    previous = (Anchor) anchors.get(previousIndex.intValue());
                                } else {
                                    previous = null;
                                }
                                Number nextIndex = subpath.nextIndex(anchorIndex);
                                Anchor next;
                                if (nextIndex != null) {
                                    next = (Anchor) anchors.get(nextIndex.intValue());
                                } else {
                                    next = null;
                                }
                                // The subpath is fetched again. If it is now null, the unchanged
                                // document is written back through setDocument.
                                VectorSubpath current = viewModel.getSubpath(pathIndex, subpathIndex);
                                BitmapB document;
                                if (current == null) {
                                    document = viewModel.getDocument();
                                } else {
                                    Collection currentAnchors = (Collection) current.anchors;
                                    // Edits a copy of the anchor list and builds a new
                                    // VectorSubpath from it, keeping the closed flag, so the old
                                    // subpath object is not mutated.
                                    ArrayList updated = new ArrayList<>(currentAnchors);
                                    long position = anchor.position;
                                    HandleType corner = HandleType.Corner;
                                    Anchor replacement;
                                    if (handleType == corner) {
                                        // Switching to Corner copies the anchor with only the
                                        // handle type changed; the existing handle positions are
                                        // kept.
                                        replacement = Anchor.copy(anchor, 0L, null, null, corner, 7);
                                    } else {
                                        PackedOffset outHandle = anchor.outHandle;
                                        PackedOffset outVector;
                                        if (outHandle != null) {
                                            // The out vector points from the anchor to its out
                                            // handle, and the in vector points from the in handle
                                            // to the anchor, so both point along the direction of
                                            // travel.
                                            long difference = PackedOffset.minus(outHandle.packed, position);
                                            outVector = new PackedOffset(difference);
                                        } else {
                                            outVector = null;
                                        }
                                        PackedOffset inHandle = anchor.inHandle;
                                        PackedOffset inVector;
                                        if (inHandle != null) {
                                            long difference = PackedOffset.minus(position, inHandle.packed);
                                            inVector = new PackedOffset(difference);
                                        } else {
                                            inVector = null;
                                        }
                                        // A third of the distance to each neighbouring anchor.
                                        ArrayList neighborLengths = ArrayHelpers.filterNotNull(new Float[]{previous != null
                                                ? Float.valueOf(PackedOffset.length(PackedOffset.minus(position, previous.position)) / 3.0F) : null,
                                                next != null ? Float.valueOf(PackedOffset.length(PackedOffset.minus(next.position, position)) / 3.0F) : null});
                                        // An empty list, when there are no neighbours, is turned
                                        // into null so that the default length of 10 applies.
                                        if (neighborLengths.isEmpty()) {
                                            neighborLengths = null;
                                        }
                                        float outLength;
                                        if (neighborLengths != null) {
                                            // Uses the shorter of the two thirds. For example,
                                            // neighbours 30 and 60 units away give min(10, 20) =
                                            // 10.
                                            outLength = (float) ListHelpers.min(neighborLengths);
                                        } else {
                                            outLength = 10.0F;
                                        }
                                        long direction;
                                        // The tangent direction is picked in order: the sum of
                                        // both existing handle vectors, either one alone, the
                                        // vector from previous to next, the vector toward a single
                                        // neighbour, and finally (1, 0).
                                        if (outVector != null && inVector != null) {
                                            direction = PackedOffset.plus(outVector.packed, inVector.packed);
                                        } else if (outVector != null) {
                                            direction = outVector.packed;
                                        } else if (inVector != null) {
                                            direction = inVector.packed;
                                        } else if (previous != null && next != null) {
                                            direction = PackedOffset.minus(next.position, previous.position);
                                        } else if (next != null) {
                                            direction = PackedOffset.minus(next.position, position);
                                        } else if (previous != null) {
                                            direction = PackedOffset.minus(position, previous.position);
                                        } else {
                                            direction = (long) Float.floatToRawIntBits(1.0F) << 32
                                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                                        }
                                        float directionLength = PackedOffset.length(direction);
                                        PackedOffset unit;
                                        // A direction shorter than 1e-6 cannot be normalised
                                        // safely, for example when opposite handle vectors cancel
                                        // out, so the unit vector falls back to (1, 0) below.
                                        if (directionLength < 1e-06F) {
                                            unit = null;
                                        } else {
                                            float unitX = Float.intBitsToFloat((int) (direction >> 32)) / directionLength;
                                            float unitY = Float.intBitsToFloat((int) (direction & 0xffffffffL)) / directionLength;
                                            long xBits = Float.floatToRawIntBits(unitX);
                                            // Packs the normalised x into the high 32 bits and y
                                            // into the low 32 bits, the same layout PackedOffset
                                            // uses everywhere in this branch.
                                            long unitBits = Float.floatToRawIntBits(unitY) & 0xffffffffL | xBits << 32;
                                            unit = new PackedOffset(unitBits);
                                        }
                                        long unitPacked;
                                        if (unit != null) {
                                            unitPacked = unit.packed;
                                        } else {
                                            unitPacked = (long) Float.floatToRawIntBits(1.0F) << 32
                                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                                        }
                                        float inLength;
                                        if (inVector != null) {
                                            inLength = PackedOffset.length(inVector.packed);
                                        } else {
                                            // An existing in handle keeps its length, and an
                                            // existing out handle keeps its length on the next
                                            // step. A missing handle takes the neighbour-based
                                            // default.
                                            inLength = outLength;
                                        }
                                        if (outVector != null) {
                                            outLength = PackedOffset.length(outVector.packed);
                                        }
                                        // Symmetric sets both handles to the average length. For
                                        // example, in length 6 and out length 10 both become 8;
                                        // any other non-Corner type keeps the two lengths
                                        // separate.
                                        if (handleType == HandleType.Symmetric) {
                                            inLength = (inLength + outLength) / 2.0F;
                                            outLength = inLength;
                                        }
                                        // Both handles lie on one line through the anchor. For
                                        // example, anchor (0,0) with neighbours (-30,0) and (60,0)
                                        // and no handles gives unit (1,0), lengths 10, in (-10,0)
                                        // and out (10,0).
                                        long newIn = PackedOffset.minus(position, PackedOffset.times(unitPacked, inLength));
                                        long newOut = PackedOffset.plus(position, PackedOffset.times(unitPacked, outLength));
                                        // Copies the anchor with the new in and out handles and
                                        // the new type; the position is kept from the original
                                        // anchor.
                                        replacement = Anchor.copy(anchor, 0L, new PackedOffset(newIn), new PackedOffset(newOut), handleType, 1);
                                    }
                                    updated.set(anchorIndex, replacement);
                                    boolean closed = current.closed;
                                    document = viewModel.withSubpath(pathIndex, subpathIndex, new VectorSubpath(updated, closed));
                                }
                                viewModel.setDocument(document);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 17: {
                    StateHolder2 holder = (StateHolder2) this.first;
                    // Passes the document's current path and the holder's own packed size to
                    // update; the size is read from the holder, not from the view model.
                    holder.update(((ViewModelRef) this.second).getDocument().currentPath, ((FloatPair) holder.size.getValue()).packed);
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    BrushData brush = (BrushData) this.first;
                    StrokeInputBatchHolder inputs = (StrokeInputBatchHolder) this.second;
                    // Builds a native stroke from the native pointers of the brush and the input
                    // batch, and returns that object instead of UnitValue.INSTANCE.
                    return StrokeNative.a.createWithBrushAndInputs(brush.getNativePointer(), inputs.getNativePointer());
                }
                case 15: {
                    CancellableContinuationHandle handle = (CancellableContinuationHandle) this.first;
                    Waiters waiters = (Waiters) this.second;
                    // When the handle is the current waiter, nothing is removed. Otherwise every
                    // pending entry that matches the handle is removed, and the scope is
                    // invalidated if it has an owner.
                    if (!Equality.areEqual(handle, waiters.current)) {
                        ArrayList pending = waiters.pending;
                        CollectionHelper.removeMatching(new CaseLambda(18, handle), pending);
                        ScopeHandle scope = waiters.scope;
                        if (scope != null) {
                            ContentDescriptor owner = scope.owner;
                            if (owner != null) {
                                owner.invalidate(scope, null);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    Context context = (Context) this.first;
                    ConsentHolder holder = (ConsentHolder) this.second;
                    Activity activity;
                    while (true) {
                        // Unwraps ContextWrapper layers until an Activity is found. A context that
                        // is not a ContextWrapper ends the search with null, and then no form is
                        // shown.
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity != null) {
                        ResultHolder result = new ResultHolder();
                        Log.d("_TAG_AdsConsent", "showing privacy options form");
                        PrivacyOptionsCallback callback = new PrivacyOptionsCallback(holder, result);
                        zzbq formLoader = zza.a(activity).c();
                        formLoader.getClass();
                        // This call runs before the consent info is read; the branches below then
                        // decide which callback runnable is posted on zzcz.a.
                        zzcz.a();
                        zzj consentInfo = zza.a(activity).b();
                        if (consentInfo == null) {
                            // Without consent info, zzbj is posted with the callback and nothing
                            // else happens.
                            zzcz.a.post(new zzbj(callback));
                        } else if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
                            if (consentInfo.b() == 2) {
                                zzcz.a.post(new zzbl(callback));
                            } else {
                                // If no form is held by the loader, zzbm is posted. Otherwise the
                                // form is shown on the activity, and the loader's method a is
                                // queued on its executor afterwards.
                                zzbe form = (zzbe) formLoader.d.get();
                                if (form == null) {
                                    zzcz.a.post(new zzbm(callback));
                                } else {
                                    form.a(activity, callback);
                                    formLoader.b.execute(() -> formLoader.a());
                                }
                            }
                        } else {
                            // This path first posts zzbk and then may start a retry request. A
                            // retry is queued only if consentInfo.c() is true and h is not already
                            // set.
                            zzcz.a.post(new zzbk(callback));
                            if (consentInfo.c()) {
                                boolean retryInProgress;
                                // h is read and written while holding the lock object e, so two
                                // calls on different threads see the same flag value.
                                synchronized (consentInfo.e) {
                                    retryInProgress = consentInfo.h;
                                }
                                if (!retryInProgress) {
                                    synchronized (consentInfo.e) {
                                        consentInfo.h = true;
                                    }
                                    ExecutorHolder runner = consentInfo.b;
                                    ConsentRequestParams params = consentInfo.i;
                                    zzh successListener = new zzh(consentInfo);
                                    zzi failureListener = new zzi(consentInfo);
                                    // The request gets the executor holder, the activity, the
                                    // stored parameters, and success and failure listeners built
                                    // from the same consentInfo.
                                    zzv request = new zzv(runner, activity, params, successListener, failureListener);
                                    ((Executor) runner.executor).execute(request);
                                    // Returns right after queuing the request, so the warning
                                    // below is logged only when no retry was started.
                                    return UnitValue.INSTANCE;
                                }
                            }
                            boolean updateCalled = consentInfo.c();
                            boolean retryInProgress;
                            synchronized (consentInfo.e) {
                                retryInProgress = consentInfo.h;
                            }
                            // The warning records both values that stopped the retry. They are
                            // read again here, so they may differ from the values checked above if
                            // another thread changed them.
                            Log.w("UserMessagingPlatform",
                                    "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                                    + ", retryRequestIsInProgress=" + retryInProgress);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    ((SingleArgFunction) this.first).invoke(((ValueEvent) this.second).value);
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    SelectionMode mode = (SelectionMode) this.first;
                    ((MutableStateValue) this.second).setValue(mode);
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    SplitPattern splitPattern = (SplitPattern) this.first;
                    CharSequence input = (CharSequence) this.second;
                    splitPattern.getClass();
                    input.getClass();
                    // Builds a matcher for the whole input and returns the result of matchAt
                    // starting at index 0.
                    Matcher matcher = splitPattern.pattern.matcher(input);
                    matcher.getClass();
                    return ImageResources.matchAt(matcher, 0, input);
                }
                case 10: {
                    EventHandlerSink set = (EventHandlerSink) this.first;
                    ContentDescriptor sink = (ContentDescriptor) this.second;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // The metadata array holds one long per group of eight slots, with one control
                    // byte per slot. lastGroup is the index of the last group that is scanned. For
                    // example, a length of 3 gives lastGroup 1.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Groups in which every slot is empty are skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Earlier groups scan all 8 slots. For the last group, ~0 >>> 31
                                // is 1, so only 7 slots are scanned. For example, with lastGroup
                                // 1, group 0 scans 8 slots and group 1 scans 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128, with its high bit clear, marks a
                                    // filled slot. That element is passed to sink.record, and the
                                    // word is then shifted to the next slot's byte.
                                    if ((0xffL & word) < 128L) {
                                        // Element index is group times 8 plus slot. For example,
                                        // group 1, slot 2 reads elements[10].
                                        sink.record(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // A partial scan happens only in the last group, so it ends the
                                // loop. An all-empty last group is skipped and ends through the
                                // group == lastGroup check instead.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    StrokeStyle style = (StrokeStyle) this.first;
                    ItemPickerState picker = (ItemPickerState) this.second;
                    // applyToSelection returns null when there is nothing to change, and then the
                    // picker state is left as it is.
                    StripDocument updated = AdjustPanelKt.applyToSelection(picker, new CaseLambda(1, style));
                    if (updated != null) {
                        picker.replaceState(updated);
                    }
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    BlendMode2 blendMode = (BlendMode2) this.first;
                    ItemPickerState picker = (ItemPickerState) this.second;
                    // Only a selected item whose content is an EditorObject gets the new blend
                    // mode; any other content, or no selection, changes nothing.
                    PickerItem item = picker.getSelectedItem();
                    if (item != null) {
                        Object content = item.content;
                        EditorObject editorObject;
                        if (content instanceof EditorObject) {
                            editorObject = (EditorObject) content;
                        } else {
                            editorObject = null;
                        }
                        if (editorObject != null) {
                            // The element is updated by id through ElementUpdater, and the picker
                            // state is replaced with the resulting state.
                            picker.replaceState(picker.getState().updateElement(item.id, new ElementUpdater(editorObject, blendMode, 0)));
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    ((ActionHandler2) this.first).handle((Event) this.second);
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    ((SingleArgFunction) this.first).invoke((LineEnd) this.second);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    Integer value = (Integer) this.first;
                    ((MutableStateValue) this.second).setValue(value);
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    // Returns the resolved value only when an item is found and isValid is true;
                    // otherwise the result is null.
                    PickedItem picked = ItemLookup.resolve((ItemPickerState) this.first, (PickerQuery) this.second);
                    if (picked != null) {
                        if (!picked.isValid()) {
                            picked = null;
                        }
                        if (picked != null) {
                            return picked.value;
                        }
                    }
                    return null;
                }
                case 3: {
                    Context context = (Context) this.first;
                    StateValue state = (StateValue) this.second;
                    AtomicBoolean initialized = MobileAdsInitializer.isInitialized;
                    Activity activity;
                    while (true) {
                        // The Activity check comes first here, so an Activity passed directly is
                        // used without unwrapping. getClass after each step forces a
                        // NullPointerException on a null base context.
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                        context.getClass();
                    }
                    // An ad is shown only when the state is not pinned and an Activity was found;
                    // a non-Activity context just returns.
                    if (!EditorScreenKt.isPinned(state) && activity != null) {
                        HashMap ads = InterstitialAdManager.ads;
                        InterstitialAdManager.show(activity, AdNetwork.Export);
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    StateValue editorState = (MutableStateValue) this.first;
                    StateValue progress = (StateValue) this.second;
                    // Maps progress from 0.4 to 1.0 onto 0 to 1. For example, 0.7 gives (0.7 -
                    // 0.4) / 0.6 = 0.5, and anything at or below 0.4 gives 0. The result is 0 when
                    // there is no editor state.
                    return (EditorState) editorState.getValue() != null
                            ? Ranges.clamp((((Number) progress.getValue()).floatValue() - 0.4F) / 0.6F, 0.0F, 1.0F) : 0.0F;
                }
                case 1: {
                    Rect2 rect = (Rect2) this.first;
                    ((MutableStateValue) this.second).setValue(rect);
                    return UnitValue.INSTANCE;
                }
                case 0: {
                    PuzzleViewModel viewModel = (PuzzleViewModel) this.first;
                    ResettableCache cache = (ResettableCache) this.second;
                    // The loading flag is cleared even when the cache is null.
                    viewModel.setLoading(false);
                    if (cache != null) {
                        // Clears the current entry and all four collections, then raises version
                        // by one, so the version value differs from its value before the reset.
                        cache.current = null;
                        cache.items.clear();
                        cache.groups.clear();
                        cache.indices.clear();
                        cache.extras.clear();
                        IntState version = cache.version;
                        version.setIntValue(version.getIntValue() + 1);
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the method
            // end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as PendingIntent.CanceledException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so whatever Throwable is passed in is
        // thrown unchanged.
        throw (T) thrown;
    }
}
