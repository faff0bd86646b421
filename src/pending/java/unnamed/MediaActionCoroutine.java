/*
 * Packs twelve unrelated suspend tasks into one coroutine body, chosen by variant. The tasks
 * include reporting the current entry after clearing an artwork store, placing a strip handle,
 * starting document sync and copying picked media into cache or project folders. Others export a
 * first-slide JPEG, confirm restored purchases, consume a pending selection, save export progress,
 * refresh a search cache and read cached topic results. A caller builds an instance with the task
 * inputs. invoke then asks create for a fresh copy bound to the given continuation and runs
 * invokeSuspend on that copy. The four untyped slots change meaning per variant, so constructor
 * arguments, the casts in create and the reads in invokeSuspend must stay in step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.welmero.instagrids.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Slot types per variant are fixed only by convention; a slot of the wrong type fails in create
 * with ClassCastException before any task work runs.
 */
public final class MediaActionCoroutine extends bv6 implements ep2 {
    /**
     * Chooses the branch in invoke, create and invokeSuspend; values 0 to 10 pick their own case,
     * and any other value, including the 11 that create sets, runs the cache-reading default
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Left mutable because variants 2, 3 and 5 are built without it, and create then stores the
     * scope argument here.
     */
    public Object receiver;

    /**
     * Used for variants whose receiver is known when the task is built; create hands the same
     * receiver on to the fresh copy.
     */
    public MediaActionCoroutine(Object receiver, Object first, Object second, Object third, a61 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Receiver stays null here; create sets it to the scope argument, and of the three variants
     * built this way only variant 2 reads it.
     */
    public MediaActionCoroutine(Object first, Object second, Object third, a61 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                MediaActionCoroutine mediaActionCoroutine = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit = mf7.a;
                mediaActionCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                MediaActionCoroutine mediaActionCoroutine2 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit2 = mf7.a;
                mediaActionCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                MediaActionCoroutine mediaActionCoroutine3 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit3 = mf7.a;
                mediaActionCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                return ((MediaActionCoroutine) create((n71) obj, (a61) obj2)).invokeSuspend(mf7.a);
            case 4:
                MediaActionCoroutine mediaActionCoroutine4 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit4 = mf7.a;
                mediaActionCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 5:
                MediaActionCoroutine mediaActionCoroutine5 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit5 = mf7.a;
                mediaActionCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 6:
                return ((MediaActionCoroutine) create((n71) obj, (a61) obj2)).invokeSuspend(mf7.a);
            case 7:
                MediaActionCoroutine mediaActionCoroutine6 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit6 = mf7.a;
                mediaActionCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 8:
                MediaActionCoroutine mediaActionCoroutine7 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit7 = mf7.a;
                mediaActionCoroutine7.invokeSuspend(unit7);
                return unit7;
            case 9:
                MediaActionCoroutine mediaActionCoroutine8 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit8 = mf7.a;
                mediaActionCoroutine8.invokeSuspend(unit8);
                return unit8;
            case 10:
                MediaActionCoroutine mediaActionCoroutine9 = (MediaActionCoroutine) create((n71) obj, (a61) obj2);
                mf7 unit9 = mf7.a;
                mediaActionCoroutine9.invokeSuspend(unit9);
                return unit9;
            default:
                return ((MediaActionCoroutine) create((n71) obj, (a61) obj2)).invokeSuspend(mf7.a);
        }
    }

