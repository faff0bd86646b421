/*
 * A Function0 holding up to four captured objects, whose kind picks one of twenty-one actions that
 * invoke runs. The actions include requesting an app-open ad, resetting search or brand-kit state,
 * creating a native brush family, opening a PDF or a store listing, restarting a spring animation,
 * moving a bottom sheet and launching coroutines. The constructors differ in which slot each
 * argument lands in, so the casts in each case depend on the constructor that set that kind. Kinds
 * 3, 8 and 9 return a built value, and every other kind returns Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.ink.brush.BrushFamilyNative;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ist.composable.fontstore.ui.FontStoreScreenKt;
import ist.composable.fontstore.ui.FontViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiActionTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Sets kind 9 with config, key, info and effects in slot order, matching the casts in case 9.
     */
    public MultiActionTask(ConfigHolder config, ContentKey contentKey, ContentInfo contentInfo, DataSource effects, ContentOptions options) {
        this.kind = 9;
        this.first = config;
        this.second = contentKey;
        this.third = contentInfo;
        this.fourth = effects;
    }

    /**
     * General form: arguments fill first to fourth in order, and kind is the last argument.
     */
    public MultiActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.a;
        // The locals are named in reverse: obj is fourth, obj2 is third, obj3 is second and obj4
        // is first.
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj4;
                Context context = (Context) obj;
                Function0 function02 = (Function0) obj3;
                Function0 function03 = (Function0) obj2;
                // The optional first callback runs before the ad request. Only a synchronous throw
                // from the request reaches the failure branch below, and an asynchronous load
                // result goes to AppOpenLoadListener with the second and third callbacks.
                if (function0 != null) {
                    function0.invoke();
                }
                Object outcome;
                try {
                    AppOpenAd.b(context, AppOpenAdConfig.adUnitId, new AdRequest.Builder().build(), new AppOpenLoadListener(function02, function03));
                    outcome = unit;
                } catch (Throwable th) {
                    outcome = new FailedOutcome(th);
                }
                Throwable failure = Outcomes.failureOf(outcome);
                // On a thrown request the manager's cached ad and loading flag are cleared, the
                // third callback runs, and waiting callbacks are drained with false.
                if (failure != null) {
                    Log.w("AppOpenAds", "app-open ad request threw", failure);
                    AppOpenAdManager.ad = null;
                    AppOpenAdManager.loading = false;
                    if (function03 != null) {
                        function03.invoke();
                    }
                    AppOpenAdManager.drainCallbacks(false);
                }
                return unit;
            case 1:
                ArtworkStoreViewModel artworkStoreViewModel = (ArtworkStoreViewModel) obj4;
                Canceller canceller = (Canceller) obj3;
                MutableState2 mutableState2 = (MutableState2) obj2;
                MutableState2 mutableState22 = (MutableState2) obj;
                // Closes search by clearing the flag, the view-model query and the local text,
                // then cancels the pending job if one was given.
                mutableState2.setValue(Boolean.FALSE);
                artworkStoreViewModel.searchQuery.j(null, "");
                mutableState22.setValue("");
                if (canceller != null) {
                    ((CancelHandle) canceller).cancel();
                }
                return unit;
            case 2:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj4;
                MutableState2 mutableState23 = (MutableState2) obj3;
                MutableState2 mutableState24 = (MutableState2) obj2;
                BrandKitRepository brandKitRepository = (BrandKitRepository) obj;
                // Hides the panel and empties its item list before the repository coroutine is
                // launched, so stale items are not shown while it runs.
                mutableState23.setValue(Boolean.FALSE);
                mutableState24.setValue(EmptyItems.INSTANCE);
                CoroutineLauncher.launch(coroutineScope2, null, new SuspendBlock(brandKitRepository, null, 3), 3);
                return unit;
            case 3:
                List list = (List) obj4;
                InputModel inputModel = (InputModel) obj3;
                String str = (String) obj2;
                String str2 = (String) obj;
                // Each coat's native pointer is collected in list order into a long array. That
                // array is passed with the input model's spec pointer and the two strings to
                // native brush-family creation, whose result is returned.
                ArrayList<Long> pointers = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                for (CoatEntry coatEntry : (Iterable<CoatEntry>) list) {
                    pointers.add(Long.valueOf(coatEntry.nativePointer()));
                }
                return BrushFamilyNative.a.create(CollectionUtils.toLongArray(pointers), inputModel.spec.nativePointer, str, str2);
            case 4:
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj4;
                Integer num = (Integer) obj3;
                Integer num2 = (Integer) obj2;
                MutableState2 mutableState25 = (MutableState2) obj;
                // The state is cleared before the callback runs. The getClass calls throw if
                // either integer is null.
                mutableState25.setValue(null);
                num.getClass();
                num2.getClass();
                suspendFunction2.invoke(num, num2);
                return unit;
            case 5:
                MutableState2 mutableState26 = (MutableState2) obj4;
                Integer num3 = (Integer) obj3;
                Integer num4 = (Integer) obj2;
                MutableState2 mutableState27 = (MutableState2) obj;
                // The last argument is the negation of the boolean currently held in the first
                // state.
                CanvasSizeUi.applySize(num3, num4, mutableState27, mutableState26, !((Boolean) mutableState26.getValue()).booleanValue());
                return unit;
            case 6:
                GridSetupScreens.applySelection((FontItem) obj4, (MutableState2) obj3, (MutableState2) obj2, (MutableState2) obj);
                return unit;
            case 7:
                Context context2 = (Context) obj;
                ((MutableState2) obj4).setValue(null);
                // Clears the pending state, then asks for a viewer of the URI as application/pdf.
                // Flag 1 grants read permission on the URI, and 268435456 starts a new task, which
                // a non-activity context needs.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType((Uri) obj3, "application/pdf");
                intent.addFlags(1);
                try {
                    // If no app handles the PDF, the third state is set to true instead of letting
                    // ActivityNotFoundException propagate.
                    context2.startActivity(intent.addFlags(268435456));
                } catch (ActivityNotFoundException unused) {
                    ((MutableState2) obj2).setValue(Boolean.TRUE);
                }
                return unit;
            case 8:
                return FontStoreScreenKt.onDownloadClick((Function0) obj4, (FontViewModel) obj3, (MutableState2) obj2, (BooleanState) obj);
            case 9:
                ConfigHolder config = (ConfigHolder) obj4;
                ContentKey contentKey = (ContentKey) obj3;
                ContentInfo contentInfo = (ContentInfo) obj2;
                DataSource effects = (DataSource) obj;
                // config.second holds a nested ConfigHolder whose first and second supply the
                // session store and session config.
                ConfigHolder inner = (ConfigHolder) config.second;
                StoreHandle handle = CoroutineLauncher.createHandle(contentKey, ContentSource.INSTANCE, null, null, 28);
                String artworkId = contentInfo.id;
                return new ContentSession(handle, effects, (SessionStore) inner.first, (SessionConfig) inner.second);
            case 10:
                Float from = (Float) obj4;
                AnimatedFloatState animatedFloatState = (AnimatedFloatState) obj3;
                Float to = (Float) obj2;
                SpringSpec springSpec = (SpringSpec) obj;
                // The spring is rebuilt only when from or to differs from the stored pair. For
                // example, after from 0 and to 1, a second call with 0 and 1 changes nothing,
                // while 0 and 0.5 creates a new SpringAnimation and marks the owner running and
                // pending.
                if (!from.equals(animatedFloatState.from) || !to.equals(animatedFloatState.to)) {
                    animatedFloatState.from = from;
                    animatedFloatState.to = to;
                    animatedFloatState.animation = new SpringAnimation(springSpec, ListUtils3.floatConverter, from, to, null);
                    animatedFloatState.owner.isRunning.setValue(Boolean.TRUE);
                    animatedFloatState.isAnimating = false;
                    animatedFloatState.isPending = true;
                }
                return unit;
            case 11:
                FlowHolder flowHolder = (FlowHolder) obj4;
                File file = (File) obj3;
                MutableState2 mutableState28 = (MutableState2) obj2;
                QuadFunction quadFunction = (QuadFunction) obj;
                // The selected media item and the file must be non-null, and getClass throws
                // otherwise. Any previous job is cancelled before the new launch, so
                // flowHolder.job tracks only the latest one.
                KlipyMediaItem klipyMediaItem = (KlipyMediaItem) mutableState28.getValue();
                klipyMediaItem.getClass();
                ActionWrapper actionWrapper = new ActionWrapper(quadFunction, mutableState28, 12);
                file.getClass();
                JobHandle jobHandle = flowHolder.job;
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                }
                flowHolder.job = CoroutineLauncher.launch(EditorScreen.scopeOf(flowHolder), null, new MediaGridCoroutine((Object) flowHolder, (Object) klipyMediaItem, (Object) file, (Object) actionWrapper, (Continuation2) null, 17), 3);
                return unit;
            case 12:
                SheetController sheetController = (SheetController) obj4;
                Modifier5 modifier5 = (Modifier5) obj3;
                Modifier5 modifier52 = (Modifier5) obj2;
                Modifier5 modifier53 = (Modifier5) obj;
                // Registers the three sheet callbacks in show, hide, dismiss order.
                sheetController.showCallback = modifier5;
                sheetController.hideCallback = modifier52;
                sheetController.dismissCallback = modifier53;
                return unit;
            case 13:
                Function0 function04 = (Function0) obj4;
                SheetController sheetController2 = (SheetController) obj3;
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) obj2;
                ColorPaletteState colorPaletteState = (ColorPaletteState) obj;
                // From Expanded, with a PartiallyExpanded anchor available, the palette switch and
                // sheet coroutine 1 are launched and onDone is not called. In every other state,
                // sheet coroutine 2 runs and onDone fires when it completes.
                if (sheetController2.currentState() == SheetState.Expanded && sheetController2.stateHolder.currentSelection().anchors.containsKey(SheetState.PartiallyExpanded)) {
                    CoroutineLauncher.launch(coroutineScope22, null, new SwitchCoroutine(colorPaletteState, null, 0), 3);
                    CoroutineLauncher.launch(coroutineScope22, null, new SheetCoroutine(sheetController2, null, 1), 3);
                    return unit;
                }
                CoroutineLauncher.launch(coroutineScope22, null, new SheetCoroutine(sheetController2, null, 2), 3).onCompletion(new Source3(3, function04));
                return unit;
            case 14:
                MutableState2 mutableState29 = (MutableState2) obj4;
                FloatState floatState = (FloatState) obj3;
                ItemList itemList = (ItemList) obj2;
                ItemList itemList2 = (ItemList) obj;
                ImageRequest imageRequest = (ImageRequest) mutableState29.getValue();
                // A pending request is appended to the first list only when it is non-null, its c
                // differs from the current float value, and it is not already the list's last
                // entry. Appending also empties the second list, and the pending state is cleared
                // in every case.
                if (imageRequest != null && imageRequest.c != floatState.e() && !Intrinsics.o(CollectionUtils.lastOrNull(itemList), imageRequest)) {
                    itemList.add(imageRequest);
                    itemList2.clear();
                }
                mutableState29.setValue(null);
                return unit;
            case 15:
                Function0 function05 = (Function0) obj4;
                Context context3 = (Context) obj;
                SlideExportViewModel slideExportViewModel = (SlideExportViewModel) obj3;
                MutableState2 mutableState210 = (MutableState2) obj2;
                // If the supplier yields a document, the export request is updated with it. Then
                // the "carousel_export_resume" preferences are cleared and the callback held in
                // the state runs.
                EditorDocument editorDocument = (EditorDocument) function05.invoke();
                if (editorDocument != null) {
                    slideExportViewModel.updateRequest(editorDocument, true);
                }
                context3.getApplicationContext().getSharedPreferences("carousel_export_resume", 0).edit().clear().apply();
                ((Function0) mutableState210.getValue()).invoke();
                return unit;
            case 16:
                Function0 function06 = (Function0) obj4;
                BorderSpec borderSpec = (BorderSpec) obj3;
                MutableState2 mutableState211 = (MutableState2) obj2;
                MutableState2 mutableState212 = (MutableState2) obj;
                // Runs the callback first, then stores the border key and closes the picker by
                // setting the flag false.
                function06.invoke();
                mutableState211.setValue(borderSpec.key);
                mutableState212.setValue(Boolean.FALSE);
                return unit;
            case 17:
                Function0 function07 = (Function0) obj4;
                Function1 function1 = (Function1) obj3;
                ItemPickerState itemPickerState = (ItemPickerState) obj2;
                BorderSpec borderSpec2 = (BorderSpec) obj;
                function07.invoke();
                // If the border key has no index in the picker, fallbackIndex is used, and the
                // result is sent together with the border offset.
                Integer index = itemPickerState.keyIndexes().indexOf(borderSpec2.key);
                function1.invoke(new Payload(index != null ? index.intValue() : itemPickerState.fallbackIndex(), borderSpec2.offset));
                return unit;
            case 18:
                Function1 function12 = (Function1) obj4;
                Context context4 = (Context) obj;
                StoreInfo storeInfo = (StoreInfo) obj3;
                IntState intState = (IntState) obj2;
                // Reports the current count, and only a count of 4 or more opens the store
                // listing. For example, a count of 3 only reports, while 4 launches the Samsung or
                // Play store URI for this package.
                function12.invoke(Integer.valueOf(intState.e()));
                if (intState.e() >= 4) {
                    String packageName = context4.getPackageName();
                    boolean isSamsung = storeInfo.isSamsung;
                    String str4 = TextUtils2.concat(isSamsung ? "samsungapps://ProductDetail/" : "market://details?id=", packageName);
                    String fallbackUrl = TextUtils2.concat(isSamsung ? "https://apps.samsung.com/appquery/appDetail.as?appId=" : "https://play.google.com/store/apps/details?id=", packageName);
                    // Any Exception from the app-store URI falls through to the matching https
                    // store page.
                    try {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(str4)));
                        intent2.addFlags(268435456);
                        context4.startActivity(intent2);
                    } catch (Exception unused2) {
                        Intent intent3 = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(fallbackUrl)));
                        intent3.addFlags(268435456);
                        context4.startActivity(intent3);
                    }
                }
                return unit;
            case 19:
                KlippyEditor klippyEditor = (KlippyEditor) obj4;
                CoroutineScope2 coroutineScope23 = (CoroutineScope2) obj3;
                MutableState2 mutableState213 = (MutableState2) obj2;
                MutableState2 mutableState214 = (MutableState2) obj;
                // The scroll is launched only when the editor reports a crop.
                if (klippyEditor.isCropped()) {
                    ScrollLauncher.launchWhenReady(coroutineScope23, mutableState213, mutableState214, new ScrollStepCoroutine(2, 3, null));
                }
                return unit;
            default:
                MaskEditor maskEditor = (MaskEditor) obj4;
                CoroutineScope2 coroutineScope24 = (CoroutineScope2) obj3;
                Function1 function13 = (Function1) obj2;
                MutableState2 mutableState215 = (MutableState2) obj;
                // A null mask editor makes this action do nothing.
                if (maskEditor != null) {
                    CoroutineLauncher.launch(coroutineScope24, null, new MaskEditCoroutine(function13, maskEditor, mutableState215, null), 3);
                }
                return unit;
        }
    }

    /**
     * Context goes into the fourth slot and the two objects into second and third, matching the
     * casts in kinds 0, 15 and 18.
     */
    public MultiActionTask(ActionBase action, Context context, Object o, Object o1, int i) {
        this.kind = i;
        this.first = action;
        this.fourth = context;
        this.second = o;
        this.third = o1;
    }

    /**
     * Sets kind 14 with the first four arguments in slot order, matching the casts in case 14.
     */
    public MultiActionTask(MutableState2 first, FloatState second, ItemList third, ItemList fourth, IntState intState, IntState intState2, FloatState floatState, MutableState2 mutableState2) {
        this.kind = 14;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * onDone goes into the first slot, and sheet, scope and palette fill second to fourth,
     * matching case 13.
     */
    public MultiActionTask(SheetController sheetController, CoroutineScope2 scope, ColorPaletteState paletteState, Function0 onDone) {
        this.kind = 13;
        this.second = sheetController;
        this.third = scope;
        this.fourth = paletteState;
        this.first = onDone;
    }

    /**
     * Fills the slots to match case 7: pending-URI state first, URI second, no-viewer state third,
     * context fourth.
     */
    public MultiActionTask(Context context, MutableState2 pendingUri, Uri uri, MutableState2 noViewerState) {
        this.kind = 7;
        this.fourth = context;
        this.first = pendingUri;
        this.second = uri;
        this.third = noViewerState;
    }
}
