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
 * One class runs seven tasks chosen by caseIndex. create copies the index into each new instance.
 */
public final class TemplateLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Context context;

    public TemplateLoader(Context aj0Context, kotlin.coroutines.Continuation bb5Continuation, int bb5caseIndex) {
        super(2, bb5Continuation);
        this.caseIndex = bb5caseIndex;
        context = aj0Context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int bb5caseIndex = this.caseIndex;
        Context bb5context = this.context;
        switch (bb5caseIndex) {
            case 0:
                return new TemplateLoader(bb5context, continuation, 0);
            case 1:
                return new TemplateLoader(bb5context, continuation, 1);
            case 2:
                return new TemplateLoader(bb5context, continuation, 2);
            case 3:
                return new TemplateLoader(bb5context, continuation, 3);
            case 4:
                return new TemplateLoader(bb5context, continuation, 4);
            case 5:
                return new TemplateLoader(bb5context, continuation, 5);
            // Any index outside 0 to 5 becomes 6 and runs the default branch.
            default:
                return new TemplateLoader(bb5context, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int bb5caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (bb5caseIndex) {
            case 0:
                // Every call creates a fresh instance and runs it to completion in invokeSuspend.
                return ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 1:
                return ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 2:
                return ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 3:
                return ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
            // Cases 4 and 5 drop the task result and always return Unit.
            case 4:
                ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((TemplateLoader) create(coroutineScope2, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int bb5caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object loaded = null;
        Context uk3Context = this.context;

        switch (bb5caseIndex) {
            case 0: {
                // Loads the home template from the cache file, downloading it when missing or blank.
                kotlin.ResultKt.throwOnFailure(obj);
                FeedManager feedManager = FeedManager.INSTANCE;
                File m0a = new File(FeedManager.INSTANCE.feedDir(uk3Context), "home.json");
                // A directory or a missing entry at this path counts as no cache.
                File file = m0a.isFile() ? m0a : null;
                String string;
                if (file != null) {
                    string = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                    if (kotlin.text.StringsKt.isBlank(string)) {
                        string = null;
                    }
                    if (string == null) {
                        string = FeedManager.INSTANCE.httpRequest(System.getProperty("gridpost.templates.api", "http://templates.example/") + "carouselpostapi/android/template/home", null);
                        kotlin.io.FilesKt.writeText(m0a, string, kotlin.text.Charsets.UTF_8);
                    }
                } else {
                    string = FeedManager.INSTANCE.httpRequest(System.getProperty("gridpost.templates.api", "http://templates.example/") + "carouselpostapi/android/template/home", null);
                    kotlin.io.FilesKt.writeText(m0a, string, kotlin.text.Charsets.UTF_8);
                }
                // Besides returning it, the parsed template replaces FeedManager.feed.
                FeedData parsed = FeedManager.INSTANCE.parseFeed(string); FeedManager.INSTANCE.setFeed(parsed); return parsed;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                FeedManager feedManager = FeedManager.INSTANCE;
                // Removes the whole template directory, including home.json.
                return kotlin.io.FilesKt.deleteRecursively(FeedManager.INSTANCE.feedDir(uk3Context));
            }
            case 2: {
                // Refreshes the home template; when its data changed, the other cached files are removed.
                kotlin.ResultKt.throwOnFailure(obj);
                FeedManager feedManager = FeedManager.INSTANCE;
                File m0a = new File(FeedManager.INSTANCE.feedDir(uk3Context), "home.json");
                File file = m0a.isFile() ? m0a : null;
                // A missing cache becomes an empty string. Parsing that throws, and the failure
                // below is treated as changed data.
                String string = file != null ? kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8) : null;
                if (string == null) {
                    string = "";
                }
                String string2 = FeedManager.INSTANCE.httpRequest(System.getProperty("gridpost.templates.api", "http://templates.example/") + "carouselpostapi/android/template/home", null);
                Object c2;
                try {
                    JSONObject oldData = new JSONObject(string).optJSONObject("data");
                    String oldText = oldData != null ? oldData.toString() : null;
                    JSONObject newData = new JSONObject(string2).optJSONObject("data");
                    // Compares the "data" objects as text. When both sides lack "data", null
                    // equals null and nothing is rewritten.
                    c2 = Intrinsics.areEqual(oldText, newData != null ? newData.toString() : null);
                } catch (Throwable th) {
                    c2 = new Failure(th);
                }
                // Runs on changed data or on any parse failure of either side.
                if (!(Boolean) (c2 instanceof Failure ? Boolean.FALSE : c2)) {
                    kotlin.io.FilesKt.writeText(m0a, string2, kotlin.text.Charsets.UTF_8);
                    FeedManager feedManager2 = FeedManager.INSTANCE;
                    File[] fileArrListFiles = FeedManager.INSTANCE.feedDir(uk3Context).listFiles();
                    if (fileArrListFiles != null) {
                        ArrayList list = new ArrayList<>();
                        // Every file except home.json is deleted, and delete results are ignored.
                        for (File file2 : fileArrListFiles) {
                            if (!Intrinsics.areEqual(file2.getName(), m0a.getName())) {
                                list.add(file2);
                            }
                        }
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((File) it.next()).delete();
                        }
                    }
                    FeedManager.INSTANCE.getCache().clear();
                    FeedManager feedManager3 = FeedManager.INSTANCE;
                    FeedData response = FeedManager.INSTANCE.parseFeed(string2);
                    loaded = response;
                    FeedManager.INSTANCE.setFeed(response);
                }
                // null means the data was unchanged. Otherwise the newly parsed response is
                // returned.
                return loaded;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(obj);
                GridFeedRepository gridFeedRepository = GridFeedRepository.INSTANCE;
                return kotlin.io.FilesKt.deleteRecursively(GridFeedRepository.INSTANCE.getFeedDir(uk3Context));
            }
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                TexturePackStore.INSTANCE.preload(uk3Context);
                return unit;
            case 5: {
                kotlin.ResultKt.throwOnFailure(obj);
                ServiceHelper host = UiGlobals.host;
                // The host property must be set first. The throw null only satisfies the compiler,
                // since the preceding call throws.
                if (host == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // The interstitial is shown only to users who are not premium.
                if (!(Boolean) ((ObservableState) host.state).getValue()) {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(uk3Context, "FontDownload", new com.google.android.gms.ads.AdRequest.Builder().build(),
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
                TexturePackStore store = TexturePackStore.INSTANCE;
                String strJ = TexturePackStore.INSTANCE.baseUrl();
                Object textureResult;
                // A missing base URL gives error -1 without touching the disk.
                if (strJ == null) {
                    textureResult = new TextureLoadError(-1);
                } else {
                    File m0a = new File(TexturePackStore.INSTANCE.downloadDir(uk3Context), "textures.json");
                    Object obj2;
                    try {
                        // A download is written to the cache before parsing. If the write fails,
                        // the downloaded text is discarded as well and the cached file is read
                        // instead.
                        byte[] bArrK = TexturePackStore.INSTANCE.downloadBytes(strJ.concat("textures.json"));
                        String c3 = new String(bArrK, kotlin.text.Charsets.UTF_8);
                        obj2 = c3;
                        File parentFile = m0a.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        kotlin.io.FilesKt.writeText(m0a, c3, kotlin.text.Charsets.UTF_8);
                    } catch (Throwable th) {
                        obj2 = new Failure(th);
                    }
                    String strV = (String) (obj2 instanceof Failure ? null : obj2);
                    if (strV == null) {
                        Object cached;
                        try {
                            cached = kotlin.io.FilesKt.readText(m0a, kotlin.text.Charsets.UTF_8);
                        } catch (Throwable th) {
                            cached = new Failure(th);
                        }
                        strV = (String) (cached instanceof Failure ? null : cached);
                        if (strV == null) {
                            // Neither download nor cache produced text.
                            return new TextureLoadError(-6);
                        }
                    }
                    Object c4;
                    try {
                        JSONArray jSONArray = new JSONObject(strV).getJSONArray("textures");
                        // Non-object items and items without a non-blank "file" are skipped rather
                        // than failing the whole list.
                        kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, jSONArray.length());
                        ArrayList destination = new ArrayList<>();
                        c4 = destination;
                        Iterator it2 = indices.iterator();
                        while (it2.hasNext()) {
                            JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(((kotlin.collections.IntIterator) it2).nextInt());
                            TextureEntry entry;
                            if (jSONObjectOptJSONObject != null) {
                                String strOptString = jSONObjectOptJSONObject.optString("file");
                                if (kotlin.text.StringsKt.isBlank(strOptString)) {
                                    strOptString = null;
                                }
                                if (strOptString != null) {
                                    String strOptString2 = jSONObjectOptJSONObject.optString("thumb");
                                    if (kotlin.text.StringsKt.isBlank(strOptString2)) {
                                        // Without a "thumb", the path is derived from the file
                                        // name under "thumbnails/".
                                        strOptString2 = "thumbnails/" + TexturePackStore.INSTANCE.thumbnailName(strOptString);
                                    }
                                    // The thumbnail path is split on '/' and rejoined with the
                                    // given transform. The base URL is prefixed with no separator,
                                    // as with textures.json.
                                    entry = new TextureEntry(strOptString,
                                            strJ + kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.text.StringsKt.split(strOptString2, new char[]{'/'}, false, 0), "/", "", "",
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
                        c4 = new Failure(th2);
                    }
                    // A parse failure and an empty list both end in error -1.
                    List r1 = (List) (!(c4 instanceof Failure) ? c4 : loaded);
                    textureResult = r1 != null && !r1.isEmpty() ? new TextureLoadSuccess(r1) : new TextureLoadError(-1);
                }
                return textureResult;
            }
        }
    }
}
