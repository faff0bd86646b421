/*
 * Runs one of sixteen suspend bodies, each working on a single captured target. The bodies read
 * JSON caches from disk, delete files, trim disk caches, copy bitmaps, load a classifier or parse
 * SVG. invoke builds a fresh instance through create, keeping the same kind and target, and runs
 * its invokeSuspend with the unit value. Every body first passes the incoming result to
 * Preconditions4.checkResult and then does its own work. The JSON-reading bodies (kinds 1, 8, 9
 * and 14) catch exceptions and return null, so callers see a missing or unreadable cache as null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import ist.composable.fontstore.data.model.FontHomeResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Several suspend lambda bodies share this class: kind selects the body, target holds the captured value.
public final class CacheTask extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Values 0 to 14 pick their own case in create and invokeSuspend. Any other value falls to the
     * default case, which create rewrites as 15.
     */
    public final int kind;
    /**
     * The target's runtime type must match kind, because create and invokeSuspend cast it to the
     * type each kind expects without checking.
     */
    public final Object target;

    public CacheTask(Object target, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0:
                return new CacheTask((ServiceHelper) captured, completion, 0);
            case 1:
                return new CacheTask((ArtworkExporter) captured, completion, 1);
            case 2:
                return new CacheTask((ArtworkStoreViewModel) captured, completion, 2);
            case 3:
                return new CacheTask((Bitmap) captured, completion, 3);
            case 4:
                return new CacheTask((ProgressController) captured, completion, 4);
            case 5:
                return new CacheTask((BrandKitRepository) captured, completion, 5);
            case 6:
                return new CacheTask((ResourcePool) captured, completion, 6);
            case 7:
                return new CacheTask((DiskJournalState) captured, completion, 7);
            case 8:
                return new CacheTask((FontRepository) captured, completion, 8);
            case 9:
                return new CacheTask((FrameCacheState) captured, completion, 9);
            case 10:
                return new CacheTask((ServiceGraph) captured, completion, 10);
            case 11:
                return new CacheTask((MaskEditor) captured, completion, 11);
            case 12:
                return new CacheTask((SmartTextClassifier) captured, completion, 12);
            case 13:
                return new CacheTask((PassthroughState) captured, completion, 13);
            case 14:
                return new CacheTask((PixabayClient) captured, completion, 14);
            default:
                return new CacheTask((String) captured, completion, 15);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Kind 13 casts the scope argument to PassthroughState and all other kinds cast it to
        // CoroutineScope2. create discards the value either way, so the cast only enforces its
        // type.
        if (this.kind == 13) {
            return ((CacheTask) create((PassthroughState) scope, (Continuation2) completion)).invokeSuspend(mf7.a);
        }
        return ((CacheTask) create((CoroutineScope2) scope, (Continuation2) completion)).invokeSuspend(mf7.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        // Result of kind 0. It stays null unless an existing regular file is found.
        Object found = null;
        // Kinds 6 and 7 set this to 1 when the journal must be rebuilt. All other kinds leave it
        // at 0.
        int needsRebuild = 0;
        Object captured = this.target;
        switch (i) {
            case 0:
                Preconditions4.checkResult(result);
                ServiceHelper serviceHelper = (ServiceHelper) captured;
                CacheHolder cacheHolder  = (CacheHolder)serviceHelper.store;
                String fileName = (String) serviceHelper.primary;
                // Looks up the stored location for the primary file name. A null location leaves
                // filedir null, and the body then returns null.
                CacheLocation location = ((Registry) cacheHolder.registry).lookup(fileName);
                FileLocation filedir = null;
                if (location != null) {
                    // A location of kind 1 maps to the preset location. Any other kind needs a
                    // non-null path; without one, ErrorHelper.fail is called and the result stays
                    // null.
                    if (location.kind == 1) {
                        filedir = FileLocation.PRESET;
                    } else {
                        String str = location.path;
                        if (str == null) {
                            ErrorHelper.fail("STORAGE_FILES location path must be non-null");
                            found = null;
                        } else {
                            filedir = new FileLocation(0, str, location.subPath);
                        }
                    }
                }
                if (filedir != null) {
                    String diskDir = filedir.dirPath;
                    if (diskDir != null){
                        // The secondary name is resolved under the location's directory. The file
                        // is returned only if it exists as a regular file, so a directory of that
                        // name gives null.
                        File file = new File(diskDir, (String)serviceHelper.secondary);
                        if (file.isFile()) {
                            found = file;
                        }
                    }
                }
                return found;
            case 1:
                ArtworkExporter artworkExporter = (ArtworkExporter) captured;
                Preconditions4.checkResult(result);
                try {
                    // Reads the entries file named by the exporter config from the app files
                    // directory and decodes it as a list of ArtworkEntry. A missing file gives
                    // null, and so does any read or decode exception.
                    File entriesFile = new File(artworkExporter.context.getFilesDir(), artworkExporter.config.fileName);
                    Object entries = null;
                    if (entriesFile.exists()) {
                        entries = (List) artworkExporter.dispatcher.decode(new JsonSerializerSpec(ArtworkEntry.Companion.serializer(), 0), FileUtils.readText(entriesFile));
                    }
                    return entries;
                } catch (Exception ignored) {
                    return null;
                }
            case 2:
                // Deletes the selected files and drops them from the file list.
                Preconditions4.checkResult(result);
                ArtworkStoreViewModel viewModel = (ArtworkStoreViewModel) captured;
                // The selection is read once and used for both deleting and filtering, so the list
                // loses exactly the files this body tried to delete.
                Set selectedFiles = (Set) viewModel.selectedFilesState.getValue();
                for (File file : (Set<File>) selectedFiles) {
                    // Files that no longer exist are skipped. Entries leave the list whether or
                    // not delete returns true.
                    if (file.exists()) {
                        file.delete();
                    }
                }
                AtomicInt fileListState = viewModel.fileListState;
                ArrayList remaining = new ArrayList();
                for (Object entry : (Iterable) fileListState.getValue()) {
                    if (!selectedFiles.contains((File)entry)) {
                        remaining.add(entry);
                    }
                }
                // Publishes the filtered list, then clears the selection in the view model.
                fileListState.update(null, remaining);
                viewModel.clearSelection();
                return mf7.a;
            case 3:
                Preconditions4.checkResult(result);
                Bitmap bmp = (Bitmap) captured;
                // Hardware bitmaps are first copied to ARGB_8888. If that copy returns null, the
                // body returns null instead of analyzing.
                if (bmp.getConfig() == Bitmap.Config.HARDWARE) {
                    Bitmap mutable = bmp.copy(Bitmap.Config.ARGB_8888, false);
                    if (mutable == null) {
                        return null;
                    }
                    bmp = mutable;
                }
                return BitmapModuleLoader.analyze(bmp);
            case 4:
                Preconditions4.checkResult(result);
                ((ProgressController) captured).stopLoading();
                return mf7.a;
            case 5:
                // Removes stored logos and preferences and resets the brand kit state.
                Preconditions4.checkResult(result);
                BrandKitRepository brandKitRepository = (BrandKitRepository) captured;
                FileUtils.deleteRecursively(brandKitRepository.logosDir);
                brandKitRepository.prefs.edit().clear().apply();
                // The replacement state holds three empty strings, two empty item lists and three
                // nulls, whatever the brand kit held before.
                brandKitRepository.mutableState.update(null, new BrandKitState("", "", "", EmptyItems.INSTANCE, EmptyItems.INSTANCE, null, null, null));
                return mf7.a;
            case 6:
                // Trims the cache and rebuilds the journal once enough redundant operations piled up.
                Preconditions4.checkResult(result);
                ResourcePool resourcePool = (ResourcePool) captured;
                // All work runs while holding the pool's lock. It is skipped entirely unless the
                // pool is initialized and not closed.
                synchronized (resourcePool.lock) {
                    if (resourcePool.initialized) {
                        if (!resourcePool.closed) {
                            try {
                                resourcePool.trimToSize();
                            } catch (IOException ignored) {
                                // A trim failure is recorded in trimFailed rather than thrown, and
                                // the rebuild check below still runs.
                                resourcePool.trimFailed = true;
                            }
                            // The threshold is inclusive: a count of 1999 skips the rebuild, while
                            // 2000 or more triggers it.
                            if (resourcePool.redundantOpCount >= 2000) {
                                needsRebuild = 1;
                            }
                            if (needsRebuild != 0) {
                                try {
                                    resourcePool.rebuildJournal();
                                } catch (IOException ignored) {
                                    // If the rebuild fails, rebuildFailed is set and the journal
                                    // writer is replaced by a CacheFailure wrapping a
                                    // CacheErrorSink.
                                    resourcePool.rebuildFailed = true;
                                    resourcePool.journalWriter = new CacheFailure(new CacheErrorSink());
                                }
                            }
                        }
                    }
                }
                return mf7.a;
            case 7:
                // Trims the cache and rebuilds the journal once enough redundant operations piled up.
                Preconditions4.checkResult(result);
                DiskJournalState lruCache = (DiskJournalState) captured;
                // Same steps and 2000 threshold as kind 6, but the state object itself serves as
                // the monitor instead of a separate lock field.
                synchronized (lruCache) {
                    if (lruCache.initialized) {
                        if (!lruCache.closed) {
                            try {
                                lruCache.trimToSize();
                            } catch (IOException ignored) {
                                lruCache.trimFailed = true;
                            }
                            if (lruCache.redundantOpCount >= 2000) {
                                needsRebuild = 1;
                            }
                            if (needsRebuild != 0) {
                                try {
                                    lruCache.rebuildJournal();
                                } catch (IOException ignored) {
                                    lruCache.rebuildFailed = true;
                                    lruCache.journalWriter = new CacheFailure(new CacheErrorSink());
                                }
                            }
                        }
                    }
                }
                return mf7.a;
            case 8:
                FontRepository fontRepository = (FontRepository) captured;
                Preconditions4.checkResult(result);
                try {
                    // Reads home_cache.json from the repository's cache directory and decodes it
                    // as a FontHomeResponse. A missing file or any exception yields null.
                    File cacheFile = new File(fontRepository.cacheDir, "home_cache.json");
                    Object home = null;
                    if (cacheFile.exists()) {
                        home = (FontHomeResponse) fontRepository.preferences.decode((vj3) FontHomeResponse.Companion.serializer(), FileUtils.readText(cacheFile));
                    }
                    return home;
                } catch (Exception ignored) {
                    return null;
                }
            case 9:
                FrameCacheState frameCacheState = (FrameCacheState) captured;
                Preconditions4.checkResult(result);
                try {
                    // Decodes frame_store_cache.json from the app files directory as a list of
                    // FrameItem. A missing file or any exception yields null.
                    File framesFile = new File(((Context) frameCacheState.context).getFilesDir(), "frame_store_cache.json");
                    Object frames = null;
                    if (framesFile.exists()) {
                        frames = (List) ((JsonConfig) frameCacheState.json).decode(new JsonSerializerSpec(FrameItem.Companion.serializer(), 0), FileUtils.readText(framesFile));
                    }
                    return frames;
                } catch (Exception ignored) {
                    return null;
                }
            case 10:
                // Returns the first regular file found in the sorted cache subdirectories.
                Preconditions4.checkResult(result);
                // File.listFiles returns null when the directory cannot be listed, and the body
                // then returns null.
                File[] listFiles = ((File) ((ServiceGraph) captured).cacheDir).listFiles(new FileFilters(2));
                if (listFiles == null) {
                    return null;
                }
                // Entries are visited in the order set by Comparator2(17). Within each entry,
                // children are scanned in listFiles order and the first regular file wins. An
                // entry holding only subdirectories, or one that cannot be listed, is passed over.
                for (Object entry : (Iterable) ArrayUtils.sortedWith(listFiles, new Comparator2(17))) {
                    File[] children = ((File) entry).listFiles();
                    Object firstFile = null;
                    if (children != null) {
                        int length = children.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            Object child = children[index];
                            if (((File) child).isFile()) {
                                firstFile = child;
                                break;
                            }
                            index++;
                        }
                    }
                    if (firstFile != null) {
                        return firstFile;
                    }
                }
                // Reached only when no listed entry holds a regular file.
                return null;
            case 11:
                Preconditions4.checkResult(result);
                MaskEditor repository = (MaskEditor) captured;
                // Works on a copy converted to ARGB_8888 and marks that copy as having alpha. The
                // editor's own bitmap is not modified.
                Bitmap smoothedBitmap = repository.editBitmap.copy(Bitmap.Config.ARGB_8888, false);
                smoothedBitmap.setHasAlpha(true);
                return smoothedBitmap;
            case 12:
                Preconditions4.checkResult(result);
                SmartTextClassifier textClassifier = (SmartTextClassifier) captured;
                // The loaded classifier is stored in the classifier field, and the same object is
                // returned.
                return textClassifier.classifier = ClassifierLoader.load(textClassifier.context, textClassifier.dispatcher);
            case 13:
                Preconditions4.checkResult(result);
                // Returns the captured state itself.
                return (PassthroughState) captured;
            case 14:
                Preconditions4.checkResult(result);
                // With no cache configured, topics stays null. Otherwise unsplash_topics.json is
                // decoded as a nullable Session3 list, but only if it is a regular file; any
                // exception leaves topics null.
                TopicsCache topicsCache = ((PixabayClient) captured).cache;
                Object topics = null;
                if (topicsCache != null) {
                    File topicsFile = new File((File) topicsCache.dir, "unsplash_topics.json");
                    try {
                        if (topicsFile.isFile()) {
                            topics = ((JsonConfig) topicsCache.json).decode((vj3) ComposeHelpers.nullable(new JsonSerializerSpec(Session3.Companion.serializer(), 0)), FileUtils.readText(topicsFile));
                        }
                    } catch (Exception ignored) {
                    }
                    topics = (List) topics;
                }
                return topics;
            default:
                Preconditions4.checkResult(result);
                // Parses the captured string with AppHelpers.parseSvg and returns whatever that
                // call yields.
                return AppHelpers.parseSvg((String) captured);
        }
    }
}
