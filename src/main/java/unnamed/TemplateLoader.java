/*
 * Runs one of seven coroutine bodies, chosen by caseIndex and all tied to one Context: loading or
 * refreshing a cached home template, deleting two cache directories, preloading textures,
 * requesting a full-screen ad, and fetching the texture list. create builds a fresh instance with
 * the same index and context. invoke pairs create with invokeSuspend, and invokeSuspend switches
 * on the index to pick the body. The template bodies share FeedManager's feed directory, its
 * current feed and its cache. A refresh and a load therefore read and write the same home.json.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements a two-argument function so it can run as a suspend block: the first argument is cast
 * to the CoroutineScope and the second to the Continuation.
 */
public final class TemplateLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the body in invokeSuspend; values 0 to 5 pick their own case and every other value
     * runs the texture-list body.
     */
    public final int caseIndex;
    public final Context context;

    public TemplateLoader(Context context, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each copy keeps this index and context but takes the new continuation, so one template
        // instance can be started many times; any index outside 0 to 5 becomes 6, which still
        // lands in the default body.
        switch (caseIndex) {
            case 0:
                return new TemplateLoader(context, continuation, 0);
            case 1:
                return new TemplateLoader(context, continuation, 1);
            case 2:
                return new TemplateLoader(context, continuation, 2);
            case 3:
                return new TemplateLoader(context, continuation, 3);
            case 4:
                return new TemplateLoader(context, continuation, 4);
            case 5:
                return new TemplateLoader(context, continuation, 5);
            default:
                return new TemplateLoader(context, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // The scope is cast but passed only to create, which ignores it, so no body uses it.
        switch (caseIndex) {
            case 0:
                return ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
            case 2:
                return ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
            case 3:
                return ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
            // Cases 4 and 5 drop the body's result and return Unit directly; both bodies return
            // Unit anyway, so callers see the same value.
            case 4:
                ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((TemplateLoader) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Stays null unless case 2 finds changed data; the texture body also falls back to this
        // null when parsing fails.
        Object loaded = null;

        switch (caseIndex) {
            case 0: {
                // Loads the home template from the cache file, downloading it when missing or blank.
                kotlin.ResultKt.throwOnFailure(obj);
                File homeFile = new File(FeedManager.INSTANCE.feedDir(context), "home.json");
                // Only a regular file counts as a cache; anything else takes the else branch and
                // downloads.
                File file = homeFile.isFile() ? homeFile : null;
                String json;
                if (file != null) {
                    json = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                    // An existing but blank file is treated like a missing one, so empty cached
                    // text triggers a download instead of a parse.
                    if (kotlin.text.StringsKt.isBlank(json)) {
                        json = null;
                    }
                    if (json == null) {
                        // The endpoint base comes from a system property with a default; the
                        // downloaded text is saved before parsing, so a response that fails to
                        // parse stays cached and is read back on the next call.
                        json = FeedManager.INSTANCE.httpRequest(System.getProperty("gridpost.templates.api", "http://templates.example/") + "carouselpostapi/android/template/home", null);
                        kotlin.io.FilesKt.writeText(homeFile, json, kotlin.text.Charsets.UTF_8);
                    }
                } else {
                    json = FeedManager.INSTANCE.httpRequest(System.getProperty("gridpost.templates.api", "http://templates.example/") + "carouselpostapi/android/template/home", null);
                    kotlin.io.FilesKt.writeText(homeFile, json, kotlin.text.Charsets.UTF_8);
                }
                // Besides returning it, the parsed template replaces FeedManager.feed.
                FeedData parsed = FeedManager.INSTANCE.parseFeed(json); FeedManager.INSTANCE.setFeed(parsed); return parsed;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                // Deletes FeedManager's whole feed directory, home.json included, and returns the
                // Boolean from deleteRecursively.
                return kotlin.io.FilesKt.deleteRecursively(FeedManager.INSTANCE.feedDir(context));
            }
            case 2: {
                // Refreshes the home template; when its data changed, the other cached files are removed.
                kotlin.ResultKt.throwOnFailure(obj);
                File homeFile = new File(FeedManager.INSTANCE.feedDir(context), "home.json");
                File file = homeFile.isFile() ? homeFile : null;
                // A missing cache becomes an empty string, which org.json cannot parse, so the
                // comparison below fails and the download counts as changed.
                String cachedJson = file != null ? kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8) : null;
                if (cachedJson == null) {
                    cachedJson = "";
                }
                // The home template is downloaded on every call, even when a cache exists.
                String freshJson = FeedManager.INSTANCE.httpRequest(System.getProperty("gridpost.templates.api", "http://templates.example/") + "carouselpostapi/android/template/home", null);
                Object sameData;
                try {
                    // Only the data objects are compared, as serialized strings, so differences
                    // elsewhere in the response do not count; when both lack data, both sides are
                    // null and count as equal.
                    JSONObject oldData = new JSONObject(cachedJson).optJSONObject("data");
                    String oldText = oldData != null ? oldData.toString() : null;
                    JSONObject newData = new JSONObject(freshJson).optJSONObject("data");
                    sameData = Intrinsics.areEqual(oldText, newData != null ? newData.toString() : null);
                } catch (Throwable th) {
                    // Any parse error is kept as a Failure, which the check below reads as not
                    // equal, forcing the rewrite.
                    sameData = new Failure(th);
                }
                if (!(Boolean) (sameData instanceof Failure ? Boolean.FALSE : sameData)) {
                    // The new text overwrites home.json before the other entries are removed.
                    kotlin.io.FilesKt.writeText(homeFile, freshJson, kotlin.text.Charsets.UTF_8);
                    File[] feedFiles = FeedManager.INSTANCE.feedDir(context).listFiles();
                    if (feedFiles != null) {
                        ArrayList staleFiles = new ArrayList<>();
                        for (File feedFile : feedFiles) {
                            // Every entry except home.json is collected first and deleted
                            // afterwards; delete results are ignored, so an entry that cannot be
                            // deleted simply stays.
                            if (!Intrinsics.areEqual(feedFile.getName(), homeFile.getName())) {
                                staleFiles.add(feedFile);
                            }
                        }
                        Iterator it = staleFiles.iterator();
                        while (it.hasNext()) {
                            ((File) it.next()).delete();
                        }
                    }
                    // The in-memory cache is emptied together with the stale files.
                    FeedManager.INSTANCE.getCache().clear();
                    FeedData response = FeedManager.INSTANCE.parseFeed(freshJson);
                    loaded = response;
                    FeedManager.INSTANCE.setFeed(response);
                }
                // Null means the data was unchanged and the current feed was left as it was.
                return loaded;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(obj);
                // Deletes GridFeedRepository's feed directory and returns the Boolean from
                // deleteRecursively.
                return kotlin.io.FilesKt.deleteRecursively(GridFeedRepository.INSTANCE.getFeedDir(context));
            }
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                TexturePackStore.INSTANCE.preload(context);
                return unit;
            case 5: {
                kotlin.ResultKt.throwOnFailure(obj);
                // UiGlobals.host must be set before this body runs; otherwise the
                // uninitialized-property exception is thrown.
                ServiceHelper host = UiGlobals.host;
                if (host == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // An ad is requested only while host.state holds false.
                if (!(Boolean) ((ObservableState) host.state).getValue()) {
                    // The ad is shown only if CarouselAdLauncher has a resumed activity when
                    // loading finishes; failed loads are not overridden here, so they do nothing.
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(context, "FontDownload", new com.google.android.gms.ads.AdRequest.Builder().build(),
                            new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                    if (CarouselAdLauncher.resumedActivity != null) ad.show(CarouselAdLauncher.resumedActivity);
                                }
                            });
                }
                return unit;
            }
            default: {
                // Loads the texture list, preferring a fresh download and falling back to the cached file.
                kotlin.ResultKt.throwOnFailure(obj);
                String baseUrl = TexturePackStore.INSTANCE.baseUrl();
                Object textureResult;
                if (baseUrl == null) {
                    // Without a base URL nothing is downloaded or read, and error -1 is returned.
                    textureResult = new TextureLoadError(-1);
                } else {
                    File texturesFile = new File(TexturePackStore.INSTANCE.downloadDir(context), "textures.json");
                    Object downloadResult;
                    try {
                        // The list is downloaded on every call; the parent directory is created
                        // before the local copy is written.
                        String downloadedText = new String(TexturePackStore.INSTANCE.downloadBytes(baseUrl.concat("textures.json")), kotlin.text.Charsets.UTF_8);
                        downloadResult = downloadedText;
                        File parentFile = texturesFile.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        kotlin.io.FilesKt.writeText(texturesFile, downloadedText, kotlin.text.Charsets.UTF_8);
                    } catch (Throwable th) {
                        // A failure in either the download or the write discards the text and
                        // falls through to the cached copy.
                        downloadResult = new Failure(th);
                    }
                    String json = (String) (downloadResult instanceof Failure ? null : downloadResult);
                    if (json == null) {
                        Object cached;
                        try {
                            cached = kotlin.io.FilesKt.readText(texturesFile, kotlin.text.Charsets.UTF_8);
                        } catch (Throwable th) {
                            cached = new Failure(th);
                        }
                        json = (String) (cached instanceof Failure ? null : cached);
                        // When both the download and the cache read fail, error -6 is returned
                        // without parsing.
                        if (json == null) {
                            return new TextureLoadError(-6);
                        }
                    }
                    Object parseResult;
                    try {
                        // A missing textures array or malformed JSON throws inside the try and
                        // ends as error -1.
                        JSONArray textureArray = new JSONObject(json).getJSONArray("textures");
                        kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, textureArray.length());
                        ArrayList destination = new ArrayList<>();
                        parseResult = destination;
                        Iterator indexIterator = indices.iterator();
                        while (indexIterator.hasNext()) {
                            // Items that are not objects, or whose file is missing or blank, are
                            // skipped rather than failing the whole list; optString gives an empty
                            // string for a missing key, which isBlank catches.
                            JSONObject item = textureArray.optJSONObject(((kotlin.collections.IntIterator) indexIterator).nextInt());
                            TextureEntry entry;
                            if (item != null) {
                                String fileName = item.optString("file");
                                if (kotlin.text.StringsKt.isBlank(fileName)) {
                                    fileName = null;
                                }
                                if (fileName != null) {
                                    String thumbPath = item.optString("thumb");
                                    if (kotlin.text.StringsKt.isBlank(thumbPath)) {
                                        // A blank thumb falls back to a path under thumbnails,
                                        // named by thumbnailName from the file name.
                                        thumbPath = "thumbnails/" + TexturePackStore.INSTANCE.thumbnailName(fileName);
                                    }
                                    // Each path segment is encoded separately and rejoined with
                                    // slashes, so the slashes survive while other characters are
                                    // escaped: a thumb of thumbnails/a b.png becomes baseUrl
                                    // followed by thumbnails/a%20b.png.
                                    entry = new TextureEntry(fileName,
                                            baseUrl + kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.text.StringsKt.split(thumbPath, new char[]{'/'}, false, 0), "/", "", "",
                                            -1, "...", segment -> android.net.Uri.encode((String) segment)));
                                } else {
                                    entry = null;
                                }
                            } else {
                                entry = null;
                            }
                            if (entry != null) {
                                destination.add(entry);
                            }
                        }
                    } catch (Throwable th2) {
                        parseResult = new Failure(th2);
                    }
                    // A parse failure yields the still-null loaded value.
                    List entries = (List) (!(parseResult instanceof Failure) ? parseResult : loaded);
                    // An empty list is reported as error -1, the same code as a missing base URL
                    // or a parse failure.
                    textureResult = entries != null && !entries.isEmpty() ? new TextureLoadSuccess(entries) : new TextureLoadError(-1);
                }
                return textureResult;
            }
        }
    }
}
