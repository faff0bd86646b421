/*
 * Turns a path or file URI string into an existing file, then loads it through AppHelpers.parseSvg
 * into a PathState. Up to 64 parsed results are kept in a shared LRU cache. resolveFile supplies
 * the file, and loadImageCached builds the cache key from that file.
 */
package unnamed;

import android.net.Uri;
import android.util.LruCache;

import java.io.File;

public abstract class LocalImageCache {
   public static final LruCache cache = new LruCache(64);

   public static File resolveFile(String path) {
      path.getClass();
      boolean blank = StringChecks.isBlank(path);
      File result = null;
      if (blank) {
         return null;
      }
      Object parsed;
      try {
         parsed = Uri.parse(path);
      } catch (Throwable e) {
         parsed = new ResultFailure(e);
      }

      // If parsing fails, uri stays null, so the string is used as a plain file path instead.
      Uri uri = (Uri)(parsed instanceof ResultFailure ? null : parsed);
      File file;
      if (Intrinsics.areEqual(uri != null ? uri.getScheme() : null, "file")) {
         String filePath = uri.getPath();
         if (filePath != null) {
            file = new File(filePath);
         } else {
            file = null;
         }
      } else {
         file = new File(path);
      }

      // Only an existing regular file is returned; directories and missing paths give null.
      if (file != null && file.isFile()) {
         result = file;
      }

      return result;
   }

   public static PathState loadImageCached(String path) {
      path.getClass();
      File file = resolveFile(path);
      PathState state;
      if (file != null) {
         // The key changes whenever the file is modified or resized.
         StringBuilder keyBuilder = (new StringBuilder(file.getPath())).append("|");
         keyBuilder.append(file.lastModified()).append("|");
         keyBuilder.append(file.length());
         // Example key: "/x/icon.svg|1234|2048" for a file last modified at 1234 with a length of
         // 2048.
         String key = keyBuilder.toString();
         LruCache lruCache = cache;
         state = (PathState)lruCache.get(key);
         if (state != null) {
            return state;
         }

         Object loaded;
         try {
            loaded = AppHelpers.parseSvg(FileUtils.readText(file));
         } catch (Throwable e) {
            loaded = new ResultFailure(e);
         }

         // Failed loads are not cached, so every later call reads and parses the file again.
         state = (PathState)(loaded instanceof ResultFailure ? null : loaded);
         if (state != null) {
            lruCache.put(key, state);
            return state;
         }
      }

      state = null;
      return state;
   }
}
