/*
 * Packs many small one-argument callbacks into a single class. A constructor stores an integer
 * kind and two captured objects, and invoke casts the captures and its argument to the types that
 * kind's branch expects. Branches that only cause effects return mf7.a. Branches 6, 9, 11, 13, 14,
 * 15 and 16 return a new BorderSpec, and branch 10 returns a new ButtonState, each built from the
 * argument. Branches 2 and 17 return a ContinuationAction. If a kind is paired with the wrong
 * capture types, the casts throw a ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;

import ist.composable.fontstore.ui.FontViewModel;
import ist.composable.fontstore.ui.StoreFontsScreenKt;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

// One-argument callback shared by many call sites; kind selects the body that runs.
public final class DispatchLambda2 implements qo2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes the kind at 28 and stores the captures crosswise: the state goes in first and the view
     * model in second, which is where branch 28 reads them.
     */
    public DispatchLambda2(ViewModelRef viewModelRef, MutableState2 state) {
        this.kind = 28;
        this.second = viewModelRef;
        this.first = state;
    }

    /**
     * Any kind not listed in the switch, including negatives, runs the default branch, so obj must
     * then be a Float and first and second must match that branch's types.
     */
    public DispatchLambda2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FloatPair floatPair = (FloatPair) obj;
                StateHolder2 stateHolder2 = (StateHolder2) this.first;
                ViewModelRef viewModelRef = (ViewModelRef) this.second;
                // Sizes are packed with the first dimension in the high 32 bits and the second in
                // the low 32 bits, and both halves are read back as ints.
                long j = floatPair.packedValue;
                yr5 rect2 = viewModelRef.getState().bounds;
                stateHolder2.getClass();
                hx4 mutableState = stateHolder2.sizeState;
                long j2 = ((FloatPair) mutableState.getValue()).packedValue;
                // Does nothing when the new size equals the stored one, so repeated reports of the
                // same size keep the offset.
                if (!FloatPair.areEqual(j2, j)) {
                    mutableState.setValue(floatPair);
                    int i2 = (int) (j2 >> 32);
                    int i3 = (int) (j2 & 4294967295L);
                    // If either stored dimension is zero or negative, there is no earlier layout
                    // to adjust from, so the content is fitted to the view model's bounds instead.
                    if (i2 <= 0 || i3 <= 0) {
                        stateHolder2.fitToBounds(rect2, j);
                    } else {
                        // Shifts the offset by half of the size change on each axis. For example,
                        // going from 100x200 to 140x180 gives halves of 20 and -10, which go with
                        // the current offset to nn4.j.
                        long j3 = stateHolder2.getOffset();
                        // Half of the size change on each axis, packed as two floats.
                        long dx = Float.floatToRawIntBits((((int) (j >> 32)) - i2) / 2.0f);
                        stateHolder2.setOffset(nn4.j(j3, (Float.floatToRawIntBits((((int) (j & 4294967295L)) - i3) / 2.0f) & 4294967295L) | (dx << 32)));
                    }
                }
                return mf7.a;
            }
            case 1: {
                ScreenState screenState = (ScreenState) this.first;
                qo2 function1 = (qo2) this.second;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj;
                coroutineScopeHolder.getClass();
                // Adds one leading item built from the screen state and function1 before adding
                // the list rows.
                ScreenContentLambda content = new ScreenContentLambda((Object) screenState, (Object) function1, 11);
                CoroutineScopeHolder.addItem(coroutineScopeHolder, null, new sy0(content, true, -1869205011), 3);
                // The row count and keys come from the static ScreenState.itemsState, not from the
                // captured screenState instance.
                LazyListState2 lazyListState2 = ScreenState.itemsState;
                int f = lazyListState2.getItemCount();
                KeyLambda keyLambda = new KeyLambda(4, lazyListState2);
                ItemContentLambda itemFactory = new ItemContentLambda(lazyListState2, screenState, function1, 2);
                sy0 itemContent = new sy0(itemFactory, true, 802480018);
                ((hr3) coroutineScopeHolder).R(f, null, keyLambda, itemContent);
                return mf7.a;
            }
            case 2: {
                SessionHandler sessionHandler = (SessionHandler) this.first;
                SessionKey sessionKey = (SessionKey) this.second;
                // The item argument is only cast and is otherwise unused; the action returned
                // holds the same handler and key.
                Item item = (Item) obj;
                sessionHandler.attach(sessionKey);
                return new ContinuationAction(sessionHandler, sessionKey, 7);
            }
            case 3: {
                CacheMap cacheMap = (CacheMap) this.first;
                CacheKey cacheKey = (CacheKey) this.second;
                tm3 drawScope = (tm3) obj;
                drawScope.getClass();
                tm3 parent = drawScope.C();
                // Reads the parent's result for this scope from the high 32 bits as a float, using
                // 0 when there is no parent, then adds half of the high half of l(). For example,
                // 50.0 and 120 give 110.0.
                float intBitsToFloat = Float.intBitsToFloat((int) ((parent != null ? parent.H(drawScope, 0L) : 0L) >> 32));
                cacheMap.put(cacheKey, (((int) (drawScope.l() >> 32)) / 2.0f) + intBitsToFloat);
                return mf7.a;
            }
            case 4: {
                BitmapHolder bitmapHolder = (BitmapHolder) this.first;
                ColorMatrix colorMatrix = (ColorMatrix) this.second;
                DrawScope2 drawScope2 = (DrawScope2) obj;
                drawScope2.getClass();
                float intBitsToFloat = Float.intBitsToFloat((int) (drawScope2.size() >> 32));
                Bitmap bitmap = bitmapHolder.bitmap;
                // Takes the larger of the two ratios so the bitmap covers the whole area. For
                // example, a 200x100 area and a 100x100 bitmap give a scale of 2, a 200x200 image
                // and a rounded origin of (0, -50).
                float scale = Math.max(intBitsToFloat / bitmap.getWidth(), Float.intBitsToFloat((int) (drawScope2.size() & 4294967295L)) / bitmap.getHeight());
                float width = bitmap.getWidth() * scale;
                float height = bitmap.getHeight() * scale;
                long j = ((long) Preconditions3.roundToInt((Float.intBitsToFloat((int) (drawScope2.size() >> 32)) - width) / 2.0f) << 32) | (Preconditions3.roundToInt((Float.intBitsToFloat((int) (drawScope2.size() & 4294967295L)) - height) / 2.0f) & 4294967295L);
                long j4 = ((long) Preconditions3.roundToInt(width) << 32) | (Preconditions3.roundToInt(height) & 4294967295L);
                yu0 colorFilter = null;
                // Without a colour matrix, no filter is passed and the bitmap is drawn with its
                // own colours.
                if (colorMatrix != null) {
                    float[] array = colorMatrix.getArray();
                    array.getClass();
                    colorFilter = new yu0(new ColorMatrixColorFilter(array));
                    colorFilter.b = array;
                }
                DrawScope2.drawImage(drawScope2, bitmapHolder, 0L, 0L, j, j4, 0.0f, colorFilter, 0, 0, 870);
                return mf7.a;
            }
            case 5: {
                ImageSize imageSize = (ImageSize) this.first;
                f41 constraints = (f41) this.second;
                c15 painter = (c15) obj;
                painter.getClass();
                long j5 = constraints.a;
                // Integer division halves the leftover space on each axis, truncating toward zero.
                // For example, 100 minus 30 gives 35.
                painter.i(imageSize, (f41.h(j5) - imageSize.width) / 2, (f41.g(j5) - imageSize.height) / 2, 0.0f);
                return mf7.a;
            }
            case 6: {
                EditorObject editorObject = (EditorObject) this.first;
                BorderStyle borderStyle = (BorderStyle) this.second;
                BorderSpec borderSpec = (BorderSpec) obj;
                borderSpec.getClass();
                // borderStyle is the only value passed to EditorObject.copyWith that is not null,
                // zero or false, and the result is placed in a copy of the spec.
                return BorderSpec.copyWith(borderSpec, null, null, null, 0.0F, 0.0F, false, false,
                        EditorObject.copyWith(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                        false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, borderStyle,
                        0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null,
                        0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F,
                        0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null,
                        null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F,
                        null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -536870913, -1, -1,
                        1048575), 127);
            }
            case 7: {
                ItemPickerState itemPickerState = (ItemPickerState) this.first;
                yt4 pair = (yt4) this.second;
                String str = (String) obj;
                str.getClass();
                // The updated selection is built from a lambda that captures the chosen string.
                FontLoader.updateSelection(itemPickerState, pair, true, new StringCaptureLambda(str, 19));
                return mf7.a;
            }
            case 8: {
                EditorObject editorObject2 = (EditorObject) this.first;
                ItemPickerState itemPickerState2 = (ItemPickerState) this.second;
                ComposerScope composerScope = (ComposerScope) obj;
                composerScope.getClass();
                Iterator it = new ld3(2, 9, 1).iterator();
                // For each int yielded while the iterator's c flag is set, adds one header item
                // keyed by IntKey and then one entry per font of that family.
                while (((kd3) it).c) {
                    int nextInt = ((dd3) it).nextInt();
                    DispatchFunction dispatchFunction = new DispatchFunction(11);
                    IntKey intKey = new IntKey(nextInt, 3);
                    ComposerScope.addItem(composerScope, null, dispatchFunction, new sy0(intKey, true, 242110044), 5);
                    FontFamilyState familyState = FontLoader.getFamilyState(nextInt);
                    int f2 = familyState.getCount();
                    FamilyKeyLambda familyKey = new FamilyKeyLambda(familyState, 1);
                    ItemContentLambda itemContentLambda = new ItemContentLambda(familyState, editorObject2, itemPickerState2, 4);
                    sy0 c2 = new sy0(itemContentLambda, true, -1117249557);
                    ((CoroutineHelper) composerScope).addItems(f2, null, familyKey, c2);
                }
                return mf7.a;
            }
            case 9: {
                StyleInvoker styleInvoker = (StyleInvoker) this.first;
                EditorObject editorObject3 = (EditorObject) this.second;
                BorderSpec borderSpec2 = (BorderSpec) obj;
                borderSpec2.getClass();
                // Runs styleInvoker on the captured object, not on the spec's current one, and
                // stores the result in the spec copy.
                return BorderSpec.copyWith(borderSpec2, null, null, null, 0.0f, 0.0f, false, false, styleInvoker.invoke(editorObject3), 127);
            }
            case 10: {
                qo2 function12 = (qo2) this.first;
                RectF rectF = (RectF) this.second;
                ButtonState buttonState = (ButtonState) obj;
                buttonState.getClass();
                BorderStyle borderStyle2 = (BorderStyle) function12.invoke(buttonState.style);
                // Maps the current style through function12. It is fitted to the rectangle's width
                // and height only when rectF is given; otherwise the mapped style is stored as it
                // is.
                return ButtonState.copyWith(buttonState, null, null, null, 0.0f, rectF != null ? EditorObjectUtils.fitToSize(borderStyle2, rectF.width(), rectF.height(), buttonState.metric, null, 48) : borderStyle2, null, null, 0.0f, 239);
            }
            case 11: {
                EditorObject editorObject4 = (EditorObject) this.first;
                MediaPreset mediaPreset = (MediaPreset) this.second;
                BorderSpec borderSpec3 = (BorderSpec) obj;
                borderSpec3.getClass();
                // The copy comes from prepareCopy, but the colour test and the element type below
                // read the original editorObject4.
                EditorObject copied = ImageRequestUtils.prepareCopy(editorObject4);
                // Without a preset, the label and source path become empty strings and the level
                // and the three times become zero.
                String str3 = mediaPreset != null ? mediaPreset.label : null;
                if (str3 == null) {
                    str3 = "";
                }
                String str4 = mediaPreset != null ? mediaPreset.sourcePath : null;
                String str5 = str4 != null ? str4 : "";
                float f3 = mediaPreset != null ? mediaPreset.level : 0.0f;
                BorderStyle borderStyle3 = new BorderStyle(0.0f, 0.0f, 0.0f, 0.0f, 63);
                long j6 = (mediaPreset != null ? mediaPreset.offsetMs : 0L);
                long j7 = mediaPreset != null ? mediaPreset.startMs : 0L;
                long j8 = mediaPreset != null ? mediaPreset.endMs : 0L;
                // A preset's media type wins. Without a preset, an Image element gets
                // MediaType2.Image and anything else gets MediaType2.None.
                MediaType2 mediaType = mediaPreset != null ? mediaPreset.mediaType : editorObject4.type == ElementType.Image ? MediaType2.Image : MediaType2.None;
                return BorderSpec.copyWith(borderSpec3, null, null, null, 0.0f, 0.0f, false, false,
                        EditorObject.copyWith(copied, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, str5, str3,
                        mediaPreset == null && StringChecks.isBlank(editorObject4.textContent) ? 4292336866L : editorObject4.color, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F,
                        false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, borderStyle3, f3, null, null, null,
                        null, false, 0.0F, 0.0F, j7, j8, j6, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false,
                        false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null,
                        null, null, false, 0.0F, 0.0F, mediaType, null, null, null, null, null, false, false, null, null,
                        0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F,
                        0.0F, 0.0F, 0L, 0.0F, null, null, -1610615553, -1793, -1025, 1048575), 127);
            }
            case 12: {
                CacheMap cacheMap2 = (CacheMap) this.first;
                PreferenceKey preferenceKey = (PreferenceKey) this.second;
                tm3 drawScope2 = (tm3) obj;
                drawScope2.getClass();
                tm3 parent2 = drawScope2.C();
                float intBitsToFloat = Float.intBitsToFloat((int) ((parent2 != null ? parent2.H(drawScope2, 0L) : 0L) >> 32));
                cacheMap2.put(preferenceKey, (((int) (drawScope2.l() >> 32)) / 2.0f) + intBitsToFloat);
                return mf7.a;
            }
            case 13: {
                CanvasSize canvasSize = (CanvasSize) this.first;
                EditorObject editorObject5 = (EditorObject) this.second;
                BorderSpec borderSpec4 = (BorderSpec) obj;
                borderSpec4.getClass();
                // The width never shrinks below the spec's current width, while the height always
                // comes from canvasSize. For example, a current width of 800 and a given 600x400
                // give 800x400.
                return BorderSpec.copyWith(borderSpec4, null, null, new CanvasSize(Math.max(borderSpec4.canvasSize.width, canvasSize.width), canvasSize.height), 0.0f, 0.0f, false, false, editorObject5, 123);
            }
            case 14: {
                EditorObject editorObject6 = (EditorObject) this.first;
                String str6 = (String) this.second;
                BorderSpec borderSpec5 = (BorderSpec) obj;
                borderSpec5.getClass();
                return BorderSpec.copyWith(borderSpec5, null, null, null, 0.0F, 0.0F, false, false,
                        EditorObject.copyWith(editorObject6, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                        false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                        null, 0.0F, str6.equals("none") ? "" : str6, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L,
                        null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null,
                        null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null,
                        0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
                        -3, -1, 1048575), 127);
            }
            case 15: {
                StyleCopyLambda styleCopyLambda = (StyleCopyLambda) this.first;
                EditorObject editorObject7 = (EditorObject) this.second;
                BorderSpec borderSpec6 = (BorderSpec) obj;
                borderSpec6.getClass();
                // Same as the styleInvoker branch, but with a StyleCopyLambda producing the new
                // object.
                return BorderSpec.copyWith(borderSpec6, null, null, null, 0.0f, 0.0f, false, false, styleCopyLambda.invoke(editorObject7), 127);
            }
            case 16: {
                qo2 function13 = (qo2) this.first;
                CanvasSize canvasSize2 = (CanvasSize) this.second;
                BorderSpec borderSpec7 = (BorderSpec) obj;
                borderSpec7.getClass();
                Offset2 offset2 = (Offset2) function13.invoke(borderSpec7);
                // Clamps the computed offset into the canvas between 0 and its width and height.
                // For example, (-5, 900) on an 800x600 canvas becomes (0, 600).
                return BorderSpec.copyWith(borderSpec7, null, new Offset2(MathUtils.clamp(offset2.x, 0.0f, canvasSize2.width), MathUtils.clamp(offset2.y, 0.0f, canvasSize2.height)), null, 0.0f, 0.0f, false, false, null, 253);
            }
            case 17: {
                ListHolder listHolder = (ListHolder) this.first;
                ItemEntry itemEntry = (ItemEntry) this.second;
                ((Item) obj).getClass();
                // The entry is added before the action is built, so the returned action refers to
                // an entry already in the list.
                listHolder.items.add(itemEntry);
                return new ContinuationAction(listHolder, itemEntry, 9);
            }
            case 18: {
                BooleanState booleanState = (BooleanState) this.first;
                BooleanState booleanState2 = (BooleanState) this.second;
                DrawScope2 drawScope22 = (DrawScope2) obj;
                float e02 = drawScope22.toPx(2.0f);
                long j9 = ((ColorValue) booleanState.getValue()).value;
                // The outer circle's radius is reduced by half the line width so the line stays
                // inside the default size. If that size were 24 at density 1, the width would be 2
                // and the radius 11.
                float e03 = drawScope22.toPx(ExceptionUtil.defaultSize / 2.0f);
                float f4 = e02 / 2.0f;
                DrawScope2.drawCircle(drawScope22, j9, e03 - f4, 0L, new ur6(e02, 0.0f, 0, 0, null, 30), 108);
                // The inner circle is drawn only when the kq1.b comparison of the second state's
                // value against 0 is positive, and its radius is reduced by the same half width.
                if (kq1.b(((kq1) booleanState2.getValue()).a, 0.0f) > 0) {
                    DrawScope2.drawCircle(drawScope22, ((ColorValue) booleanState.getValue()).value, drawScope22.toPx(((kq1) booleanState2.getValue()).a) - f4, 0L, qb2.a, 108);
                }
                return mf7.a;
            }
            case 19: {
                ContentDescriptor contentDescriptor = (ContentDescriptor) this.first;
                EventHandlerSink eventHandlerSink = (EventHandlerSink) this.second;
                contentDescriptor.accept(obj);
                // The descriptor always receives the value, and the sink receives it only when one
                // was given.
                if (eventHandlerSink != null) {
                    eventHandlerSink.handle(obj);
                }
                return mf7.a;
            }
            case 20: {
                CoroutineOwner coroutineOwner = (CoroutineOwner) this.first;
                Throwable th = (Throwable) this.second;
                Throwable th2 = (Throwable) obj;
                // The cause is recorded and the state set to ShutDown under the owner's lock, so
                // both change together.
                synchronized (coroutineOwner.lock) {
                    if (th != null) {
                        if (th2 != null) {
                            // A cancellation exception is not treated as a failure and is dropped.
                            // Any other incoming throwable is attached to the stored cause as
                            // suppressed.
                            if (th2 instanceof CancellationException) {
                                th2 = null;
                            }
                            if (th2 != null) {
                                ExceptionUtil.addSuppressed(th, th2);
                            }
                        }
                    } else {
                        // With no stored cause, closeCause becomes null even when obj carries a
                        // throwable.
                        th = null;
                    }
                    coroutineOwner.closeCause = th;
                    AtomicInt state = coroutineOwner.state;
                    ShutdownState shutDown = ShutdownState.ShutDown;
                    state.getClass();
                    state.updateState(null, shutDown);
                }
                return mf7.a;
            }
            case 21: {
                ObservableHolder observableHolder = (ObservableHolder) this.first;
                ComposeValue composeValue = (ComposeValue) this.second;
                ComposeValue composeValue2 = (ComposeValue) obj;
                // Pairs the captured previous value with the new one, so the state sees both.
                ValueWrapper valueWrapper = new ValueWrapper(composeValue, composeValue2);
                observableHolder.state.setValue(valueWrapper);
                return mf7.a;
            }
            case 22: {
                DragHandler dragHandler = (DragHandler) this.first;
                Clock clock = (Clock) this.second;
                DragDelta dragDelta = (DragDelta) obj;
                // A reversed delta flips the sign. The horizontal orientation passes 1 to nn4.b
                // and any other orientation passes 2, and nn4.k then applies the sign.
                float f5 = dragDelta.reversed ? -1.0f : 1.0f;
                long j10 = dragDelta.delta;
                dragHandler.dispatch(1, nn4.k(clock.orientation == dr4.Horizontal ? nn4.b(j10, 1, 0.0f) : nn4.b(j10, 2, 0.0f), f5));
                return mf7.a;
            }
            case 23: {
                ThemeRepository themeRepository = (ThemeRepository) this.first;
                MutableState2 mutableState2 = (MutableState2) this.second;
                ThemeMode themeMode = (ThemeMode) obj;
                themeMode.getClass();
                AtomicInt atomicInt = themeRepository.settingsState;
                ThemeSettings themeSettings = (ThemeSettings) atomicInt.getValue();
                themeSettings.getClass();
                // Only the mode changes; the dynamic-colour flag is kept from the current
                // settings.
                ThemeSettings copy$default = ThemeSettings.copy(themeSettings, themeMode, false, 2);
                // The in-memory state is updated before the preferences are written, so readers
                // see the new mode right away. SharedPreferences.apply writes to disk
                // asynchronously.
                atomicInt.updateState(null, copy$default);
                SharedPreferences sharedPreferences = themeRepository.prefs;
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                edit.putString("theme_mode", copy$default.mode.name());
                edit.putBoolean("dynamic_color", copy$default.dynamicColor);
                edit.apply();
                // Clearing this state after saving lets the caller close whatever it showed.
                mutableState2.setValue(null);
                return mf7.a;
            }
            case 24: {
                SettingsRepository settingsRepository = (SettingsRepository) this.first;
                MutableState2 mutableState22 = (MutableState2) this.second;
                ExportListener exportListener = (ExportListener) obj;
                exportListener.getClass();
                // The listener is captured in the lambda given to updateSettings, and the state is
                // cleared afterwards, the same way as in the theme branch.
                settingsRepository.updateSettings(new ScopeLambda(16, exportListener));
                mutableState22.setValue(null);
                return mf7.a;
            }
            case 25: {
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.first;
                KeyedResourceGate keyedResourceGate = (KeyedResourceGate) this.second;
                String key = (String) obj;
                key.getClass();
                // Passes the scope and a request for this key on the gate to od8.G and returns at
                // once.
                od8.G(coroutineScope2, null, new GateRequestLambda(keyedResourceGate, key, null, 2), 3);
                return mf7.a;
            }
            case 26:
                return StoreFontsScreenKt.fontListItems((FontViewModel.HomeState) this.first, (qo2) this.second, (CoroutineScopeHolder) obj);
            case 27: {
                qo2 function14 = (qo2) this.first;
                FontNavigator fontNavigator = (FontNavigator) this.second;
                String str7 = (String) obj;
                str7.getClass();
                // Wraps the chosen name and the navigator into a route and passes it to the
                // captured function.
                function14.invoke(new FontRoute(str7, fontNavigator));
                return mf7.a;
            }
            case 28: {
                ViewModelRef viewModelRef2 = (ViewModelRef) this.second;
                MutableState2 mutableState23 = (MutableState2) this.first;
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                mutableState23.setValue(bool);
                // Storing false also calls reset on the view model, while true only stores the
                // value.
                if (!booleanValue) {
                    viewModelRef2.reset(null);
                }
                return mf7.a;
            }
            default:
                // The argument is unboxed from a Float, so any other type throws here.
                od8.G((CoroutineScope2) this.first, null, new AnimatedValueAction((ColorPaletteState) this.second, ((Float) obj).floatValue(), null, 2), 3);
                return mf7.a;
        }
    }
}
