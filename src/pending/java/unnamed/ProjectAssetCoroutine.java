/*
 * Bundles twenty-four unrelated coroutine bodies into one class, and the final `label` field picks
 * which one runs. `create` rebuilds a fresh instance with the same label and arguments, and
 * `invoke` calls `create` and then runs `invokeSuspend`, where a switch on `label` does the actual
 * work. All state lives in the three argument slots `argA`, `argB` and `argC`, whose types depend
 * on the label. The bodies include saving or downloading brand-kit logos, fetching and
 * disk-caching paginated feeds, posting JSON, cropping a region for inpainting, creating a project
 * folder, copying project media, and small UI state updates. The static helper
 * `copyMediaToProject` is used only by label 17.
 */
package unnamed;

import ai.onnxruntime.OrtException;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.welmero.instagrids.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one label for its whole life, because `label` is final and every method
 * switches on it. The class of each argument slot is therefore fixed by the label, and a wrong
 * pairing fails with a ClassCastException inside `invokeSuspend`.
 */
public final class ProjectAssetCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the body in `create`, `invoke` and `invokeSuspend`. Values 0 to 22 have their own
     * cases, and every other value falls to the default branch, which handles the blend-mode
     * scroll created as 23.
     */
    public final int label;
    public final Object argA;
    /**
     * Not final, because for labels 4, 8, 10, 12, 14, 17 and 21 `create` assigns the first
     * `invoke` argument here after construction.
     */
    public final Object argB;
    public Object argC;

    /**
     * Fixes the label to 1, the body that runs the action only when one state is false and the
     * other is true. The parameter order (argA, argC, argB) differs from the field order.
     */
    public ProjectAssetCoroutine(Action argA, MutableState argC, MutableState argB, Continuation2 completion) {
        super(2, completion);
        this.label = 1;
        this.argA = argA;
        this.argC = argC;
        this.argB = argB;
    }

    /**
     * Body of label 21. It decodes the image at `argB` through the resolver in `argA` and turns
     * any throwable from the decoder into a null result instead of an exception.
     */
    private final Object decodeFromUri(Object result) {
        ResultKt.throwOnFailure(result);
        ContentResolver contentResolver = (ContentResolver) this.argA;
        Uri uri = (Uri) this.argB;
        Object decoded;
        try {
            decoded = BitmapDecoder.decodeBitmap(contentResolver, uri);
        } catch (Throwable e) {
            decoded = new ResultFailure(e);
        }
        // A failed decode is wrapped in ResultFailure by the catch, so the check maps it to null,
        // while a successful result is returned unchanged.
        return decoded instanceof ResultFailure ? null : decoded;
    }

    /**
     * Returns the URI string that a project should store for `uriValue`. Local files outside the
     * exporter's cache directory are copied into its `media` folder, and everything else is
     * returned as given. The map carries results across calls, so one source URI is copied at most
     * once per map.
     */
    public static final String copyMediaToProject(LinkedHashMap uriReplacements, Exporter exporter, String uriValue) {
        File projectDir = exporter.cacheDir;
        // Blank input is handed back untouched, so an empty field stays empty rather than turning
        // into a copied file.
        if (StringUtils.isBlank(uriValue)) {
            return uriValue;
        }
        // A URI already handled with this map returns the earlier answer, which may be a copy or
        // the original string if that copy failed.
        String str = (String) uriReplacements.get(uriValue);
        if (str != null) {
            return str;
        }
        Object parsed;
        try {
            // `new File(URI)` throws for URIs that are not absolute `file:` URIs, such as content
            // URIs. The catch turns that into a null file, so those values are returned as they
            // are.
            parsed = new File(new URI(uriValue));
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
        }
        File file = (File) (parsed instanceof ResultFailure ? null : parsed);
        if (file == null) {
            return uriValue;
        }
        // Directories and missing paths are not copied. Only an existing regular file moves on.
        if (!file.isFile()) {
            file = null;
        }
        if (file == null) {
            return uriValue;
        }
        String absolutePath = file.getAbsolutePath();
        // Files already inside the project directory are left where they are
        if (StringEquals.startsWith(absolutePath, projectDir.getAbsolutePath() + File.separator, false)) {
            return uriValue;
        }
        // `mkdirs` is called on every copy, and its result is not checked. A failure to create the
        // folder shows up later as a copy failure.
        File file2 = new File(projectDir, "media");
        file2.mkdirs();
        UUID uuid = UUID.randomUUID();
        String name = FileIo.getExtension(file);
        // The new name keeps the source extension, or `bin` when the source has none. For example,
        // `photo.jpeg` becomes `<random uuid>.jpeg`.
        String strSubstringAfterLast = StringUtils.isBlank(name) ? "bin" : name;
        File file3 = new File(file2, uuid + "." + strSubstringAfterLast);
        Object copied;
        try {
            FileIo.copyTo(file, file3, 4);
            // On success the stored value becomes the `file:` URI of the copy, not a plain path,
            // which matches the form of the input.
            copied = file3.toURI().toString();
        } catch (Throwable e) {
            copied = new ResultFailure(e);
        }
        // A failed copy falls back to the original URI, so the project still points at the source
        // file instead of losing the reference.
        if (copied instanceof ResultFailure) {
            copied = uriValue;
        }
        String str2 = (String) copied;
        // The outcome is cached even when it is the original string, so a failed copy is not
        // retried for the same map.
        uriReplacements.put(uriValue, str2);
        return str2;
    }

    /**
     * Builds a new instance with the same label and the same argument slots, passing each slot
     * back through the constructor in the order it expects. Labels whose body needs the invocation
     * receiver get `obj` in `argC`. Every other label ignores `obj`.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        switch (this.label) {
            case 0:
                // The five-argument constructor takes `argC` first, so the slots are passed in (C,
                // A, B) order to land back in the same fields.
                return new ProjectAssetCoroutine((Drawable) this.argC, (Action) this.argA, (Action) this.argB, completion, 0);
            case 1:
                return new ProjectAssetCoroutine((Action) this.argA, (MutableState) this.argC, (MutableState) this.argB, completion);
            case 2:
                return new ProjectAssetCoroutine((BrandKitRepository) this.argC, (String) this.argA, (byte[]) this.argB, completion, 2);
            case 3:
                return new ProjectAssetCoroutine((FeedPage) this.argC, (PhotoSource) this.argA, (Context) this.argB, completion, 3);
            case 4:
                // Label 4 reads only `argA` and `argB`. The receiver is still stored in `argC`
                // before the new instance is returned.
                ProjectAssetCoroutine projectAssetCoroutine = new ProjectAssetCoroutine((Context) this.argA, (PhotoSource) this.argB, completion, 4);
                projectAssetCoroutine.argC = obj;
                return projectAssetCoroutine;
            case 5:
                return new ProjectAssetCoroutine((PhotoSource) this.argC, (MutableState) this.argA, (MutableState) this.argB, completion, 5);
            case 6:
                return new ProjectAssetCoroutine((MutableState) this.argC, (ComposeStackHolder) this.argA, (ItemList) this.argB, completion, 6);
            case 7:
                return new ProjectAssetCoroutine((TaskHolder) this.argC, (String) this.argA, (String) this.argB, completion, 7);
            case 8:
                ProjectAssetCoroutine projectAssetCoroutine2 = new ProjectAssetCoroutine((HttpRequest) this.argA, (JSONObject) this.argB, completion, 8);
                projectAssetCoroutine2.argC = obj;
                return projectAssetCoroutine2;
            case 9:
                return new ProjectAssetCoroutine((GridPage) this.argC, (GridRequest) this.argA, (Context) this.argB, completion, 9);
            case 10:
                ProjectAssetCoroutine projectAssetCoroutine3 = new ProjectAssetCoroutine((Context) this.argA, (GridRequest) this.argB, completion, 10);
                projectAssetCoroutine3.argC = obj;
                return projectAssetCoroutine3;
            case 11:
                return new ProjectAssetCoroutine((GridRequest) this.argC, (MutableState) this.argA, (MutableState) this.argB, completion, 11);
            case 12:
                // Label 12 relies on this assignment, because its body casts `argC` to the
                // PreferenceEditor that arrives as the receiver.
                ProjectAssetCoroutine projectAssetCoroutine4 = new ProjectAssetCoroutine((SettingsStore) this.argA, (Long) this.argB, completion, 12);
                projectAssetCoroutine4.argC = obj;
                return projectAssetCoroutine4;
            case 13:
                return new ProjectAssetCoroutine((BooleanState) this.argC, (StateHolder) this.argA, (BooleanState) this.argB, completion, 13);
            case 14:
                // Label 14 launches its child coroutines in the scope passed as the receiver,
                // which is why it is stored in `argC` here.
                ProjectAssetCoroutine projectAssetCoroutine5 = new ProjectAssetCoroutine((VideoPlayer) this.argA, (BannerAds) this.argB, completion, 14);
                projectAssetCoroutine5.argC = obj;
                return projectAssetCoroutine5;
            case 15:
                return new ProjectAssetCoroutine((Bitmap) this.argC, (Bitmap) this.argA, (File) this.argB, completion, 15);
            case 16:
                return new ProjectAssetCoroutine((File) this.argC, (ImageRequest) this.argA, (MutableState) this.argB, completion, 16);
            case 17:
                // For label 17 the receiver is stored but not read by the body. The body uses only
                // the provider in `argA` and the exporter in `argB`.
                ProjectAssetCoroutine projectAssetCoroutine6 = new ProjectAssetCoroutine((ContextProvider) this.argA, (Exporter) this.argB, completion, 17);
                projectAssetCoroutine6.argC = obj;
                return projectAssetCoroutine6;
            case 18:
                return new ProjectAssetCoroutine((File) this.argC, (String) this.argA, (String) this.argB, completion, 18);
            case 19:
                return new ProjectAssetCoroutine((LegacyStorage) this.argC, (ImageSize) this.argA, (String) this.argB, completion, 19);
            case 20:
                return new ProjectAssetCoroutine((Boolean) this.argC, (MutableState) this.argA, (MutableState) this.argB, completion, 20);
            case 21:
                // Label 21 uses the resolver and URI slots. The stored receiver is carried along
                // without being read.
                ProjectAssetCoroutine projectAssetCoroutine7 = new ProjectAssetCoroutine((ContentResolver) this.argA, (Uri) this.argB, completion, 21);
                projectAssetCoroutine7.argC = obj;
                return projectAssetCoroutine7;
            case 22:
                return new ProjectAssetCoroutine((AnimationTarget) this.argC, (MutableState) this.argA, (AnimatedFloat) this.argB, completion, 22);
            default:
                return new ProjectAssetCoroutine((BlendMode2) this.argC, (Grid) this.argA, (CoroutineScope2) this.argB, completion, 23);
        }
    }

    /**
     * Each call creates a fresh instance through `create` and runs it with `Unit` as the resume
     * value. Labels 0, 1, 5, 6, 8, 11, 12, 13, 20, 22 and the default discard the body's result
     * and return `Unit`. The others return whatever `invokeSuspend` produced.
     */
    @Override
    public final Object invoke(Object obj, Object completion) {
        switch (this.label) {
            case 0:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Label 2 returns the saved logo File, so the caller receives the body's value
                // here.
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 8:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 20:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                return ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
            case 22:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ProjectAssetCoroutine) create(obj, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs the body chosen by `label` to completion in a single pass. No case suspends, and each
     * case returns its result directly. Every case first rethrows a failed resume value through
     * `throwOnFailure`.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.label) {
                case 0: {
                    // If the resume value carries a failure, it is thrown here before any work
                    // starts.
                    ResultKt.throwOnFailure(obj);
                    // Label 0 expects `argC` to be an AnimatedImageDrawable, and the cast throws
                    // for any other drawable. The two actions are handed to the registered
                    // animation callback.
                    final Action action = (Action) this.argA;
                    final Action action2 = (Action) this.argB;
                    ((AnimatedImageDrawable) (Drawable) this.argC).registerAnimationCallback(new AnimationCallbackImpl(action, action2));
                    return Unit.INSTANCE;
                }
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // Label 1 runs the action only when `argC` holds false and `argB` holds true.
                    // Any other combination does nothing.
                    if (!((Boolean) ((MutableState) this.argC).getValue()).booleanValue() && ((Boolean) ((MutableState) this.argB).getValue()).booleanValue()) {
                        ((Action) this.argA).invoke();
                    }
                    return Unit.INSTANCE;
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    BrandKitRepository brandKitRepository = (BrandKitRepository) this.argC;
                    // Label 2 stores the logo bytes in `argB` as a new file in the repository's
                    // logo folder and then records it in the repository's entry list.
                    File logosDir = brandKitRepository.logosDir;
                    logosDir.mkdirs();
                    UUID uuid = UUID.randomUUID();
                    String originalName = (String) this.argA;
                    // A null name is treated as an empty string. The text after the last dot is
                    // lowercased with the root locale, so a name like `Logo.PNG` yields `png`
                    // whatever the device language.
                    String extension = StringUtils.substringAfterLast(StringUtils.trim(originalName != null ? originalName : "").toString(), '.').toLowerCase(Locale.ROOT);
                    // Extensions outside the repository's allowed set are replaced with `jpg`,
                    // regardless of the actual byte content.
                    String safeExtension = !BrandKitRepository.allowedExtensions.contains(extension) ? "jpg" : extension;
                    // The random UUID in the name keeps repeated uploads of the same original name
                    // from overwriting each other.
                    String str = "logo-" + uuid + "." + safeExtension;
                    File file = new File(logosDir, str);
                    byte[] bytes = (byte[]) this.argB;
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(bytes);
                    } catch (Throwable th) {
                        // On a write failure the stream is closed with the failure kept as
                        // primary, and the original throwable is rethrown, so no entry is recorded
                        // for a half-written file.
                        CloseableUtils.closeWithSuppressed(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    String name = file.getName();
                    // The new entry is keyed only by the generated file name. The original upload
                    // name is not stored.
                    Collection newEntries = (Collection) ListUtils2.listOf(new LogoEntry(Objects.requireNonNull(name)));
                    // Drop any older entry with the same file name before appending the new one
                    ArrayList remaining = new ArrayList<>();
                    for (Object entry : (Iterable) brandKitRepository.readLogoEntries()) {
                        if (!Intrinsics.areEqual(((LogoEntry) entry).fileName, file.getName())) {
                            remaining.add(entry);
                        }
                    }
                    // The rewritten list is every earlier entry minus any with this file name,
                    // followed by the new entry.
                    brandKitRepository.writeLogoEntries(ListUtils.plus(remaining, newEntries));
                    // Refresh comes after the write so that the reloaded logos include the new
                    // entry.
                    brandKitRepository.refreshLogos();
                    return file;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    FeedPage currentPage = (FeedPage) this.argC;
                    // Label 3 fetches the page after the one held in `argC`. Starting from page 2,
                    // for example, the request asks for page 3, and that number is stored in the
                    // result.
                    int i = currentPage.page + 1;
                    PhotoSource photo = (PhotoSource) this.argA;
                    FeedEndpoint feed = photo.feed;
                    String url = "http://feed-server.example/carouselpostapi/android/".concat(feed.path);
                    // The query string is built from the feed key, the photo id and the page, in
                    // the form `<key>=<id>&page=<n>`.
                    String response = FeedManager.httpRequest(url,
                            new StringBuilder(feed.key).append("=").append(photo.id).append("&page=").append(i).toString());
                    // The response must be a JSON object. A parse error propagates out of the
                    // body, and a missing `data` array is left to `parseItems`.
                    List fetched = FeedManager.parseItems(new JSONObject(response).optJSONArray("data"), photo.parseOptions);
                    List existingItems = currentPage.items;
                    // Ids already on screen are collected so that fetched items with the same id
                    // are dropped. With existing ids {1, 2} and fetched ids [2, 3], only item 3 is
                    // added.
                    HashSet<Integer> knownIds = new HashSet<>();
                    for (CarouselItem item : (Iterable<CarouselItem>) existingItems) {
                        knownIds.add(item.id);
                    }
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : (Iterable) fetched) {
                        if (!knownIds.contains(((CarouselItem) item).id)) {
                            newItems.add(item);
                        }
                    }
                    // The merged list is the deduplicated new items combined with the existing
                    // items. Nothing already loaded is removed.
                    ArrayList merged = ListUtils.plus(newItems, (Collection) existingItems);
                    // The end test counts the raw fetched list before duplicates are removed. A
                    // response of 15 items marks the feed finished, while 20 or more means another
                    // page may exist.
                    boolean end = fetched.size() < 20;
                    FeedPage page = new FeedPage(i, merged, end);
                    Context context = (Context) this.argB;
                    // The in-memory cache is updated before the disk write, so it still holds the
                    // new page if writing the file throws.
                    FeedManager.cache.put(photo.cacheKey(), page);
                    File file = FeedManager.cacheFile(context, photo);
                    // The cache file stores the page number, the end flag and every merged item,
                    // so label 4 can later restore the same state.
                    JSONObject jsonObject = new JSONObject().put("page", i).put("end", end);
                    JSONArray array = new JSONArray();
                    int size = merged.size();
                    int index = 0;
                    while (index < size) {
                        CarouselItem item = (CarouselItem) merged.get(index);
                        index++;
                        array.put(new JSONObject().put("id", item.id).put("ratio", item.ratio)
                                .put("thumbs", new JSONArray(item.thumbs)).put("zip", item.zip).put("pro", item.pro)
                                .put("images", item.images).put("posttype", item.postType));
                    }
                    // The whole cache file is rewritten with the full merged list, not appended.
                    FileIo.writeText(file, jsonObject.put("data", array).toString());
                    return page;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) this.argA;
                    PhotoSource photoSource = (PhotoSource) this.argB;
                    // Label 4 restores a feed page from its cache file. A missing file, a read
                    // error or unparsable JSON all lead to the default page.
                    File file = FeedManager.cacheFile(context, photoSource);
                    if (!file.isFile()) {
                        file = null;
                    }
                    JSONObject jsonObject;
                    if (file != null) {
                        Object parsed;
                        try {
                            // Any failure while reading or parsing is swallowed and treated as no
                            // cached data.
                            parsed = new JSONObject(FileIo.readText(file));
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        jsonObject = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
                    } else {
                        jsonObject = null;
                    }
                    FeedPage pageLoadPage;
                    if (jsonObject != null) {
                        List items = FeedManager.parseItems(jsonObject.optJSONArray("data"), photoSource.parseOptions);
                        // Missing fields fall back to page 0 and not-ended, so a partial file
                        // still yields a page.
                        pageLoadPage = new FeedPage(jsonObject.optInt("page", 0), items, jsonObject.optBoolean("end", false));
                    } else {
                        pageLoadPage = null;
                    }
                    // A cached page with no items is treated like no cache, so an empty file never
                    // hides the default items.
                    if (pageLoadPage != null && !((Collection) pageLoadPage.items).isEmpty()) {
                        FeedManager.cache.put(photoSource.cacheKey(), pageLoadPage);
                        return pageLoadPage;
                    }
                    // The fallback is page 0 with the source's default items and the end flag
                    // false, so the next fetch requests page 1. It is cached in memory just like a
                    // page read from disk.
                    pageLoadPage = new FeedPage(0, photoSource.defaultItems, false);
                    FeedManager.cache.put(photoSource.cacheKey(), pageLoadPage);
                    return pageLoadPage;
                }
                case 5:
                    ResultKt.throwOnFailure(obj);
                    // Label 5 changes nothing while the flag in `argA` is true. Otherwise `argB`
                    // becomes true exactly when this source's key is not in the pending set.
                    if (!((Boolean) ((MutableState) this.argA).getValue()).booleanValue()) {
                        ((MutableState) this.argB).setValue(Boolean.valueOf(!FeedManager.pending.contains(((PhotoSource) this.argC).cacheKey())));
                    }
                    return Unit.INSTANCE;
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    // Label 6 takes a snapshot of the set held in `argC` and goes through each
                    // entry in it.
                    Iterable entries = (Set) ((MutableState) this.argC).getValue();
                    StackHolder stackHolder = (ComposeStackHolder) this.argA;
                    ItemList itemList = (ItemList) this.argB;
                    for (BackStackEntry backStackEntry : (Iterable<BackStackEntry>) entries) {
                        // An entry is marked complete only when it is in neither the current back
                        // stack nor the item list in `argB`. An entry still present in either one
                        // is left alone.
                        if (!((List) stackHolder.getState().backStack.flow.getValue()).contains(backStackEntry) && !itemList.contains(backStackEntry)) {
                            stackHolder.getState().markComplete(backStackEntry);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    // Label 7 writes the SVG text in `argB` into the `media` folder of the project
                    // named by `argA`, under the task holder's project directory.
                    File projectDirectory = (File) ((TaskHolder) this.argC).mProjectDirectory;
                    String str2 = (String) this.argA;
                    File file2 = new File(projectDirectory, str2);
                    file2.mkdirs();
                    File file3 = new File(file2, "media");
                    file3.mkdirs();
                    // A random file name means every call creates a new file. Earlier SVGs are
                    // never overwritten.
                    String str3 = UUID.randomUUID() + ".svg";
                    File file4 = new File(file3, str3);
                    FileIo.writeText(file4, (String) this.argB);
                    // The caller receives a `file:` URI string, the same form that
                    // `copyMediaToProject` produces.
                    return file4.toURI().toString();
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    // Label 8 posts the JSON in `argB` to the request's URL. It returns `Unit` on
                    // success and throws ApiException otherwise.
                    URLConnection uRLConnectionOpenConnection = ((HttpRequest) this.argA).url.openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
                    try {
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        // Connect and read timeouts are each 30 seconds, and a timeout surfaces as
                        // an exception that still goes through the disconnect below.
                        httpURLConnection.setConnectTimeout(30000);
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setRequestProperty("Accept", "application/json");
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        JSONObject body = (JSONObject) this.argB;
                        Charset charset = Charsets.UTF_8;
                        try {
                            // The body is sent as UTF-8, and the same charset is used to decode
                            // the reply.
                            outputStream.write(body.toString().getBytes(charset));
                        } catch (Throwable th) {
                            CloseableUtils.closeWithSuppressed(outputStream, th);
                            throw th;
                        }
                        outputStream.close();
                        int responseCode = httpURLConnection.getResponseCode();
                        // Non-2xx replies are read from the error stream so that the server's
                        // message can still go into the exception. The error stream may be null,
                        // which leaves the body text null.
                        InputStream responseStream = 200 <= responseCode && responseCode < 300 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                        String str = null;
                        if (responseStream != null) {
                            try {
                                str = new String(AnimationParser.readBytes(responseStream), charset);
                            } catch (Throwable th) {
                                CloseableUtils.closeWithSuppressed(responseStream, th);
                                throw th;
                            }
                            responseStream.close();
                        }
                        Object parsed;
                        try {
                            // A null or unparsable body turns into a null JSON object instead of
                            // an exception, so a bad reply cannot hide the HTTP status error
                            // thrown below.
                            parsed = new JSONObject(str != null ? str : "");
                        } catch (Throwable th) {
                            parsed = new ResultFailure(th);
                        }
                        JSONObject jSONObject = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
                        // The message is taken before the status check so it is available for both
                        // failure paths.
                        String apiMessage = jSONObject != null ? HttpRequest.apiMessage(jSONObject) : null;
                        // Any status outside 200 to 299 throws with that code and the server
                        // message, if one was found.
                        if (200 > responseCode || responseCode >= 300) {
                            throw new ApiException(responseCode, apiMessage);
                        }
                        String status = jSONObject != null ? jSONObject.optString("status") : null;
                        String strTrim = status != null ? StringUtils.trim(status).toString() : null;
                        // A 2xx reply whose trimmed `status` equals `error` in any letter case is
                        // still treated as a failure.
                        if (StringEquals.equalsIgnoreCase(strTrim, "error", true)) {
                            throw new ApiException(responseCode, apiMessage);
                        }
                    } catch (Throwable th) {
                        // The connection is released on every failure path before the throwable is
                        // rethrown.
                        httpURLConnection.disconnect();
                        throw th;
                    }
                    httpURLConnection.disconnect();
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    GridPage currentPage = (GridPage) this.argC;
                    List existingItems = currentPage.items;
                    // Label 9 is the grid version of label 3. It requests the next page number
                    // after the current one for the given category, tag or event id.
                    int i2 = currentPage.page + 1;
                    GridRequest gridRequest = (GridRequest) this.argA;
                    GridSource source = gridRequest.source;
                    int id = gridRequest.id;
                    // The request kind is chosen by enum position: 0 builds a category URL, 1 a
                    // tag URL and 2 an event URL. Any other position ends in `Unreachable.fail`
                    // and a null return.
                    int ordinal = gridRequest.kind.ordinal();
                    String baseUrl;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Unreachable.fail();
                                return null;
                            }
                            baseUrl = StringHelper.withNumber(id, "http://feed-server.example/gridpostnewapi/v2/android/templatesbyevent?event=");
                        } else {
                            baseUrl = "http://feed-server.example/gridpostnewapi/v2/android/" + source.tagPath + "?tag=" + id;
                        }
                    } else {
                        baseUrl = "http://feed-server.example/gridpostnewapi/v2/android/" + source.categoryPath + "?category=" + id;
                    }
                    // The page number is appended with `&`, which relies on every base URL above
                    // already holding a `?` query.
                    String response = GridFeedRepository.postRequest(new StringBuilder(baseUrl).append("&page=").append(i2).toString());
                    JSONObject jsonObject = new JSONObject(response);
                    List fetched;
                    // Items are parsed only when the `code` field is the string `200`. Any other
                    // code gives an empty list, which then marks the grid as ended.
                    if (Intrinsics.areEqual(jsonObject.optString("code"), "200")) {
                        fetched = GridFeedRepository.parseItems(jsonObject.optJSONArray("data"), gridRequest.parseOptions);
                    } else {
                        fetched = EmptyList.INSTANCE;
                    }
                    // Deduplication by id works the same way as for the feed: fetched items whose
                    // id is already present are skipped.
                    HashSet<Integer> knownIds = new HashSet<>();
                    for (GridItem item : (Iterable<GridItem>) existingItems) {
                        knownIds.add(item.id);
                    }
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : (Iterable) fetched) {
                        if (!knownIds.contains(((GridItem) item).id)) {
                            newItems.add(item);
                        }
                    }
                    ArrayList merged = ListUtils.plus(newItems, (Collection) existingItems);
                    // With fewer than 20 raw items the grid is treated as finished. A response
                    // with a non-`200` code has zero items, so it also ends paging.
                    boolean end = fetched.size() < 20;
                    GridPage page = new GridPage(i2, merged, end);
                    Context context = (Context) this.argB;
                    // The memory cache is set before the disk write, matching the order in label
                    // 3.
                    GridFeedRepository.gridCache.put(gridRequest.cacheKey(), page);
                    File file = GridFeedRepository.cacheFile(context, gridRequest);
                    JSONObject pageJson = new JSONObject().put("page", i2).put("end", end);
                    JSONArray array = new JSONArray();
                    int size = merged.size();
                    int index = 0;
                    while (index < size) {
                        GridItem item = (GridItem) merged.get(index);
                        index++;
                        // Grid items store a single `thumb` value, unlike feed items, which store
                        // a `thumbs` array. Label 10's parser must read this layout.
                        array.put(new JSONObject().put("id", item.id).put("ratio", item.ratio).put("thumb", item.thumb)
                                .put("zip", item.zip).put("pro", item.pro));
                    }
                    FileIo.writeText(file, pageJson.put("data", array).toString());
                    return page;
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    Context context = (Context) this.argA;
                    GridRequest gridRequest2 = (GridRequest) this.argB;
                    // Label 10 mirrors label 4 for grids. It reads the cached page from disk or
                    // falls back to the request's default items.
                    File file = GridFeedRepository.cacheFile(context, gridRequest2);
                    if (!file.isFile()) {
                        file = null;
                    }
                    JSONObject jsonObject;
                    if (file != null) {
                        Object parsed;
                        try {
                            parsed = new JSONObject(FileIo.readText(file));
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        jsonObject = (JSONObject) (parsed instanceof ResultFailure ? null : parsed);
                    } else {
                        jsonObject = null;
                    }
                    GridPage pageData;
                    if (jsonObject != null) {
                        List items = GridFeedRepository.parseItems(jsonObject.optJSONArray("data"), gridRequest2.parseOptions);
                        pageData = new GridPage(jsonObject.optInt("page", 0), items, jsonObject.optBoolean("end", false));
                    } else {
                        pageData = null;
                    }
                    // Empty cached items count as no cache, so the defaults are shown instead of a
                    // blank grid.
                    if (pageData != null && !((Collection) pageData.items).isEmpty()) {
                        GridFeedRepository.gridCache.put(gridRequest2.cacheKey(), pageData);
                        return pageData;
                    }
                    // The fallback page is 0 and not ended, so the next fetch in label 9 asks for
                    // page 1.
                    pageData = new GridPage(0, gridRequest2.defaultItems, false);
                    GridFeedRepository.gridCache.put(gridRequest2.cacheKey(), pageData);
                    return pageData;
                }
                case 11:
                    ResultKt.throwOnFailure(obj);
                    // Label 11 works like label 5, using the set of grids being loaded. `argB`
                    // becomes true only when this request's key is not in that set and `argA` is
                    // false.
                    if (!((Boolean) ((MutableState) this.argA).getValue()).booleanValue()) {
                        ((MutableState) this.argB).setValue(Boolean.valueOf(!GridFeedRepository.loadingGrids.contains(((GridRequest) this.argC).cacheKey())));
                    }
                    return Unit.INSTANCE;
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    // Label 12 uses the receiver that `create` stored in `argC` as the editor. It
                    // writes the Long in `argB` for the key in `argA`.
                    PreferenceEditor preferenceEditor = (PreferenceEditor) this.argC;
                    preferenceEditor.set((SettingsStore) this.argA, (Long) this.argB);
                    return Unit.INSTANCE;
                }
                case 13:
                    ResultKt.throwOnFailure(obj);
                    // Label 13 calls `update(false)` only when `argC` is true and `argB` is false.
                    if (((Boolean) ((BooleanState) this.argC).getValue()).booleanValue() && !((Boolean) ((BooleanState) this.argB).getValue()).booleanValue()) {
                        ((StateHolder) this.argA).update(false);
                    }
                    return Unit.INSTANCE;
                case 14: {
                    ResultKt.throwOnFailure(obj);
                    // Label 14 launches two children in the receiver scope, one created with 1 and
                    // one with 2. Both share the same player and ads objects.
                    CoroutineScope2 coroutineScope23 = (CoroutineScope2) this.argC;
                    VideoPlayer videoPlayer = (VideoPlayer) this.argA;
                    BannerAds bannerAds = (BannerAds) this.argB;
                    // The first job is not kept. Only the second job is returned to the caller.
                    BuildersKt.launch(coroutineScope23, null, new MultiModeSuspendLambda(videoPlayer, bannerAds, null, 1), 1);
                    return BuildersKt.launch(coroutineScope23, null, new MultiModeSuspendLambda(videoPlayer, bannerAds, null, 2), 1);
                }
                case 15: {
                    // Label 15 finds the area marked in the mask in `argC`, chooses a crop around
                    // it in the image in `argA`, and runs inpainting with the model file in
                    // `argB`.
                    Bitmap bitmap = (Bitmap) this.argA;
                    ResultKt.throwOnFailure(obj);
                    Bitmap mask = (Bitmap) this.argC;
                    int maskWidth = mask.getWidth();
                    // A single row buffer is reused for every scanline, so memory stays at one row
                    // regardless of mask height.
                    int[] row = new int[maskWidth];
                    int maskHeight = mask.getHeight();
                    int top = -1;
                    int left = maskWidth;
                    int right = -1;
                    int bottom = -1;
                    // Bounding box of the mask pixels whose alpha is at least 32
                    for (int y = 0; y < maskHeight; y++) {
                        // Rows are read one at a time as ARGB ints. Shifting right by 24 without
                        // sign extension gives the alpha in the range 0 to 255.
                        mask.getPixels(row, 0, maskWidth, 0, y, maskWidth, 1);
                        int first;
                        // This scans from the left for the first pixel whose alpha is at least 32.
                        // When no pixel qualifies, `first` equals the width and the row is
                        // skipped.
                        for (first = 0; first < maskWidth && row[first] >>> 24 < 32; first++) {}
                        if (first != maskWidth) {
                            int last;
                            // This scans from the right without a bounds check. It always stops at
                            // `first` at the latest, because that pixel is already known to pass.
                            for (last = maskWidth - 1; row[last] >>> 24 < 32; last--) {}
                            if (top < 0) {
                                top = y;
                            }
                            if (first < left) {
                                left = first;
                            }
                            if (last > right) {
                                right = last;
                            }
                            bottom = y;
                        }
                    }
                    Rect rect;
                    if (top < 0) {
                        rect = null;
                    } else {
                        // Rect's right and bottom are exclusive, so 1 is added. A single marked
                        // pixel at (5, 7) becomes Rect(5, 7, 6, 8), which is 1 by 1.
                        rect = new Rect(left, top, right + 1, bottom + 1);
                    }
                    // A mask with no pixel at or above the alpha threshold stops here, before any
                    // model is loaded.
                    if (rect == null) {
                        throw new RemovalException("Nothing is marked for removal", null);
                    }
                    // Crop region around the mask: twice its size, at least 512 px, kept inside the image
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    // Example with a 1000 by 800 image and a 100 by 60 mask: the size is 100, the
                    // limit is max(200, 512) = 512, and the crop is 512 by 512.
                    int maskSize = Math.max(rect.width(), rect.height());
                    int cropLimit = Math.max(maskSize * 2, 512);
                    int cropWidth;
                    int cropHeight;
                    // When the mask fits inside the shorter image side, the crop is square and
                    // capped by that side. Otherwise each side is capped separately. For a 1000 by
                    // 300 image and a 400 px mask, the limit is 800 and the crop is 800 by 300.
                    if (maskSize <= Math.min(imageWidth, imageHeight)) {
                        cropWidth = Math.min(cropLimit, Math.min(imageWidth, imageHeight));
                        cropHeight = cropWidth;
                    } else {
                        cropWidth = Math.min(cropLimit, imageWidth);
                        cropHeight = Math.min(cropLimit, imageHeight);
                    }
                    // The crop is centered on the mask and then shifted back inside the image. A
                    // mask centered at x = 50 with a 512 px crop gives 50 - 256 = -206, which is
                    // clamped to 0.
                    int cropLeft = RangeUtils.coerceIn(rect.centerX() - cropWidth / 2, 0, imageWidth - cropWidth);
                    int cropTop = RangeUtils.coerceIn(rect.centerY() - cropHeight / 2, 0, imageHeight - cropHeight);
                    Rect rectCropRegion = new Rect(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
                    try {
                        // The model session is loaded on every call from the file in `argB`. The
                        // result pairs the crop rectangle with the inpainted bitmap.
                        Bitmap inpainted = ObjectRemover.runInpainting(ObjectRemover.loadSession((File) this.argB), bitmap, mask, rectCropRegion);
                        return new RegionResult(rectCropRegion, inpainted);
                    } catch (OrtException e) {
                        RemovalException removalException = new RemovalException(e);
                        ObjectRemover.reportError(removalException);
                        throw removalException;
                    }
                }
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    // Label 16 decodes the file in `argC` at the request's target size.
                    BooleanState sizeState = (MutableState) this.argB;
                    // The mask keeps the low 32 bits of the packed size value, and they are passed
                    // as the third argument.
                    return ScreenUtils.decodeFile((File) this.argC, ((ImageRequest) this.argA).targetSize, (int) (((FileSize) sizeState.getValue()).value & 4294967295L));
                }
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    // The map is shared by every field and puzzle piece below, so a URI that
                    // appears in several places is copied once and all those places get the same
                    // new URI.
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    Exporter exporter = (Exporter) this.argB;
                    ContextProvider contextProvider = (ContextProvider) this.argA;
                    // Seven media fields of the provider go through the same copy rule. Blank and
                    // non-file values are returned as they are.
                    String strCopyMediaToProject = copyMediaToProject(linkedHashMap, exporter, contextProvider.mediaUri);
                    String strCopyMediaToProject2 = copyMediaToProject(linkedHashMap, exporter, contextProvider.previewUri);
                    String strCopyMediaToProject3 = copyMediaToProject(linkedHashMap, exporter, contextProvider.frameMediaUri);
                    String strCopyMediaToProject4 = copyMediaToProject(linkedHashMap, exporter, contextProvider.maskUri);
                    String strCopyMediaToProject5 = copyMediaToProject(linkedHashMap, exporter, contextProvider.eraserOriginalUri);
                    String strCopyMediaToProject6 = copyMediaToProject(linkedHashMap, exporter, contextProvider.eraseMaskUri);
                    String strCopyMediaToProject7 = copyMediaToProject(linkedHashMap, exporter, contextProvider.framePreviewUri);
                    Iterable pieces = (Iterable) contextProvider.puzzlePieces;
                    // The capacity hint uses the collection's size when it is known and 10
                    // otherwise.
                    int listCollectionSizeOrDefault = ListUtils2.collectionSizeOrDefault(pieces, 10);
                    ArrayList arrayList = new ArrayList<>(listCollectionSizeOrDefault);
                    for (PuzzlePieceModel puzzlePieceModel : (Iterable<PuzzlePieceModel>) pieces) {
                        // Each puzzle piece is copied with its image URI and mask URI rewritten
                        // through the same map. The trailing arguments are passed exactly as
                        // shown.
                        arrayList.add(PuzzlePieceModel.copy(puzzlePieceModel, copyMediaToProject(linkedHashMap, exporter, puzzlePieceModel.uri), copyMediaToProject(linkedHashMap, exporter, puzzlePieceModel.maskUri), null, 0.0f, null, null, null, 0.0f, 252));
                    }
                    // The result is a new provider that carries the rewritten URIs, built with the
                    // integer masks exactly as shown. The receiver in `argC` is not used.
                    return ContextProvider.copyWith(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, strCopyMediaToProject2, strCopyMediaToProject, 0L, 0L, 0.0f,
                            0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
                            null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f,
                            0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                            false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null,
                            strCopyMediaToProject3, strCopyMediaToProject4, null, null, null, false, false, strCopyMediaToProject5, strCopyMediaToProject6, 0.0f, 0.0f, 0.0f, null, null, strCopyMediaToProject7, 0L,
                            false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, arrayList, -769,
                            -1, -1098913793, 524287);
                }
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    // Label 18 downloads the URL in `argB` into the brand kit folder held in
                    // `argC` and returns the saved file.
                    File mBrandKitDir = (File) this.argC;
                    mBrandKitDir.mkdirs();
                    long currentTimeMillis = System.currentTimeMillis();
                    String str4 = (String) this.argA;
                    // The name uses the current time in milliseconds and the extension from
                    // `argA`, or `bin` when it is blank, such as `logo-<millis>.png`.
                    File file5 = new File(mBrandKitDir, "logo-" + currentTimeMillis + "." + (StringUtils.isBlank(str4) ? "bin" : str4));
                    URLConnection uRLConnectionOpenConnection = new URL((String) this.argB).openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
                    try {
                        try {
                            // The connect timeout is 15 seconds and the read timeout is 30
                            // seconds. Redirects are followed automatically.
                            httpURLConnection.setConnectTimeout(15000);
                            httpURLConnection.setReadTimeout(30000);
                            httpURLConnection.setInstanceFollowRedirects(true);
                            int responseCode = httpURLConnection.getResponseCode();
                            // Any status outside 200 to 299 stops the download before a file is
                            // created, and the message holds the HTTP code.
                            if (200 > responseCode || responseCode >= 300) {
                                throw new IllegalStateException("HTTP " + httpURLConnection.getResponseCode());
                            }
                            InputStream inputStream = httpURLConnection.getInputStream();
                            try {
                                FileOutputStream fileOutputStream2 = new FileOutputStream(file5);
                                try {
                                    // The output stream is closed with any copy error kept as
                                    // primary, and the input stream is closed after it.
                                    AnimationParser.copyStream(inputStream, fileOutputStream2);
                                } catch (Throwable th) {
                                    CloseableUtils.closeWithSuppressed(fileOutputStream2, th);
                                    throw th;
                                }
                                fileOutputStream2.close();
                            } catch (Throwable th) {
                                CloseableUtils.closeWithSuppressed(inputStream, th);
                                throw th;
                            }
                            inputStream.close();
                        } catch (Exception e) {
                            // Remove the partial download
                            file5.delete();
                            throw e;
                        }
                    } finally {
                        // The connection is released whether the download succeeded, failed, or
                        // its partial file was deleted.
                        httpURLConnection.disconnect();
                    }
                    // The file is returned only after both streams have closed without error.
                    return file5;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    // Label 19 creates a new project folder with a `project.json` file and returns
                    // its summary as read back from disk.
                    LegacyStorage legacyStorage = (LegacyStorage) this.argC;
                    Context context2 = legacyStorage.context;
                    String folderName = legacyStorage.folderName();
                    File file6 = new File(legacyStorage.baseDir, folderName);
                    file6.mkdirs();
                    // Times are stored as fractional seconds since the epoch, and created and
                    // modified get the same value.
                    double dCurrentTimeMillis = System.currentTimeMillis() / 1000.0d;
                    String id = StringHelper.newId();
                    ImageSize imageSize = (ImageSize) this.argA;
                    int height = imageSize.height;
                    int width = imageSize.width;
                    // Small values are ratio parts and are scaled up to pixels
                    int canvasWidth;
                    // For example, 4 by 5 becomes a 1080 by 1350 canvas, while 1080 stays 1080
                    // because it is not below 200.
                    if (width >= 200) {
                        canvasWidth = width;
                    } else {
                        canvasWidth = width * 270;
                    }
                    int canvasHeight;
                    if (height >= 200) {
                        canvasHeight = height;
                    } else {
                        canvasHeight = height * 270;
                    }
                    JSONObject jsonObject = new JSONObject();
                    String type = (String) this.argB;
                    jsonObject.put("id", id);
                    // The name is the localized untitled label, so it depends on the device
                    // language at creation time.
                    jsonObject.put("name", context2.getString(R.string.project_untitled));
                    jsonObject.put("folderName", folderName);
                    jsonObject.put("type", type);
                    jsonObject.put("projectType", "carousel");
                    // The ratio keeps the raw request values, such as `4:5`, even when the canvas
                    // was scaled to pixels.
                    jsonObject.put("ratio", width + ":" + height);
                    // Canvas sizes are stored as text in the form `{width, height}`, and the
                    // original size starts equal to the current one.
                    jsonObject.put("canvasSize", BuilderText.appendTail(new StringBuilder("{").append(canvasWidth), ", ", canvasHeight, "}"));
                    jsonObject.put("originalCanvasSize", BuilderText.appendTail(new StringBuilder("{").append(canvasWidth), ", ", canvasHeight, "}"));
                    jsonObject.put("createdAt", dCurrentTimeMillis);
                    jsonObject.put("modifiedAt", dCurrentTimeMillis);
                    File file7 = new File(file6, "project.json");
                    // The JSON is pretty-printed with an indent of two spaces.
                    String string2 = jsonObject.toString(2);
                    FileIo.writeText(file7, string2);
                    // The summary is read back from the folder just written. If that returns null,
                    // the error is reported and null is returned to the caller.
                    ProjectSummary projectSummary = legacyStorage.readSummary(file6);
                    if (projectSummary == null) {
                        String string3 = context2.getString(R.string.project_error_create);
                        ErrorReporter.report(string3);
                        projectSummary = null;
                    }
                    return projectSummary;
                }
                case 20: {
                    // Label 20 reacts to the nullable flag in `argC`, using `argA` as the current
                    // tool and `argB` as the remembered tool.
                    MutableState mutableState = (MutableState) this.argB;
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableState2 = (MutableState) this.argA;
                    ToolType toolType = (ToolType) mutableState2.getValue();
                    Boolean bool = (Boolean) this.argC;
                    // A null flag leaves both states as they are.
                    if (bool != null) {
                        if (bool.equals(Boolean.FALSE)) {
                            // False forces the Corner tool, and it writes only when the tool is
                            // not already Corner.
                            if (toolType != ToolType.Corner) {
                                mutableState2.setValue(ToolType.Corner);
                            }
                        } else if (bool.equals(Boolean.TRUE)) {
                            if (toolType == null) {
                                ToolType toolType2 = (ToolType) mutableState.getValue();
                                // True with no current tool restores the remembered tool, or
                                // Filter when nothing was remembered.
                                mutableState2.setValue(toolType2 == null ? ToolType.Filter : toolType2);
                            } else {
                                // True with a tool already chosen stores it as the remembered tool
                                // and leaves the current tool unchanged.
                                mutableState.setValue(toolType);
                            }
                        } else {
                            Unreachable.fail();
                            return null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 21:
                    // Label 21 returns the decoded bitmap result, or null on failure, as produced
                    // by `decodeFromUri`.
                    return decodeFromUri(obj);
                case 22:
                    ResultKt.throwOnFailure(obj);
                    // Label 22 animates to the target value only while the flag in `argA` is true.
                    if (((Boolean) ((MutableState) this.argA).getValue()).booleanValue()) {
                        ((AnimatedFloat) this.argB).animateTo(((AnimationTarget) this.argC).value);
                    }
                    return Unit.INSTANCE;
                default: {
                    ResultKt.throwOnFailure(obj);
                    // The default branch scrolls the grid in `argA` to the position of the blend
                    // mode held in `argC`.
                    Grid grid = (Grid) this.argA;
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.argB;
                    int iIndexOf = AdjustPanel.blendModes.indexOf((BlendMode2) this.argC);
                    // A mode not in the list gives -1, which is replaced by 0 so the grid scrolls
                    // to the first entry.
                    if (iIndexOf < 0) {
                        iIndexOf = 0;
                    }
                    GridScroller.scrollToIndex(grid, coroutineScope2, iIndexOf, false);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // All throwables, checked ones included, leave unchanged and unwrapped, even though
            // the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by labels whose third slot is filled later by `create`. `argC` stays null until then.
     */
    public ProjectAssetCoroutine(Object argA, Object argB, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.argA = argA;
        this.argB = argB;
    }

    /**
     * The parameter order (argC, argA, argB) differs from the field order, and the copies in
     * `create` match it.
     */
    public ProjectAssetCoroutine(Object argC, Object argA, Object argB, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.argC = argC;
        this.argA = argA;
        this.argB = argB;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is.
        // The RuntimeException return type exists only so callers can write `throw`, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
