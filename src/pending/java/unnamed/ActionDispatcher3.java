/*
 * Acts as a single-argument callback that keeps a kind number and up to three captured objects,
 * and on each call casts them back and runs one of thirty unrelated handlers. The handlers cover
 * layout placement, text and magnifier drawing, scroll and fling feedback, filling lazy lists,
 * building a context menu, a preference-backed history list, a storage-permission gate, and
 * several small state updates. The kind picks the branch, and the meaning of first, second and
 * third depends on it; the invoke argument is the per-call input. The typed constructors fix the
 * kind and where each object goes; the generic one leaves that to the caller. Every case casts
 * without checking, so a slot type that does not match the kind throws ClassCastException at
 * invoke time.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;

import ist.composable.fontstore.data.model.Font;
import ist.composable.fontstore.ui.FontStoreScreenKt;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class ActionDispatcher3 implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 28 have their own cases, and any other value, negatives
     * included, runs the default image-state handler.
     */
    public final int kind;
    /**
     * Captured objects whose types are fixed only by the kind; each case casts them to what it
     * expects, so the order of slots matters as much as their values.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic constructor with no checks: the caller must put objects whose types match the casts
     * in the chosen kind's case.
     */
    public ActionDispatcher3(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 15: the action goes into third and the two states into first and second, which matches
     * the argument order that case 15 reads back.
     */
    public ActionDispatcher3(Action action, BooleanState booleanState, MutableState mutableState) {
        this.kind = 15;
        this.third = action;
        this.first = booleanState;
        this.second = mutableState;
    }

    /**
     * Kind 6: the viewport, job and drag handler go into first, second and third, the order case 6
     * casts them in.
     */
    public ActionDispatcher3(Viewport viewport, ScrollConfig scrollConfig, Job job, DragHandler dragHandler) {
        this.kind = 6;
        this.first = viewport;
        this.second = job;
        this.third = dragHandler;
    }

    /**
     * Kind 18: str is the entry being recorded, str2 is the name compared against the stored key,
     * and key names the set the entry is added to.
     */
    public ActionDispatcher3(CacheKeys cacheKeys, String str, String str2, Key key) {
        this.kind = 18;
        this.first = str;
        this.second = str2;
        this.third = key;
    }

    /**
     * Kind 23 stores holder8 in third and the function in second, the reverse of their parameter
     * order, and case 23 reads them that way.
     */
    public ActionDispatcher3(ActionBinding actionBinding, Holder8 holder8, Function1 function1) {
        this.kind = 23;
        this.first = actionBinding;
        this.third = holder8;
        this.second = function1;
    }

    /**
     * Kind 9: the first Ref holds the last applied animation value and the second Ref receives the
     * velocity; case 9 uses both.
     */
    public ActionDispatcher3(Ref ref, ChoreographerFrame choreographerFrame, Ref ref2, AnimationContext animationContext) {
        this.kind = 9;
        this.first = ref;
        this.second = choreographerFrame;
        this.third = ref2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case first casts the captured slots and the argument, then acts; a case that
        // finishes returns its result at once, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                ActionBinding actionBinding = (ActionBinding) this.first;
                Function1 function1 = (Function1) this.second;
                Action action = (Action) this.third;
                Item item = (Item) obj;
                // The observer wraps the captured function and is registered before the result is
                // built, so the returned Accumulator3 holds the same observer instance that the
                // lifecycle now knows.
                LifecycleHook lifecycleHook = new LifecycleHook(0, function1);
                actionBinding.getLifecycle().addObserver(lifecycleHook);
                return new Accumulator3(0, action, actionBinding, lifecycleHook);
            case 1:
                Lock lock = (Lock) this.first;
                BooleanState booleanState = (BooleanState) this.second;
                MutableState mutableState = (MutableState) this.third;
                // The lock is optional; when present it is released before the text is committed.
                if (lock != null) {
                    ((DefaultLock) lock).release();
                }
                // Stores whatever StringUtils.trim gives for the string held in booleanState,
                // converted with toString.
                mutableState.setValue(StringUtils.trim((String) booleanState.getValue()).toString());
                return Unit.INSTANCE;
            case 2:
                RectFactoryRect rectFactoryRect = (RectFactoryRect) this.first;
                PixelDensity density = (MeasurementScope) this.second;
                RectFactoryRect rectFactoryRect2 = (RectFactoryRect) this.third;
                Painter painter = (Painter) obj;
                // z is true when the first rect is wider than the threshold in pixels; it picks
                // offsets of 12 and 14 instead of 6 and 6, both passed through roundToPx.
                boolean z = rectFactoryRect.width > density.roundToPx(Converter.threshold);
                float f = z ? 12 : 6;
                float f2 = z ? 14 : 6;
                // The second rect is placed at the origin first; the first rect is then placed
                // relative to it.
                Painter.place(painter, rectFactoryRect2, 0, 0);
                // x is the smaller of the second rect's width minus the rounded offset and the
                // end-line alignment minus the first rect's width. If the alignment call returns
                // the positive-infinity fallback, the int cast gives Integer.MAX_VALUE and min
                // keeps the first term: with width 200 and an offset of 12 px, x is 188.
                int min = Math.min(rectFactoryRect2.width - density.roundToPx(f), (int) painter.alignmentPosition(ColorDefaults.endLine, Float.POSITIVE_INFINITY) - rectFactoryRect.width);
                int i = -rectFactoryRect.height;
                // y is the larger of the offset minus the first rect's height and the start-line
                // alignment. With a negative-infinity fallback the cast gives Integer.MIN_VALUE: a
                // 20 px tall rect with a 14 px offset sits at y = -6.
                Painter.place(painter, rectFactoryRect, min, Math.max(density.roundToPx(f2) + i, (int) painter.alignmentPosition(ColorDefaults.startLine, Float.NEGATIVE_INFINITY)));
                return Unit.INSTANCE;
            case 3:
                String str = (String) this.first;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.second;
                TaskState taskState = (TaskState) this.third;
                Listener listener = (Listener) obj;
                // The dispatcher bundles the scope and task state; registering it under
                // SemanticsActions.action with the label str exposes it as a labelled semantics
                // action on the listener.
                TaskDispatcher2 taskDispatcher2 = new TaskDispatcher2(coroutineScope2, taskState, 9);
                listener.set(SemanticsActions.action, new LabeledAction(str, taskDispatcher2));
                return Unit.INSTANCE;
            case 4:
                FontStore fontStore = (FontStore) this.first;
                Screen screen = (Screen) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                FontPreviewState fontPreviewState = (FontPreviewState) obj;
                // The screen and the preview state are dispatched before the state is cleared to
                // null, so the callback is built from the preview it was called with.
                fontStore.dispatch(new ScreenCallback(screen, fontPreviewState, 12));
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 5:
                Holder2 holder2 = (Holder2) this.first;
                FontListState fontListState = (FontListState) this.second;
                FontStore fontStore2 = (FontStore) this.third;
                LazyListScope3 lazyListScope3 = (LazyListScope3) obj;
                // getClass serves as a null check on the scope and throws NullPointerException
                // before any item is registered.
                lazyListScope3.getClass();
                List list = holder2.fonts;
                KeyLambda keyLambda = new KeyLambda(16);
                int size = list.size();
                // The count comes from the same list as the key and type factories and the item
                // content, so all four stay in step for each index.
                ListLambda keyFactory = new ListLambda(2, keyLambda, list);
                ListLambda typeFactory = new ListLambda(3, list);
                FontItemContent content = new FontItemContent(list, fontListState, fontStore2, 0);
                ComposableSlot slot = new ComposableSlot(content, true, 802480018);
                ((LazyListScopeImpl) lazyListScope3).items(size, keyFactory, typeFactory, slot);
                return Unit.INSTANCE;
            case 6:
                Viewport viewport = (Viewport) this.first;
                Job job = (Job) this.second;
                DragHandler dragHandler = (DragHandler) this.third;
                float floatValue = ((Float) obj).floatValue();
                // f3 is -1 unless the viewport is reversed. The requested delta is flipped into
                // scroll space here, and the consumed amount is flipped back in the same way
                // below.
                float f3 = viewport.reverseDirection ? 1.0f : -1.0f;
                float f4 = f3 * floatValue;
                ScrollingLogic logic = viewport.scrollingLogic;
                long delta = logic.reverse(logic.toOffset(f4));
                ScrollingLogic handlerLogic = dragHandler.scrollingLogic;
                // Runs the scroll through the drag handler's logic and converts the consumed
                // offset back to a float in the caller's sign.
                float g2 = logic.toFloat(logic.reverse(handlerLogic.performScroll(handlerLogic.scrollScope, delta, 1))) * f3;
                // When less was consumed than requested, the animation job is cancelled. For a
                // request of 10 with 4 consumed, the message reads (4.0 < 10.0).
                if (Math.abs(g2) < Math.abs(floatValue)) {
                    CancellationException exception = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + g2 + " < " + floatValue + ")");
                    // Sets the cause to null explicitly; Throwable allows initCause only once, so
                    // no later call can attach a cause.
                    exception.initCause(null);
                    job.cancel(exception);
                }
                return Unit.INSTANCE;
            case 7:
                Layout2 layout2 = (Layout2) this.first;
                EditorState editorState = (EditorState) this.second;
                Navigator navigator = (Navigator) this.third;
                DrawScope drawScope = (DrawScope) obj;
                Anchor2 layoutResult = layout2.layoutResult();
                // Nothing is drawn until a layout result exists.
                if (layoutResult != null) {
                    Canvas2 canvas = drawScope.drawContext().canvas();
                    long a = ((TextRange) layout2.selection.getValue()).value;
                    long a2 = ((TextRange) layout2.highlight.getValue()).value;
                    Cursor2 cursor2 = layoutResult.textLayout;
                    ParagraphLayout paragraphLayout = cursor2.paragraphs;
                    LayoutInput layoutInput = cursor2.input;
                    Rect rect = layout2.paint;
                    long j = layout2.selectionColor;
                    // Only one range is highlighted, in this order: a non-collapsed selection,
                    // then a non-collapsed highlight, then the editor state's range.
                    if (!TextRange.isCollapsed(a)) {
                        rect.setColor(j);
                        // Offsets go through the navigator before the path is built; if both ends
                        // map to the same offset, no path is drawn.
                        int m = navigator.transformOffset(TextRange.min(a));
                        int m2 = navigator.transformOffset(TextRange.max(a));
                        if (m != m2) {
                            canvas.drawPath(cursor2.pathForRange(m, m2), rect);
                        }
                    } else if (!TextRange.isCollapsed(a2)) {
                        long b = layoutInput.style.color();
                        ColorValue colorValue = new ColorValue(b);
                        // The style colour is treated as absent when it equals 16, and then
                        // ColorValue.DEFAULT is used.
                        if (b == 16) {
                            colorValue = null;
                        }
                        long color = colorValue != null ? colorValue.value : ColorValue.DEFAULT;
                        // The highlight uses the text colour at one fifth of its alpha: an opaque
                        // colour (alpha 1.0) becomes alpha 0.2.
                        rect.setColor(ColorValue.withAlpha(color, ColorValue.alpha(color) * 0.2f));
                        int m3 = navigator.transformOffset(TextRange.min(a2));
                        int m4 = navigator.transformOffset(TextRange.max(a2));
                        if (m3 != m4) {
                            canvas.drawPath(cursor2.pathForRange(m3, m4), rect);
                        }
                    } else if (!TextRange.isCollapsed(editorState.range)) {
                        rect.setColor(j);
                        long j2 = editorState.range;
                        int m5 = navigator.transformOffset(TextRange.min(j2));
                        int m6 = navigator.transformOffset(TextRange.max(j2));
                        if (m5 != m6) {
                            canvas.drawPath(cursor2.pathForRange(m5, m6), rect);
                        }
                    }
                    // Clipping applies only when the text overflows visually and the overflow mode
                    // is not 3.
                    boolean z2 = cursor2.hasVisualOverflow() && layoutInput.overflow != 3;
                    if (z2) {
                        long j3 = cursor2.size;
                        canvas.save();
                        // The integer width and height sit in the high and low 32 bits of size.
                        // Each is converted to float bits and packed the same way, so a 300 by 50
                        // layout clips to the rect from (0, 0) to (300f, 50f).
                        Canvas2.clipRect(canvas, RectFactory.rectOf(0L, (4294967295L & Float.floatToRawIntBits((int) (j3 & 4294967295L))) | ((long) Float.floatToRawIntBits((int) (j3 >> 32)) << 32)));
                    }
                    TextBuffer textBuffer = layoutInput.style.spanStyle;
                    TextBuffer3 textBuffer3 = textBuffer.decoration;
                    TextStyle textStyle = textBuffer.style;
                    // Missing decoration, shadow and draw style fall back to NONE and fill
                    // defaults so the paint calls never receive null.
                    TextBuffer3 textBuffer32 = textBuffer3 != null ? textBuffer3 : TextBuffer3.NONE;
                    Shadow shadow = textBuffer.shadow;
                    if (shadow == null) {
                        shadow = Shadow.NONE;
                    }
                    DrawStyle drawStyle = textBuffer.drawStyle;
                    DrawStyle drawStyle2 = drawStyle != null ? drawStyle : FillStyle.INSTANCE;
                    try {
                        BrushPaint brush = textStyle.brush();
                        StyleHolder styleHolder = StyleHolder.UNSPECIFIED;
                        if (brush != null) {
                            // A brush paints with the style alpha unless the style is UNSPECIFIED,
                            // in which case alpha is 1.0; without a brush, the style colour or
                            // DEFAULT is used.
                            RenderUtils.paintWithBrush(paragraphLayout, canvas, brush, textStyle != styleHolder ? textStyle.alpha() : 1.0f, shadow, textBuffer32, drawStyle2);
                        } else {
                            paragraphLayout.paint(canvas, textStyle != styleHolder ? textStyle.color() : ColorValue.DEFAULT, shadow, textBuffer32, drawStyle2);
                        }
                    } finally {
                        // The restore sits in finally and runs only if save was called, so a
                        // failure while painting cannot leave the clip on the canvas.
                        if (z2) {
                            canvas.restore();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState3 = (MutableState) this.first;
                MutableState mutableState4 = (MutableState) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                LazyListScope3 lazyListScope32 = (LazyListScope3) obj;
                // getClass is a null check on the scope before the screen list is read.
                lazyListScope32.getClass();
                List screens = GridSetupScreens.screens;
                int size2 = screens.size();
                ListLambda gridTypeFactory = new ListLambda(15, screens);
                GridItemContent gridContent = new GridItemContent(screens, mutableState3, mutableState4, mutableState5, 2);
                ComposableSlot slot2 = new ComposableSlot(gridContent, true, 802480018);
                ((LazyListScopeImpl) lazyListScope32).items(size2, null, gridTypeFactory, slot2);
                return Unit.INSTANCE;
            case 9:
                Ref ref = (Ref) this.first;
                ChoreographerFrame choreographerFrame = (ChoreographerFrame) this.second;
                Ref ref2 = (Ref) this.third;
                MotionState motionState = (MotionState) obj;
                // The delta is the change in the animated value since the last frame. For example,
                // a current value of 120 after 100 gives 20.
                float floatValue2 = ((Number) motionState.valueState.getValue()).floatValue() - ref.value;
                float consumed = choreographerFrame.scrollBy(floatValue2);
                // The stored value moves to the full current value even when the scroll consumed
                // only part of the delta.
                ref.value = ((Number) motionState.valueState.getValue()).floatValue();
                // The velocity vector is converted back to a float so the caller can read the
                // velocity after the animation ends.
                ref2.value = ((Number) motionState.converter.convertFromVector.invoke(motionState.velocityVector)).floatValue();
                // More than half a pixel left unconsumed stops the animation. With a delta of 20,
                // consuming 19.8 continues, while consuming 15 cancels.
                if (Math.abs(floatValue2 - consumed) > 0.5f) {
                    motionState.cancel();
                }
                return Unit.INSTANCE;
            case 10:
                ResultHolder resultHolder = (ResultHolder) this.first;
                Context context = (Context) this.second;
                ResultState resultState = (ResultState) this.third;
                ResultHost resultHost = (ResultHost) obj;
                List list2 = resultHolder.items;
                int size3 = list2.size();
                // Entries are added in list order; items of any other type add nothing.
                for (int i2 = 0; i2 < size3; i2++) {
                    ResultItem resultItem = (ResultItem) list2.get(i2);
                    if (resultItem instanceof MenuItem) {
                        MenuItem menuItem = (MenuItem) resultItem;
                        LabelLambda menuLabel = new LabelLambda(5, menuItem);
                        // A menu item gets an icon slot only when its icon resource is not zero.
                        ComposableSlot menuIcon = menuItem.iconRes == 0 ? null : new ComposableSlot(new IconContent(0, menuItem), true, -1930700965);
                        ResultHost.addItem(resultHost, menuLabel, menuIcon, new TaskDispatcher2(menuItem, resultState, 20), 6);
                    } else if (resultItem instanceof ActionItem) {
                        // Classification actions are added only on API 28 or later and only when a
                        // context is present; otherwise the item is skipped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ActionItem actionItem = (ActionItem) resultItem;
                            if (context != null) {
                                int actionIndex = actionItem.actionIndex;
                                TextClassification textClassification = actionItem.classification;
                                // A negative index means the item stands for the classification
                                // itself, so its label, icon and click come from the
                                // classification and not from one of its actions.
                                if (actionIndex < 0) {
                                    ActionLabel classificationLabel = new ActionLabel(9, textClassification);
                                    Drawable icon = textClassification.getIcon();
                                    ComposableSlot classificationIcon = icon == null ? null : new ComposableSlot(new IconContent(3, icon), true, -1123224187);
                                    ResultHost.addItem(resultHost, classificationLabel, classificationIcon, new ClassificationClick(context, textClassification, 20), 6);
                                } else {
                                    // The index is used directly on the action list, so an index
                                    // past its end throws IndexOutOfBoundsException.
                                    RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(actionIndex);
                                    boolean z3 = actionIndex == 0;
                                    ActionLabel actionLabel = new ActionLabel(10, remoteAction);
                                    // The first action always shows its icon; later actions show
                                    // one only when shouldShowIcon is true.
                                    ComposableSlot actionIcon = (!z3 && !remoteAction.shouldShowIcon()) ? null : new ComposableSlot(new IconContent(4, remoteAction), true, -1261173016);
                                    ResultHost.addItem(resultHost, actionLabel, actionIcon, new RemoteActionClick(25, remoteAction), 6);
                                }
                            }
                        }
                    } else if (resultItem instanceof SeparatorItem) {
                        // Separators add the shared SEPARATOR constant and not a new object.
                        resultHost.entries.add(EditorObjectUtils.SEPARATOR);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ItemList itemList = (ItemList) this.first;
                Listener2 listener2 = (Listener2) this.second;
                ContentState2 contentState2 = (ContentState2) this.third;
                Item item2 = (Item) obj;
                // The listener is added before the result is built, and the returned Accumulator3
                // holds the same list and listener.
                itemList.add(listener2);
                return new Accumulator3(3, contentState2, listener2, itemList);
            case 12:
                LayoutScopeBase layoutScopeBase = (MeasurementScope) this.first;
                NodeImpl nodeImpl = (NodeImpl) this.second;
                RectFactoryRect rectFactoryRect3 = (RectFactoryRect) this.third;
                Painter painter2 = (Painter) obj;
                // During lookahead the offset is the anchor position of the target value;
                // otherwise it is the current offset from requireOffset.
                float d3 = layoutScopeBase.isLookingAhead() ? nodeImpl.anchoredState.anchors().positionOf(nodeImpl.anchoredState.targetValue.getValue()) : nodeImpl.anchoredState.requireOffset();
                Orientation orientation = nodeImpl.orientation;
                // The offset applies on one axis only: x when horizontal, y when vertical, with
                // the other axis at 0.
                float f5 = orientation == Orientation.Horizontal ? d3 : 0.0f;
                float f6 = orientation == Orientation.Vertical ? d3 : 0.0f;
                // offsetMode is set only for this placement and turned off again right after it.
                painter2.offsetMode = true;
                Painter.placeWithOffset(painter2, rectFactoryRect3, RenderUtils.roundToInt(f5), RenderUtils.roundToInt(f6));
                painter2.offsetMode = false;
                return Unit.INSTANCE;
            case 13:
                String str2 = (String) this.first;
                File file = (File) this.second;
                Holder holder = (Holder) this.third;
                Matcher matcher = (Matcher) obj;
                // Groups 1 to 3 are the prefix, the name compared against str2, and a file name
                // resolved against the directory.
                String str3 = (String) ((MatchGroups) matcher.groupValues()).get(1);
                String str4 = (String) ((MatchGroups) matcher.groupValues()).get(2);
                String str5 = (String) ((MatchGroups) matcher.groupValues()).get(3);
                // The whole match is returned unchanged when StringMatcher.areEqual matches group
                // 2 to str2, or when the named file is not a regular file in the directory.
                if (StringMatcher.areEqual(str4, str2) || !new File(file, str5).isFile()) {
                    return matcher.value();
                }
                // The holder flag records that at least one match was rewritten; the replacement
                // is the prefix followed by the resolved file path.
                holder.value = true;
                return CoreUtils.concat(str3, new File(file, str5).getPath());
            case 14:
                PackedOffset packedOffset = (PackedOffset) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                BitmapHolder bitmapHolder = (BitmapHolder) this.third;
                DrawScope drawScope2 = (DrawScope) obj;
                float e0 = drawScope2.toPx(Sizes.radius);
                // f7 is the radius plus the gap, the distance from the touch point to the circle's
                // centre.
                float f7 = drawScope2.toPx(Sizes.gap) + e0;
                long position = packedOffset.packed;
                // The centre's x is the touch x held within one radius of each edge, so the circle
                // never crosses the left or right bound.
                float t = MathUtils.clamp(Float.intBitsToFloat((int) (position >> 32)), e0, Float.intBitsToFloat((int) (drawScope2.size() >> 32)) - e0);
                int yBits = (int) (position & 4294967295L);
                float intBitsToFloat = Float.intBitsToFloat(yBits);
                // The circle sits above the touch point if its top stays at or below 0, otherwise
                // below. With radius 40 and gap 20, y = 150 gives a centre of 90, and y = 80 gives
                // a centre of 140.
                float centerY = intBitsToFloat - f7 - e0 >= 0.0f ? intBitsToFloat - f7 : intBitsToFloat + f7;
                long center = (Float.floatToRawIntBits(centerY) & 4294967295L) | ((long) Float.floatToRawIntBits(t) << 32);
                // j4 is the colour of the bitmap pixel under the touch point; it is used for the
                // coloured ring drawn later.
                long j4 = ColorConverter.fromArgb((int) Sizes.pixelAt(position, bitmap));
                PathBuilder path = PathFactory.create();
                PathBuilder.addOval(path, RectFactory.circleBounds(center, e0));
                DrawHolder drawHolder = drawScope2.drawContext();
                long savedSize = drawHolder.size();
                drawHolder.canvas().save();
                long baseColor;
                try {
                    ((DrawTransform) drawHolder.transform).clipPath(path);
                    baseColor = ColorValue.DEFAULT;
                    long radiusOffset = (Float.floatToRawIntBits(e0) & 4294967295L) | ((long) Float.floatToRawIntBits(e0) << 32);
                    float diameter = e0 * 2.0f;
                    DrawScope.drawRect(drawScope2, baseColor, PackedOffset.minus(center, radiusOffset), ((long) Float.floatToRawIntBits(diameter) << 32) | (Float.floatToRawIntBits(diameter) & 4294967295L), 0.0f, null, 0, 120);
                    // The sample half-size grows with the radius: a radius of 40 gives 40 / 12 + 1
                    // = 4, which is a 9 by 9 pixel block.
                    int sampleRadius = (int) (e0 / 12.0f) + 1;
                    // The touched pixel is clamped into the bitmap, so touches off the image
                    // sample its edge pixels.
                    int pixelX = MathUtils.clampInt((int) Float.intBitsToFloat((int) (position >> 32)), 0, bitmap.getWidth() - 1);
                    int pixelY = MathUtils.clampInt((int) intBitsToFloat, 0, bitmap.getHeight() - 1);
                    int left = Math.max(pixelX - sampleRadius, 0);
                    int top = Math.max(pixelY - sampleRadius, 0);
                    // The block is cut at the bitmap bounds, so near edges it can be smaller than
                    // the full square.
                    int right = Math.min(pixelX + sampleRadius + 1, bitmap.getWidth());
                    int bottom = Math.min(pixelY + sampleRadius + 1, bitmap.getHeight());
                    int srcWidth = right - left;
                    int srcHeight = bottom - top;
                    long srcOffset = ((long) left << 32) | (top & 4294967295L);
                    long srcSize = ((long) srcWidth << 32) | (srcHeight & 4294967295L);
                    int dstX = (int) DelayHelper.interpolate(left - pixelX, 0.5f, 12.0f, Float.intBitsToFloat((int) (center >> 32)));
                    int dstY = (int) DelayHelper.interpolate(top - pixelY, 0.5f, 12.0f, Float.intBitsToFloat((int) (center & 4294967295L)));
                    // The source block is drawn scaled by 12; DelayHelper.interpolate places it
                    // from the block's offset to the touched pixel and the circle centre.
                    DrawScope.drawImage(drawScope2, bitmapHolder, srcOffset, srcSize, (dstY & 4294967295L) | ((long) dstX << 32), ((long) (int) (srcWidth * 12.0f) << 32) | ((int) (srcHeight * 12.0f) & 4294967295L), 0.0f, null, 0, 0, 480);
                } finally {
                    // Restores even when drawing throws, so the clip path does not leak into later
                    // drawing.
                    DelayHelper.restore(drawHolder, savedSize);
                }
                // The rings drawn after the clip are an outer outline, a ring in the sampled
                // colour, a half-alpha inner ring in the base colour, and a 12 by 12 square around
                // the centre.
                long outlineColor = ColorValue.OUTLINE;
                DrawScope.drawCircle(drawScope2, outlineColor, drawScope2.toPx(5.0f) + e0, center, new Shadow2(drawScope2.toPx(2.0f), 0.0f, 0, 0, null, 30), 104);
                DrawScope.drawCircle(drawScope2, j4, drawScope2.toPx(1.0f) + e0, center, new Shadow2(drawScope2.toPx(7.0f), 0.0f, 0, 0, null, 30), 104);
                DrawScope.drawCircle(drawScope2, ColorValue.withAlpha(baseColor, 0.5f), e0 - drawScope2.toPx(2.5f), center, new Shadow2(drawScope2.toPx(1.0f), 0.0f, 0, 0, null, 30), 104);
                DrawScope.drawRect(drawScope2, outlineColor, PackedOffset.minus(center, ((long) Float.floatToRawIntBits(6.0f) << 32) | (Float.floatToRawIntBits(6.0f) & 4294967295L)), ((long) Float.floatToRawIntBits(12.0f) << 32) | (Float.floatToRawIntBits(12.0f) & 4294967295L), 0.0f, new Shadow2(drawScope2.toPx(1.5f), 0.0f, 0, 0, null, 30), 0, 104);
                return Unit.INSTANCE;
            case 15:
                // The argument order matches where the kind-15 constructor stores the action and
                // the two states.
                return FontStoreScreenKt.b0((Action) this.third, (BooleanState) this.first, (MutableState) this.second, (Font) obj);
            case 16:
                Context context3 = (Context) this.first;
                CacheMap cacheMap = (CacheMap) this.second;
                MutableState mutableState13 = (MutableState) this.third;
                Action action3 = (Action) obj;
                // getClass is a null check on the action before anything is stored or launched.
                action3.getClass();
                // Below API 29, when WRITE_EXTERNAL_STORAGE is not granted (checkSelfPermission is
                // not 0), the action is saved in state and the permission request is launched.
                // Otherwise it runs at once.
                if (Build.VERSION.SDK_INT < 29 && Permissions.checkSelfPermission(context3, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    mutableState13.setValue(action3);
                    cacheMap.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                } else {
                    action3.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                return Hd.a((Hd) this.first, (com.inmobi.media.cf) this.second, (AdMetaInfo) this.third, (InMobiNative) obj);
            case 18:
                String str6 = (String) this.first;
                String str7 = (String) this.second;
                Key key = (Key) this.third;
                PreferenceStore preferences = (PreferenceStore) obj;
                Long l = 0L;
                Key key2 = CacheKeys.COUNT_KEY;
                Key key3 = CacheKeys.LAST_KEY;
                String str8 = "";
                // When str6 is already the last recorded entry, it is only moved to the key's set
                // if its stored key name differs from str7; the count does not change.
                if (((String) BuildersHelper.getOrDefault(preferences, key3, "")).equals(str6)) {
                    Key m9 = CacheKeys.keyFor(preferences, str6);
                    if (m9 != null && !m9.name.equals(str7)) {
                        CacheKeys.remove(preferences, str6);
                        // Each set is copied into a new HashSet and written back, rather than the
                        // set that was read being changed.
                        HashSet hashSet = new HashSet((Collection) BuildersHelper.getOrDefault(preferences, key, new HashSet()));
                        hashSet.add(str6);
                        preferences.set(key, hashSet);
                    }
                } else {
                    long longValue = ((Long) BuildersHelper.getOrDefault(preferences, key2, l)).longValue();
                    // Eviction runs when adding one would make the count exactly 30. A count of 29
                    // evicts one entry, drops to 28, and the count written below is 29.
                    if (longValue + 1 == 30) {
                        long longValue2 = ((Long) BuildersHelper.getOrDefault(preferences, key2, l)).longValue();
                        Set set = new HashSet();
                        String str9 = null;
                        // Finds the smallest stored entry across all set-valued keys so it can be evicted.
                        for (Map.Entry entry : (Set<Map.Entry>) preferences.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set set2 = (Set) entry.getValue();
                                for (String str10 : (Set<String>) set2) {
                                    // Keeps the lexically smallest string across all set-valued
                                    // preferences, together with the set and key name it came
                                    // from.
                                    if (str9 == null || str9.compareTo(str10) > 0) {
                                        str8 = ((Key) entry.getKey()).name;
                                        str9 = str10;
                                        set = set2;
                                    }
                                }
                            }
                        }
                        HashSet hashSet2 = new HashSet(set);
                        hashSet2.remove(str9);
                        preferences.set(new Key(str8), hashSet2);
                        // The count is reduced from a second read of COUNT_KEY, and the addition
                        // below then counts from that value.
                        longValue = longValue2 - 1;
                        preferences.set(key2, Long.valueOf(longValue));
                    }
                    HashSet hashSet3 = new HashSet((Collection) BuildersHelper.getOrDefault(preferences, key, new HashSet()));
                    hashSet3.add(str6);
                    preferences.set(key, hashSet3);
                    preferences.set(key2, Long.valueOf(longValue + 1));
                    // The last entry is recorded only on this path, so the next call with the same
                    // str6 takes the branch above.
                    preferences.set(key3, str6);
                }
                return null;
            case 19:
                MutableState mutableState6 = (MutableState) this.first;
                String str11 = (String) this.second;
                String str12 = (String) this.third;
                Mode mode = (Mode) obj;
                mode.getClass();
                int ordinal = mode.ordinal();
                // Ordinal 0 does nothing, 1 passes str11 to the stored function, 2 passes str12,
                // and any other ordinal reaches Logger2.unreachable and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Logger2.unreachable();
                            return null;
                        }
                        ((Function1) mutableState6.getValue()).invoke(str12);
                    } else {
                        ((Function1) mutableState6.getValue()).invoke(str11);
                    }
                }
                return Unit.INSTANCE;
            case 20:
                Holder4 holder4 = (Holder4) this.first;
                Holder5 holder5 = (Holder5) this.second;
                Matrix matrix = (Matrix) this.third;
                DrawScope drawScope3 = (DrawScope) obj;
                drawScope3.getClass();
                // Draws one stroke onto the platform canvas behind the draw scope, through the
                // captured matrix.
                holder4.draw(Holder6.nativeCanvas(drawScope3.drawContext().canvas()), holder5, matrix);
                return Unit.INSTANCE;
            case 21:
                Holder7 holder7 = (Holder7) this.first;
                Holder4 holder42 = (Holder4) this.second;
                Matrix matrix2 = (Matrix) this.third;
                DrawScope drawScope4 = (DrawScope) obj;
                drawScope4.getClass();
                Canvas nativeCanvas = Holder6.nativeCanvas(drawScope4.drawContext().canvas());
                // Strokes are drawn in list order with the same matrix, so later strokes paint
                // over earlier ones.
                ListIterator listIterator = holder7.strokes.listIterator();
                while (listIterator.hasNext()) {
                    holder42.draw(nativeCanvas, (Holder5) listIterator.next(), matrix2);
                }
                return Unit.INSTANCE;
            case 22:
                MutableState mutableState7 = (MutableState) this.first;
                StrokeInputConverter strokeInputConverter = (StrokeInputConverter) this.second;
                MutableState mutableState8 = (MutableState) this.third;
                Context context2 = (Context) obj;
                context2.getClass();
                // Builds the view from the argument context and prepares its renderer before any
                // listener can fire.
                InkStrokeView inkStrokeView = new InkStrokeView(context2);
                inkStrokeView.strokeRenderer.prepare();
                Wrapper13 wrapper13 = new Wrapper13(mutableState7, inkStrokeView);
                // The added listener reports through mutableState7; the touch listener turns input
                // with the converter and uses mutableState8.
                inkStrokeView.listeners.add(wrapper13);
                inkStrokeView.setOnTouchListener(new StrokeTouchListener(strokeInputConverter, inkStrokeView, mutableState8));
                return inkStrokeView;
            case 23:
                ActionBinding actionBinding2 = (ActionBinding) this.first;
                Holder8 holder8 = (Holder8) this.third;
                Function1 function12 = (Function1) this.second;
                Item item3 = (Item) obj;
                // A fresh accumulator is made per call and shared by the observer and the returned
                // Accumulator3.
                Accumulator accumulator = new Accumulator();
                Wrapper14 wrapper14 = new Wrapper14(0, holder8, accumulator, function12);
                actionBinding2.getLifecycle().addObserver(wrapper14);
                return new Accumulator3(actionBinding2, wrapper14, accumulator, 5);
            case 24:
                Holder9 holder9 = (Holder9) this.first;
                Holder10 holder10 = (Holder10) this.second;
                MutableState mutableState9 = (MutableState) this.third;
                int intValue = ((Integer) obj).intValue();
                // The prompt is hidden and has_rated is saved whatever rating was given.
                mutableState9.setValue(Boolean.FALSE);
                holder9.prefs.edit().putBoolean("has_rated", true).apply();
                // Ratings below 4 open a follow-up dialog unless one is pending: 3 opens it, 4 and
                // 5 do not.
                if (intValue < 4 && holder10.pendingDialog() == null) {
                    holder10.dismissed = false;
                    holder10.dialogState.setValue(new Holder11());
                }
                return Unit.INSTANCE;
            case 25:
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.first;
                Holder12 holder12 = (Holder12) this.second;
                Action action2 = (Action) this.third;
                float floatValue3 = ((Float) obj).floatValue();
                AnimatedValueAction animatedValueAction = new AnimatedValueAction(holder12, floatValue3, null, 1);
                // The completion handler runs however the launched job ends, whether normally, by
                // failure or by cancellation, so holder12 and action2 are always handed on.
                BuildersKt.launch(coroutineScope22, null, animatedValueAction, 3).invokeOnCompletion(new Wrapper15(holder12, action2, 1));
                return Unit.INSTANCE;
            case 26:
                Holder13 holder13 = (Holder13) this.first;
                Padding padding = (Padding) this.second;
                Holder14 holder14 = (Holder14) this.third;
                Scope2 scope2 = (Scope2) obj;
                long indicatorSize = ((Holder15) holder13.get()).packedSize;
                float indicatorWidth = Float.intBitsToFloat((int) (indicatorSize >> 32));
                // With zero or negative width, content is drawn without a clip.
                if (indicatorWidth > 0.0f) {
                    float inset = scope2.toPx(4.0f);
                    Holder16 holder16 = scope2.drawScope;
                    float startPadding = scope2.toPx(padding.start(scope2.getLayoutDirection()));
                    float endPadding = scope2.toPx(padding.end(scope2.getLayoutDirection()));
                    // The indicator is aligned within the width left after both paddings and then
                    // shifted by the start padding; centreX minus half the width equals this
                    // offset again.
                    float offsetX = holder14.align(RenderUtils.roundToInt(indicatorWidth), RenderUtils.roundToInt(Float.intBitsToFloat((int) (holder16.size() >> 32)) - startPadding - endPadding), scope2.getLayoutDirection()) + startPadding;
                    float halfWidth = indicatorWidth / 2.0f;
                    float centerX = offsetX + halfWidth;
                    // The clip reaches 4 dp past each side and is held within the container. An
                    // offset of 150, a width of 100 and a 4 px inset give 146 to 254.
                    float leftEdge = centerX - halfWidth - inset;
                    float clipLeft = leftEdge < 0.0f ? 0.0f : leftEdge;
                    float rightEdge = centerX + halfWidth + inset;
                    float containerWidth = Float.intBitsToFloat((int) (holder16.size() >> 32));
                    float clipRight = rightEdge > containerWidth ? containerWidth : rightEdge;
                    float indicatorHeight = Float.intBitsToFloat((int) (indicatorSize & 4294967295L));
                    // Vertically the clip is centred on 0, so an indicator 40 tall clips from -20
                    // to 20.
                    float clipTop = -indicatorHeight / 2.0f;
                    float clipBottom = indicatorHeight / 2.0f;
                    DrawHolder drawHolder2 = holder16.drawContext;
                    long savedSize2 = drawHolder2.size();
                    drawHolder2.canvas().save();
                    try {
                        ((DrawTransform) drawHolder2.transform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                        scope2.drawContent();
                    } finally {
                        // Restores the canvas and size even when drawing the content throws.
                        DelayHelper.restore(drawHolder2, savedSize2);
                    }
                } else {
                    scope2.drawContent();
                }
                return Unit.INSTANCE;
            case 27:
                ItemPickerState itemPickerState = (ItemPickerState) this.first;
                ItemList itemList2 = (ItemList) this.second;
                MutableState mutableState10 = (MutableState) this.third;
                long longValue3 = ((Long) obj).longValue();
                // The picker closes before the colour is committed to the current item.
                mutableState10.setValue(Boolean.FALSE);
                itemPickerState.commit(itemPickerState.current().withColor(longValue3));
                // The colour is removed first so it never appears twice; unless it is a default
                // colour it goes back in at the front. A list A, B, C with C picked becomes C, A,
                // B.
                itemList2.remove(Long.valueOf(longValue3));
                if (!BackgroundUiKt.defaultColors().contains(Long.valueOf(longValue3))) {
                    itemList2.add(0, Long.valueOf(longValue3));
                }
                return Unit.INSTANCE;
            case 28:
                ItemPickerState itemPickerState2 = (ItemPickerState) this.first;
                MutableState mutableState11 = (MutableState) this.second;
                Function2 function22 = (Function2) this.third;
                long longValue4 = ((Long) obj).longValue();
                // The first preview saves the current frame so it can be restored later; later
                // previews keep that first saved frame.
                if (((FrameStore) mutableState11.getValue()) == null) {
                    mutableState11.setValue(itemPickerState2.current());
                }
                FrameStore frame = BackgroundUiKt.frameFor(itemPickerState2, function22, longValue4);
                // Nothing is previewed when frameFor returns null.
                if (frame != null) {
                    itemPickerState2.preview(frame);
                }
                return Unit.INSTANCE;
            default:
                Holder17 holder17 = (Holder17) this.first;
                String str13 = (String) this.second;
                MutableState mutableState12 = (MutableState) this.third;
                ImageState imageState = (ImageState) obj;
                imageState.getClass();
                boolean z4 = imageState instanceof LoadSuccess;
                // Success or failure marks str13 as loaded, but only if the map already has that
                // key and a holder exists.
                if ((z4 || imageState instanceof LoadFailure) && holder17 != null) {
                    ItemList2 loaded = holder17.loaded;
                    if (loaded.containsKey(str13)) {
                        loaded.put(str13, Boolean.TRUE);
                    }
                }
                // Failure sets the error flag, success clears it, and any other state leaves it
                // unchanged.
                if (imageState instanceof LoadFailure) {
                    mutableState12.setValue(Boolean.TRUE);
                } else if (z4) {
                    mutableState12.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