    @Override
    public final a61 create(Object obj, a61 continuation) {
        switch (variant) {
            case 0:
                return new MediaActionCoroutine((ArtworkStoreViewModel) this.receiver, (List) this.first, (IndexProvider) this.second, (ep2) this.third, continuation, 0);
            case 1:
                return new MediaActionCoroutine((String) this.receiver, (StripDocument) this.first, (StripMetrics) this.second, (ue4) this.third, continuation, 1);
            case 2:
                MediaActionCoroutine mediaActionCoroutine = new MediaActionCoroutine((DocumentRef) this.first, (Dispatcher) this.second, (TextFieldValueState) this.third, continuation, 2);
                mediaActionCoroutine.receiver = obj;
                return mediaActionCoroutine;
            case 3:
                MediaActionCoroutine mediaActionCoroutine2 = new MediaActionCoroutine((Context) this.first, (Uri) this.second, (String) this.third, continuation, 3);
                mediaActionCoroutine2.receiver = obj;
                return mediaActionCoroutine2;
            case 4:
                return new MediaActionCoroutine((FontItem) this.receiver, (ue4) this.first, (ue4) this.second, (ue4) this.third, continuation, 4);
            case 5:
                MediaActionCoroutine mediaActionCoroutine3 = new MediaActionCoroutine((EditorDocument) this.first, (SlideExporter) this.second, (File) this.third, continuation, 5);
                mediaActionCoroutine3.receiver = obj;
                return mediaActionCoroutine3;
            case 6:
                return new MediaActionCoroutine((TaskHolder) this.receiver, (String) this.first, (String) this.second, (Uri) this.third, continuation, 6);
            case 7:
                return new MediaActionCoroutine((Context) this.receiver, (oo2) this.first, (ue4) this.second, (ue4) this.third, continuation, 7);
            case 8:
                return new MediaActionCoroutine((ue4) this.receiver, (ue4) this.first, (ue4) this.second, (ue4) this.third, continuation, 8);
            case 9:
                return new MediaActionCoroutine((Context) this.receiver, (String) this.first, (ue4) this.second, (ue4) this.third, continuation, 9);
            case 10:
                return new MediaActionCoroutine((CacheLoader) this.receiver, (String) this.first, (RequestParams) this.second, (FilterParams) this.third, continuation, 10);
            default:
                return new MediaActionCoroutine((PixabayClient) this.receiver, (FileConfig) this.first, (RequestParams) this.second, (FilterParams) this.third, continuation, 11);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any Throwable from a branch leaves through sneakyThrow unchanged, so checked IO
        // exceptions propagate without being declared or wrapped.
        try {
            mf7 unit = mf7.a;
            switch (variant) {
                case 0: {
                    fn5.q(obj);
                    ArtworkStoreViewModel artworkStoreViewModel = (ArtworkStoreViewModel) this.receiver;
                    // Both clears run before the lookup; the entry at the provider's current index
                    // is then passed as key and value to the callback, and an index outside the
                    // list makes List.get throw out of the coroutine.
                    artworkStoreViewModel.clearDeleted();
                    artworkStoreViewModel.clearSelection();
                    IndexedEntry indexedEntry = (IndexedEntry) ((List) this.first).get(((IndexProvider) this.second).currentIndex());
                    ((ep2) this.third).invoke(indexedEntry.key, indexedEntry.value);
                    return unit;
                }
                case 1: {
                    fn5.q(obj);
                    String str = (String) this.receiver;
                    // A null id or an id with no matching element leaves f null, and that null is
                    // still written, so the state becomes null; otherwise f = start * scale +
                    // offset, so start 10, scale 2 and offset 5 store 25.0.
                    BorderSpec findElement = str != null ? ((StripDocument) this.first).findElement(str) : null;
                    ue4 mutableState2 = (ue4) this.third;
                    Float f = null;
                    if (findElement != null) {
                        StripMetrics stripMetrics = (StripMetrics) this.second;
                        f = new Float(findElement.bounds.start * stripMetrics.scale + stripMetrics.offset);
                    }
                    StyleKey2 styleKey2 = HandleGeometryKt.movingPointer;
                    mutableState2.setValue(f);
                    return unit;
                }
                case 2: {
                    fn5.q(obj);
                    n71 coroutineScope2 = (n71) this.receiver;
                    DocumentRef documentRef = (DocumentRef) this.first;
                    Dispatcher dispatcher = (Dispatcher) this.second;
                    // Both bodies get the scope that create stored as receiver, and this branch
                    // returns unit as soon as both are handed to od8.G, without waiting on them.
                    od8.G(coroutineScope2, null, new MultiModeSuspendLambda(documentRef, dispatcher, null, 0), 1);
                    od8.G(coroutineScope2, null, new SyncCoroutine(documentRef, (TextFieldValueState) this.third, null, 29), 1);
                    return unit;
                }
                case 3: {
                    fn5.q(obj);
                    Context context = (Context) this.first;
                    Uri uri = (Uri) this.second;
                    String str2 = (String) this.third;
                    Object copied;
                    try {
                        // The copy goes to a create folder under the app cache directory, named
                        // from the third slot, the current time in milliseconds and an extension.
                        File file = new File(context.getCacheDir(), "create");
                        file.mkdirs();
                        String type = context.getContentResolver().getType(uri);
                        String extension;
                        // The extension comes from the MIME type through wq6.u0; a result of 3 or
                        // 4 characters is kept, while a missing type or a result of any other
                        // length, such as 7 characters, falls back to jpg.
                        if (type != null) {
                            extension = wq6.u0('/', type, type);
                            int length = extension.length();
                            // only 3 or 4 character extensions are taken from the MIME type
                            if (3 > length || length >= 5) {
                                extension = null;
                            }
                            if (extension == null) {
                                extension = "jpg";
                            }
                        } else {
                            extension = "jpg";
                        }
                        // The millisecond stamp keeps repeated copies with the same prefix apart,
                        // unless two start within the same millisecond.
                        File file2 = new File(file, str2 + "_" + System.currentTimeMillis() + "." + extension);
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        // A provider that returns no stream yields null before the target file is
                        // created.
                        if (openInputStream == null) {
                            copied = null;
                        } else {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                try {
                                    // On a copy error the stream and the exception go to i60.h
                                    // before rethrowing; the close calls below run only on
                                    // success, output first and input second.
                                    e8.k(openInputStream, fileOutputStream);
                                } catch (Throwable th) {
                                    i60.h(fileOutputStream, th);
                                    throw th;
                                }
                                fileOutputStream.close();
                            } catch (Throwable th) {
                                i60.h(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                            // A missing or zero-length target also yields null, so the result is a
                            // non-empty File or null.
                            copied = file2.isFile() && file2.length() != 0L ? file2 : null;
                        }
                    } catch (Throwable th) {
                        // Any failure in this block, including a throw from getType or
                        // openInputStream, is wrapped here and mapped to null on return, so IO
                        // problems end as null rather than as an exception.
                        copied = new kotlin.Result.Failure(th);
                    }
                    return !(copied instanceof kotlin.Result.Failure) ? copied : null;
                }
                case 4: {
                    fn5.q(obj);
                    FontItem fontItem = (FontItem) this.receiver;
                    // A null font item makes this a no-op that still returns unit.
                    if (fontItem != null) {
                        GridSetupScreens.selectTemplate(fontItem, (ue4) this.first, (ue4) this.second, (ue4) this.third);
                    }
                    return unit;
                }
                case 5: {
                    fn5.q(obj);
                    EditorDocument editorDocument = (EditorDocument) this.first;
                    // An empty slide list skips rendering and writing entirely; otherwise slide
                    // index 0 is rendered with the fixed arguments shown and written to the third
                    // slot's path.
                    if (!editorDocument.slides.isEmpty()) {
                        Bitmap renderSlide = SlideExporter.renderSlide((SlideExporter) this.second, editorDocument, 0, 540.0f, null, false, null, null, 504);
                        File file3 = (File) this.third;
                        try {
                            File parentFile = file3.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            // An uninitialized config throws here, but the catch below swallows
                            // it, so the write is skipped while the render is still recycled.
                            if (AppConfig.config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            Bitmap exported = BitmapUtils.copyToSoftware(renderSlide);
                            FileOutputStream fileOutputStream = new FileOutputStream(file3);
                            try {
                                // The software copy is written as JPEG at quality 85; neither
                                // success nor failure is reported to the caller.
                                exported.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                            } catch (Throwable th) {
                                i60.h(fileOutputStream, th);
                                throw th;
                            }
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            // write failures are ignored
                        }
                        // Recycling follows the write attempt whether or not it failed, so the
                        // rendered bitmap must not be used after this branch.
                        renderSlide.recycle();
                    }
                    return unit;
                }
                case 6: {
                    Uri uri2 = (Uri) this.third;
                    fn5.q(obj);
                    TaskHolder taskHolder = (TaskHolder) this.receiver;
                    Context context2 = (Context) taskHolder.primary;
                    // Files land in secondary/first/media, with both folders created first; the
                    // name is a random UUID plus an extension derived from the second slot and the
                    // '.' character, replaced by bin when wq6.h0 holds for it.
                    File file4 = new File((File) taskHolder.secondary, (String) this.first);
                    file4.mkdirs();
                    File file5 = new File(file4, "media");
                    file5.mkdirs();
                    String substringAfterLast = wq6.C0((String) this.second, '.');
                    if (wq6.h0(substringAfterLast)) {
                        substringAfterLast = "bin";
                    }
                    File file6 = new File(file5, UUID.randomUUID() + "." + substringAfterLast);
                    Long l = null;
                    // The expected size is probed only for URIs whose scheme is not file; for file
                    // URIs l stays null, so the short-copy check below never fires.
                    if (!Intrinsics.areEqual(uri2.getScheme(), "file")) {
                        Object descriptorLength;
                        try {
                            // The descriptor length is tried first; lengths of 0 or less,
                            // including AssetFileDescriptor's unknown-length value of -1, are not
                            // trusted, and any failure here is wrapped and treated as unknown.
                            AssetFileDescriptor descriptor = context2.getContentResolver().openAssetFileDescriptor(uri2, "r");
                            if (descriptor == null) {
                                descriptorLength = null;
                            } else {
                                try {
                                    descriptorLength = descriptor.getLength();
                                } catch (Throwable th) {
                                    i60.h(descriptor, th);
                                    throw th;
                                }
                                descriptor.close();
                            }
                        } catch (Throwable th) {
                            descriptorLength = new kotlin.Result.Failure(th);
                        }
                        Long l2 = (Long) (descriptorLength instanceof kotlin.Result.Failure ? null : descriptorLength);
                        if (l2 != null && l2.longValue() > 0) {
                            l = l2;
                        }
                        if (l == null) {
                            // fall back to the size column of the content provider
                            Object querySize;
                            try {
                                // An empty cursor or a null _size value gives null, and, as with
                                // the descriptor, only a positive size is kept.
                                Cursor query = context2.getContentResolver().query(uri2, new String[]{"_size"}, null, null, null);
                                if (query == null) {
                                    querySize = null;
                                } else {
                                    try {
                                        if (query.moveToFirst() && !query.isNull(0)) {
                                            querySize = query.getLong(0);
                                        } else {
                                            querySize = null;
                                        }
                                    } catch (Throwable th) {
                                        i60.h(query, th);
                                        throw th;
                                    }
                                    query.close();
                                }
                            } catch (Throwable th) {
                                querySize = new kotlin.Result.Failure(th);
                            }
                            Long l3 = (Long) (querySize instanceof kotlin.Result.Failure ? null : querySize);
                            if (l3 != null && l3.longValue() > 0) {
                                l = l3;
                            }
                        }
                    }
                    // At most two copy attempts are made; each reopens the source and rewrites
                    // file6 from the start, since FileOutputStream truncates.
                    int attempt = 0;
                    while (attempt < 2) {
                        InputStream openInputStream2 = context2.getContentResolver().openInputStream(uri2);
                        // A null stream ends the task at once with an error message and null,
                        // leaving any file written by an earlier attempt in place.
                        if (openInputStream2 == null) {
                            String string = context2.getString(R.string.media_error_read);
                            UserMessages.show(string);
                            return null;
                        }
                        try {
                            FileOutputStream fileOutputStream2 = new FileOutputStream(file6);
                            try {
                                e8.k(openInputStream2, fileOutputStream2);
                            } catch (Throwable th) {
                                i60.h(fileOutputStream2, th);
                                throw th;
                            }
                            fileOutputStream2.close();
                        } catch (Throwable th) {
                            // Copy errors are not wrapped the way the size probes are, so they
                            // leave through the outer catch as exceptions.
                            i60.h(openInputStream2, th);
                            throw th;
                        }
                        openInputStream2.close();
                        // A copy shorter than the expected size counts as a failed attempt:
                        // expecting 1000 bytes and getting 600 twice logs twice, exits the loop,
                        // deletes the file and shows the read error.
                        if (l != null && file6.length() < l.longValue()) {
                            long copiedLength = file6.length();
                            attempt++;
                            Log.w("EditorRepository", "media copy short: " + copiedLength + " of " + l + " bytes (attempt " + attempt + ") from " + uri2);
                            continue;
                        }
                        // Unlike the export variant, this check is outside any local catch, so an
                        // uninitialized config makes the task throw after a complete copy.
                        if (AppConfig.config == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        }
                        return TaskHolder.createMediaInfo(file6, file5, substringAfterLast);
                    }
                    file6.delete();
                    String string = context2.getString(R.string.media_error_read);
                    UserMessages.show(string);
                    return null;
                }
                case 7: {
                    fn5.q(obj);
                    ue4 mutableState22 = (ue4) this.second;
                    List products = PurchaseUi.products;
                    // The toast and the callback run only when both flags are true; the toast uses
                    // the short duration value 0, and the callback runs after the toast is shown.
                    if ((Boolean) mutableState22.getValue() && (Boolean) ((ue4) this.third).getValue()) {
                        Toast.makeText((Context) this.receiver, R.string.billing_purchases_restored, 0).show();
                        ((oo2) this.first).invoke();
                    }
                    return unit;
                }
                case 8: {
                    fn5.q(obj);
                    // A pending selection is consumed once: the first state is cleared, navigation
                    // goes to Home, the selection moves into the third state, and only then is the
                    // store cleared; with nothing pending, all states are left alone.
                    PendingSelection pendingSelection = (PendingSelection) ((ue4) this.receiver).getValue();
                    if (pendingSelection != null) {
                        ((ue4) this.first).setValue(null);
                        ((ue4) this.second).setValue(NavTarget.Home);
                        ((ue4) this.third).setValue(pendingSelection);
                        PendingStore.INSTANCE.clear(null);
                    }
                    return unit;
                }
                case 9: {
                    fn5.q(obj);
                    ue4 mutableState23 = (ue4) this.second;
                    Set set = EditorScreenKt.imageExtensions;
                    // Progress is saved only while the flag is true and the stored folder equals
                    // this task's folder string; a different or missing folder leaves the
                    // preferences unchanged.
                    if ((Boolean) mutableState23.getValue()) {
                        Context context3 = (Context) this.receiver;
                        String str3 = (String) this.first;
                        Set value = (Set) ((ue4) this.third).getValue();
                        SharedPreferences sharedPreferences = context3.getApplicationContext().getSharedPreferences("carousel_export_resume", 0);
                        if (Intrinsics.areEqual(sharedPreferences.getString("folder", null), str3)) {
                            // The set is turned into text by iu0.H0 with a comma and written
                            // asynchronously through apply, replacing any earlier slices value.
                            sharedPreferences.edit().putString("slices", iu0.H0((Iterable) value, ",", null, null, null, 62)).apply();
                        }
                    }
                    return unit;
                }
                case 10: {
                    fn5.q(obj);
                    CacheLoader cacheLoader = (CacheLoader) this.receiver;
                    String str4 = (String) this.first;
                    hx4 filterState = cacheLoader.filterState;
                    HashMap loaded = cacheLoader.loaded;
                    hx4 queryState = cacheLoader.queryState;
                    // The raw query is stored on every run, before the request and filter
                    // comparisons.
                    queryState.setValue(str4);
                    RequestParams params = (RequestParams) this.second;
                    hx4 requestState = cacheLoader.requestState;
                    // Changed request parameters are stored and trigger a load of the current key
                    // unless the loaded map already records buildKey for it; equal parameters skip
                    // both steps.
                    if (!Intrinsics.areEqual((RequestParams) requestState.getValue(), params)) {
                        requestState.setValue(params);
                        if (!Intrinsics.areEqual(loaded.get(cacheLoader.currentKey()), cacheLoader.buildKey(cacheLoader.currentKey()))) {
                            cacheLoader.load(cacheLoader.currentKey());
                        }
                    }
                    FilterParams filterParams = (FilterParams) this.third;
                    // The filter gets the same compare, store and conditional load as the request
                    // parameters.
                    if (!Intrinsics.areEqual((FilterParams) filterState.getValue(), filterParams)) {
                        filterState.setValue(filterParams);
                        if (!Intrinsics.areEqual(loaded.get(cacheLoader.currentKey()), cacheLoader.buildKey(cacheLoader.currentKey()))) {
                            cacheLoader.load(cacheLoader.currentKey());
                        }
                    }
                    // The query text from wq6.A0 is compared with the current query; a different
                    // query, a key not recorded in loaded, or a stale entry publishes it to
                    // queryFlow and loads again, so one run can call load up to three times.
                    String obj2 = wq6.A0((String) queryState.getValue()).toString();
                    if (!Intrinsics.areEqual(obj2, cacheLoader.currentQuery()) || !Intrinsics.areEqual(loaded.get(cacheLoader.currentKey()), cacheLoader.buildKey(cacheLoader.currentKey())) || cacheLoader.entryFor(cacheLoader.currentKey()).stale) {
                        cacheLoader.queryFlow.setValue(obj2);
                        cacheLoader.load(cacheLoader.currentKey());
                    }
                    return unit;
                }
                default: {
                    fn5.q(obj);
                    Object decoded = null;
                    // Without a disk cache the result is null.
                    DiskCache diskCache = ((PixabayClient) this.receiver).cache;
                    if (diskCache != null) {
                        // The cache file is keyed by the file config, request parameters and
                        // filter together, so a change in any of them reads a different file.
                        File fileFor = diskCache.fileFor(CacheKeys.keyFor((FileConfig) this.first, (RequestParams) this.second, (FilterParams) this.third));
                        try {
                            // A file that exists is read as text and decoded with the cache's json
                            // instance into a list of TopicItem; a missing file leaves the result
                            // null.
                            if (fileFor.isFile()) {
                                ih3 json = (fi3) diskCache.json;
                                String text = ob2.V0(fileFor);
                                vj3 serializer = TopicItem.Companion.serializer();
                                decoded = json.a((vj3) e19.d0(new fm(serializer, 0)), text);
                            }
                        } catch (Exception unused) {
                            // an unreadable cache file counts as a cache miss
                        }
                        decoded = (List) decoded;
                    }
                    return decoded;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
