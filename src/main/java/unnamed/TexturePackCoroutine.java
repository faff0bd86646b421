/*
 * Suspend lambda with two behaviours chosen by kind. Kind 0 takes a message handed in through
 * create, puts the captured entry into it under the entry's key string and returns the builder's
 * result. Kind 1 installs a downloaded texture pack: it copies the pack's .jpg files and its
 * thumbnails folder into the app's download directory and deletes stale .jpg files there. On
 * success it records the downloaded version in preferences, asks the asset pack manager to remove
 * the pack, clears caches, bumps the download progress counter and returns the listed thumbnails.
 * Callers go through invoke, which builds a fresh instance with create and then runs invokeSuspend
 * on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzgbw;
import com.google.android.gms.internal.ads.zzgby;
import com.google.android.gms.internal.ads.zzgca;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;

public final class TexturePackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kind 0 selects the message-update path and any other value the pack-install path; which
     * constructor was used fixes it.
     */
    public final int kind;
    /**
     * Holds the message set by create for kind 0, and the Context for kind 1.
     */
    public Object payload;
    /**
     * Holds the entry to add for kind 0, and the pack id string for kind 1.
     */
    public final Object captured;

    public TexturePackCoroutine(kotlin.coroutines.Continuation continuation, Context context, String packId) {
        super(2, continuation);
        this.kind = 1;
        this.payload = context;
        this.captured = packId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run works on a new instance with the same captured values. For kind 0 the argument
        // becomes the new payload; kind 1 ignores the argument and reuses the context.
        switch (this.kind) {
            case 0: {
                TexturePackCoroutine texturePackCoroutine = new TexturePackCoroutine((zzgbw) this.captured, continuation);
                texturePackCoroutine.payload = obj;
                return texturePackCoroutine;
            }
            default:
                return new TexturePackCoroutine(continuation, (Context) this.payload, (String) this.captured);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 expects the message as its first argument; kind 1 expects a
                // CoroutineScope, which create then ignores.
                return ((TexturePackCoroutine) this.create((zzgca) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(unit);
            default:
                return ((TexturePackCoroutine) this.create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            case 0: {
                // throwOnFailure rethrows if the coroutine was resumed with a failure result.
                kotlin.ResultKt.throwOnFailure(object);
                zzifg builder = (zzgby) ((zzgca) this.payload).w();
                // The map and the key string are only checked for null here: getClass throws
                // NullPointerException if either is missing.
                Collections.unmodifiableMap(((zzgca) builder.b).E()).getClass();
                zzgbw entry = (zzgbw) this.captured;
                String key = entry.G();
                key.getClass();
                builder.l();
                ((zzgca) builder.b).H().put(key, entry);
                return (zzgca) builder.n();
            }
            default: {
                kotlin.ResultKt.throwOnFailure(object);
                TexturePackStore texturePackStore = TexturePackStore.INSTANCE;
                Context context = (Context) this.payload;
                String packId = (String) this.captured;
                Collection packs = null;
                // The cache zone is cleared before the pack is looked up, and again after a
                // successful install.
                TexturePackStore.INSTANCE.setCacheZone(null);
                // This is null when no external directory exists for the pack id; then nothing is
                // copied and null is returned.
                File file = TexturePackStore.INSTANCE.findExternalDir(context, packId);
                if (file != null) {
                    File packDir = new File(file, TexturePackStore.INSTANCE.packDir());
                    // Only an existing directory is used. A missing path or a plain file leaves
                    // packDir null, and the method returns null.
                    if (!packDir.isDirectory()) {
                        packDir = null;
                    }
                    if (packDir != null) {
                        File cacheRoot = TexturePackStore.INSTANCE.downloadDir(context);
                        Object outcome;
                        try {
                            Pair[] pairArray = new Pair[2];
                            // The empty prefix maps the pack root to the download root;
                            // "thumbnails" maps to a subfolder of the same name.
                            pairArray[0] = new Pair("", packDir);
                            File thumbnailsDir = new File(packDir, "thumbnails");
                            pairArray[1] = new Pair("thumbnails", thumbnailsDir);
                            for (Pair pair : (List<Pair>) ListUtils.asList(pairArray)) {
                                String subDir = (String) pair.getFirst();
                                File sourceDir = (File) pair.getSecond();
                                File targetDir;
                                if (subDir.length() == 0) {
                                    targetDir = cacheRoot;
                                } else {
                                    targetDir = new File(cacheRoot, subDir);
                                }
                                // listFiles returns null for a missing or unreadable folder. That
                                // case is treated as empty, so a pack without a thumbnails folder
                                // still succeeds.
                                File[] sourceFiles = sourceDir.listFiles();
                                if (sourceFiles == null) {
                                    sourceFiles = new File[0];
                                }
                                ArrayList thumbs = new ArrayList<>();
                                for (File candidate : sourceFiles) {
                                    if (candidate.isFile()) {
                                        String name = candidate.getName();
                                        name.getClass();
                                        // The match ignores case, so "a.JPG" is copied as well.
                                        if (kotlin.text.StringsKt.endsWith(name, ".jpg", true)) {
                                            thumbs.add(candidate);
                                        }
                                    }
                                }
                                for (Object thumb : thumbs) {
                                    File thumbFile = (File) thumb;
                                    // Each file is written through writeAtomically. An IOException
                                    // from the copy is rethrown unchecked, so the outer catch
                                    // turns it into a Failure.
                                    TexturePackStore.INSTANCE.writeAtomically(new File(targetDir, thumbFile.getName()), out -> { try { java.nio.file.Files.copy(thumbFile.toPath(), out); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); } return Unit.INSTANCE; });
                                }
                                ArrayList names = new ArrayList<>(ListUtils.collectionSizeOrDefault(thumbs, 10));
                                for (Object thumb : thumbs) {
                                    names.add(((File) thumb).getName());
                                }
                                // These are the names of the files just copied. Any .jpg in the
                                // target that is not in this set is treated as stale.
                                Set keptNames = kotlin.collections.CollectionsKt.toSet(names);
                                File[] targetFiles = targetDir.listFiles();
                                if (targetFiles == null) {
                                    targetFiles = new File[0];
                                }
                                ArrayList stale = new ArrayList<>();
                                for (File candidate : targetFiles) {
                                    if (candidate.isFile()) {
                                        String name = candidate.getName();
                                        name.getClass();
                                        // Example: the source has a.jpg and the target has a.jpg
                                        // and b.jpg, so only b.jpg is deleted. Files that are not
                                        // .jpg are left alone.
                                        if (kotlin.text.StringsKt.endsWith(name, ".jpg", true) && !keptNames.contains(candidate.getName())) {
                                            stale.add(candidate);
                                        }
                                    }
                                }
                                // Delete failures are ignored, so a stale file that cannot be
                                // removed does not fail the install.
                                for (Object staleFile : stale) {
                                    try {
                                        ((File) staleFile).delete();
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                            outcome = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            // Any throwable from the copy steps is caught here. All success steps
                            // are then skipped and null is returned.
                            outcome = new Failure(throwable);
                        }
                        if (!(outcome instanceof Failure)) {
                            SharedPreferences.Editor editor = context.getApplicationContext()
                                    .getSharedPreferences("carousel_texture_pack", 0).edit();
                            unnamed.TextureModelsKt.getConfig();
                            // Writes a fixed downloaded version code and adds the library stamp
                            // only when it is non-empty. It also drops the remote version code;
                            // apply saves these changes asynchronously.
                            SharedPreferences.Editor versionEditor = editor.putLong("downloaded_version_code", 223L);
                            if (TexturePackStore.INSTANCE.libraryStamp().length() > 0) {
                                versionEditor.putString("downloaded_library_stamp", TexturePackStore.INSTANCE.libraryStamp());
                            }
                            versionEditor.remove("remote_version_code").apply();
                            // The copied pack is removed from Play's storage; failures are swallowed
                            // and the removal is not awaited here.
                            try {
                                AssetPackManagerFactory.getInstance(context).removePack(packId);
                            } catch (Throwable throwable) {
                            }
                            TexturePackStore.INSTANCE.setCacheZone(null);
                            // The bitmap cache is emptied so that images decoded from the old
                            // files are not reused.
                            TexturePackStore.INSTANCE.getBitmapCache().evictAll();
                            Object value;
                            // Atomic increment: read the value and try to store value + 1,
                            // retrying whenever another thread changed it first.
                            while (!TexturePackStore.INSTANCE.getDownloadProgress().compareAndSet((Integer) (value = TexturePackStore.INSTANCE.getDownloadProgress().getValue()), ((Number) value).intValue() + 1)) {
                            }
                            // The thumbnails are returned only when the list is non-empty; an
                            // empty list leaves packs null.
                            Collection listed = (Collection) TexturePackStore.INSTANCE.downloadedThumbnails(context);
                            if (!listed.isEmpty()) {
                                packs = listed;
                            }
                            packs = (List) packs;
                        }
                    }
                }
                return packs;
            }
        }
    }

    /**
     * Constructor for kind 0; the payload is filled in later by create.
     */
    public TexturePackCoroutine(zzgbw entry, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.captured = entry;
    }
}
