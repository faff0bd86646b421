/*
 * Copies a legacy app's frames, artworks and logos from the files directory into new store
 * folders, then moves each legacy folder into a backup directory. migrateLegacyStores handles the
 * three kinds in turn. For each kind it reads an ordering database through queryRows, merges those
 * rows with a directory listing, copies each entry and stamps the copy with a row timestamp
 * through setModifiedTime. Frame folders are packed into zips by createZip. A kind's folder goes
 * to moveToBackup only when none of its entries threw; each failure is logged, passed to the
 * caller's callback and added to the return value.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Imports frames, artworks and logos from the legacy folders into the file stores. It:
 *   • reads the legacy SQLite databases read-only for order and timestamps,
 *   • writes {@code framestore/frame_<folder>.zip} (frame.png + mask.png), {@code framestore/frame_<folder>_thumb.png},
 *     {@code artworkstore/artwork_<name>} and {@code artworkstore/logo/logo_<name>},
 *   • then moves each legacy folder into the backup directory when none of its entries failed.
 */
public abstract class LegacyMigrator {

  /**
   * Lowercase extensions that let an unlisted artwork or logo file count as an image. Callers
   * lowercase with Locale.ROOT before the lookup, so "Logo.PNG" matches "png".
   */
  public static final Set imageExtensions = kotlin.collections.SetsKt.setOf(new String[]{"png", "jpg", "jpeg", "webp"});

  /**
   * Moves source to target, replacing anything already at target. Any failure is only logged, so a
   * failed backup never fails the migration.
   */
  public static void moveToBackup(File source, File target) {
    Object outcome;
    // outcome holds Unit on success or a Result.Failure wrapping whatever was thrown; only the
    // failure case is inspected below.
    try {
      File parentFile = target.getParentFile();
      if (parentFile != null) {
        parentFile.mkdirs();
      }
      // Clearing an existing target first means a backup left by an earlier run is replaced rather
      // than merged into.
      if (target.exists()) {
        kotlin.io.FilesKt.deleteRecursively(target);
      }
      // renameTo can fail, for instance across file systems. The fallback copies the whole tree
      // with overwrite on, and its error handler rethrows, so the first copy error jumps to the
      // catch before the source is deleted.
      if (!source.renameTo(target)) {
        kotlin.io.FilesKt.copyRecursively(source, target, true, (f, e) -> { throw new RuntimeException(e); });
        kotlin.io.FilesKt.deleteRecursively(source);
      }
      outcome = kotlin.Unit.INSTANCE;
    } catch (Throwable th) {
      outcome = new kotlin.Result.Failure(th);
    }
    Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
    if (error != null) {
      Log.w("LegacyLibraries", "could not move " + source.getName() + " to the backup", error);
    }
  }

  /** Reads every row of the query as a column-name map; an unreadable database yields an empty list. */
  public static List queryRows(File databaseFile, String sql) {
    boolean isFile = databaseFile.isFile();
    EmptyItems empty = EmptyItems.INSTANCE;
    Object fallback = empty;
    // A missing database, or a path that is not a regular file, returns the shared empty list
    // without logging.
    if (!isFile) {
      return empty;
    }
    Object result;
    try {
      // Opened read-only, so the legacy database is never modified.
      SQLiteDatabase openDatabase = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
      try {
        // Values are read with getString, so numeric columns such as downloadAt arrive as text and
        // SQL NULL arrives as null; callers treat a null value like a missing column.
        Cursor rawQuery = openDatabase.rawQuery(sql, null);
        try {
          List rows = new ArrayList();
          while (rawQuery.moveToNext()) {
            String[] columnNames = rawQuery.getColumnNames();
            columnNames.getClass();
            Iterable columns = kotlin.collections.ArraysKt.withIndex(columnNames);
            // The map is sized from the column count but never below 16; three columns still get
            // capacity 16. LinkedHashMap keeps the columns in query order.
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(columns, 10));
            if (capacity < 16) {
              capacity = 16;
            }
            Map linkedHashMap = new LinkedHashMap<>(capacity);
            Iterator columnIterator = columns.iterator();
            while (columnIterator.hasNext()) {
              kotlin.collections.IndexedValue indexedValue = (kotlin.collections.IndexedValue) columnIterator.next();
              linkedHashMap.put((String) indexedValue.getValue(), rawQuery.getString(indexedValue.getIndex()));
            }
            rows.add(linkedHashMap);
          }
          result = rows;
        } catch (Throwable th) {
          kotlin.io.CloseableKt.closeFinally(rawQuery, th);
          throw th;
        }
        rawQuery.close();
      } catch (Throwable th) {
        kotlin.io.CloseableKt.closeFinally(openDatabase, th);
        throw th;
      }
      // Closing is still inside the outer try, so a failure to close the database discards rows
      // already read and returns the empty fallback.
      openDatabase.close();
    } catch (Throwable th) {
      result = new kotlin.Result.Failure(th);
    }
    Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    if (error != null) {
      Log.w("LegacyLibraries", databaseFile.getName() + " unreadable; migrating from the files alone", error);
    }
    // Callers always get a list. An empty one means they migrate only what the directory listing
    // finds.
    return (List) (!(result instanceof kotlin.Result.Failure) ? result : fallback);
  }

  /**
   * Applies one timestamp, in milliseconds since the epoch as File.setLastModified takes it, to
   * each given file. Values of zero or below are ignored: a missing folder whose lastModified is
   * 0, or a downloadAt of "0", leaves the copies with their own write time. The boolean results of
   * setLastModified are not checked.
   */
  public static void setModifiedTime(long lastModified, File ... fileArr) {
    if (lastModified > 0) {
      for (int i = 0; i < fileArr.length; i++) {
        fileArr[i].setLastModified(lastModified);
      }
    }
  }

    /** Writes the files into a zip through a ".part" file and then moves it into place. */
    public static void createZip(File destination, List<File> files) throws IOException {
        String absolutePath = destination.getPath();
        // Writing to destination plus ".part" keeps a half-written zip from sitting under the
        // final name while entries stream in.
        File partPath = new File(absolutePath + ".part");
        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(partPath), 8 * 1024));
        try {
            for (File file : files) {
                // Entries are named by file name alone, so frame.png and mask.png land at the zip
                // root; two inputs with the same name would make putNextEntry throw a
                // ZipException.
                String fileName = file.getName();
                ZipEntry zipEntry = new ZipEntry(fileName);
                zipOutputStream.putNextEntry(zipEntry);
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    // Each input is copied in 8 KiB chunks and closed before closeEntry. On any
                    // error the input and then the zip stream are closed, and the error is
                    // rethrown to the caller.
                    kotlin.io.ByteStreamsKt.copyTo(inputStream, zipOutputStream, 8192);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
                zipOutputStream.closeEntry();
            }
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(zipOutputStream, th);
            throw th;
        }
        zipOutputStream.close();
        // If the rename fails, the .part file is copied without overwrite, so an existing
        // destination makes copyTo throw; the .part file is deleted only after a successful copy.
        if (!partPath.renameTo(destination)) {
            kotlin.io.FilesKt.copyTo(partPath, destination, false, 8192);
            partPath.delete();
        }
    }

  /**
   * Runs the frame, artwork and logo migrations in that order and returns how many entries threw.
   * onFailure receives each throwable with a message such as "frame summer did not migrate". A
   * kind whose legacy directory is absent is skipped entirely: no store folder, no backup and no
   * summary log.
   */
  public static final int migrateLegacyStores(Context context, File backupDir, kotlin.jvm.functions.Function2 onFailure) {
    backupDir.getClass();
    File framesDir = new File(context.getFilesDir(), "frames");
    if (!framesDir.isDirectory()) {
      framesDir = null;
    }
    Object success = kotlin.Unit.INSTANCE;
    int frameFailures = 0;
    if (framesDir != null) {
      File frameStore = new File(context.getFilesDir(), "framestore");
      frameStore.mkdirs();
      File databasePath = context.getDatabasePath("frames.db");
      databasePath.getClass();
      // Rows come back in displayOrder. An unreadable database gives no rows, and every folder is
      // then handled as unlisted.
      List frameRows = queryRows(databasePath, "SELECT folder, thumb, downloadAt FROM frames ORDER BY displayOrder ASC");
      ArrayList listedFolders = new ArrayList();
      Iterator rowIterator = ((Iterable) frameRows).iterator();
      while (rowIterator.hasNext()) {
        Map row = (Map) rowIterator.next();
        String folderName = (String) row.get("folder");
        // Each row's folder is resolved under framesDir, and rows with a null folder are dropped.
        // Listed folders are not checked for existence here; a missing one fails the image check
        // below and is skipped.
        File folderFile = folderName == null ? null : new File(framesDir, folderName);
        if (folderFile != null) {
          listedFolders.add(folderFile);
        }
      }
      File[] folderFiles = framesDir.listFiles();
      if (folderFiles == null) {
        folderFiles = new File[0];
      }
      {
        ArrayList unlistedFolders = new ArrayList();
        for (File candidate : folderFiles) {
          // File.equals compares paths, so a listed folder matches a listing entry only when the
          // row holds the plain folder name: row "a" gives frames/a, the same path listFiles
          // returns.
          if (candidate.isDirectory() && !listedFolders.contains(candidate)) {
            unlistedFolders.add(candidate);
          }
        }
        // Unlisted folders come first, then listed ones in display order. A folder named by two
        // rows appears twice; its second pass finds the zip and thumbnail already in place and
        // only resets their times.
        List list = kotlin.collections.CollectionsKt.plus((java.util.Collection) unlistedFolders, listedFolders);
        int index = 0;
        frameFailures = 0;
        for (Object element : list) {
          int nextIndex = index + 1;
          // The guard throws once the int counter wraps negative, after Integer.MAX_VALUE entries.
          if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
          }
          File folder = (File) element;
          Map row = rowFor(frameRows, "folder", framesDir, folder);
          Object outcome;
          try {
            File frameFile = new File(folder, "frame.png");
            File maskFile = new File(folder, "mask.png");
            if (!frameFile.isFile() || !maskFile.isFile()) {
              // A folder without both images is skipped without counting as a failure.
              index = nextIndex;
              // Skipped folders are not copied to the store, yet they still count toward "found"
              // and still move to the backup inside framesDir when nothing else fails.
              continue;
            }
            String name = folder.getName();
            File zipFile = new File(frameStore, "frame_" + name + ".zip");
            File thumbFile = new File(frameStore, "frame_" + name + "_thumb.png");
            // An existing zip or thumbnail is kept, not rewritten, so a rerun after a partial
            // failure redoes only what is missing.
            if (!zipFile.isFile()) {
              List parts = java.util.Arrays.asList(new File[]{frameFile, maskFile});
              createZip(zipFile, parts);
            }
            if (!thumbFile.isFile()) {
              // Thumbnail source: the row's thumb, else thumb.png, else the frame itself.
              File thumbSource = null;
              if (row != null) {
                String thumbName = (String) row.get("thumb");
                if (thumbName != null) {
                  // The row's thumb name is resolved inside the frame folder. If it names no
                  // regular file, the search falls through to thumb.png.
                  File candidate = new File(folder, thumbName);
                  if (candidate.isFile()) {
                    thumbSource = candidate;
                  }
                }
              }
              if (thumbSource == null) {
                File candidate = new File(folder, "thumb.png");
                if (candidate.isFile()) {
                  thumbSource = candidate;
                }
              }
              // When neither thumbnail source exists, the thumbnail is a full-size copy of
              // frame.png. The copy does not overwrite.
              kotlin.io.FilesKt.copyTo(thumbSource != null ? thumbSource : frameFile, thumbFile, false, 8192);
            }
            // The folder's own time is the default. A downloadAt that parses as a number replaces
            // it; text such as "1234567890" is applied as that many milliseconds to both the zip
            // and the thumbnail.
            long modified = folder.lastModified();
            if (row != null) {
              String downloadAt = (String) row.get("downloadAt");
              if (downloadAt != null) {
                Long parsed = StringPrefixKt.toLongOrNull(10, downloadAt);
                if (parsed != null) {
                  modified = parsed.longValue();
                }
              }
            }
            setModifiedTime(modified, zipFile, thumbFile);
            outcome = success;
          } catch (Throwable th) {
            outcome = new kotlin.Result.Failure(th);
          }
          Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
          // Each failure is counted, logged with its stack trace and handed to onFailure, and the
          // loop goes on, so one bad folder never stops the others.
          if (error != null) {
            frameFailures++;
            StringBuilder message = new StringBuilder();
            message.append("frame ");
            message.append(folder.getName());
            message.append(" did not migrate");
            Log.w("LegacyLibraries", message.toString(), error);
            onFailure.invoke(error, message.toString());
          }
          index = nextIndex;
        }
        // A single failure keeps framesDir in place for the next run. On that run, the entries
        // that did succeed are passed over as already present.
        if (frameFailures == 0) {
          File backup = new File(backupDir, framesDir.getName());
          moveToBackup(framesDir, backup);
        }
        StringBuilder message = new StringBuilder();
        message.append("frames: ");
        // The count includes skipped folders, so "found" can exceed the number actually migrated.
        message.append(list.size());
        message.append(" found, ");
        message.append(frameFailures);
        message.append(" failed");
        Log.i("LegacyLibraries", message.toString());
      }
    }
    File artworksDir = new File(context.getFilesDir(), "artworks");
    if (!artworksDir.isDirectory()) {
      artworksDir = null;
    }
    int artworkFailures = 0;
    if (artworksDir != null) {
      File artworkStore = new File(context.getFilesDir(), "artworkstore");
      artworkStore.mkdirs();
      File databasePath = context.getDatabasePath("gridpost_app.db");
      databasePath.getClass();
      // Artworks and logos read the same database file, each from its own table.
      List artworkRows = queryRows(databasePath, "SELECT original, downloadAt FROM artworks ORDER BY displayOrder ASC");
      ArrayList listedArtworks = new ArrayList();
      Iterator rowIterator = ((Iterable) artworkRows).iterator();
      while (rowIterator.hasNext()) {
        Map row = (Map) rowIterator.next();
        String original = (String) row.get("original");
        File originalFile = original == null ? null : new File(artworksDir, original);
        if (originalFile != null) {
          listedArtworks.add(originalFile);
        }
      }
      // Unlike frame folders, listed artworks are kept only when they exist as regular files, so a
      // row for a deleted file is dropped without counting as a failure.
      ArrayList existingArtworks = new ArrayList();
      Iterator listedIterator = listedArtworks.iterator();
      while (listedIterator.hasNext()) {
        Object next = listedIterator.next();
        if (((File) next).isFile()) {
          existingArtworks.add(next);
        }
      }
      File[] artworkFiles = artworksDir.listFiles();
      if (artworkFiles == null) {
        artworkFiles = new File[0];
      }
      {
        ArrayList unlistedArtworks = new ArrayList();
        for (File candidate : artworkFiles) {
          if (candidate.isFile() && !listedArtworks.contains(candidate)) {
            String extension = kotlin.io.FilesKt.getExtension(candidate).toLowerCase(Locale.ROOT);
            extension.getClass();
            // An unlisted file needs an image extension and a base name not ending in "_thumb":
            // "cat.JPG" is taken, while "cat_thumb.png" and "notes.txt" are not. Listed files
            // bypass both checks.
            if (imageExtensions.contains(extension) && !StringPrefixKt.endsWith(kotlin.io.FilesKt.getNameWithoutExtension(candidate), "_thumb", false)) {
              unlistedArtworks.add(candidate);
            }
          }
        }
        List artworks = kotlin.collections.CollectionsKt.plus((java.util.Collection) unlistedArtworks, existingArtworks);
        int index = 0;
        artworkFailures = 0;
        for (Object element : artworks) {
          int nextIndex = index + 1;
          if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
          }
          File artwork = (File) element;
          Object outcome;
          try {
            String name = artwork.getName();
            // Targets keep the legacy name behind a prefix, so a.png becomes artwork_a.png. An
            // existing target is not overwritten.
            File target = new File(artworkStore, "artwork_" + name);
            if (!target.isFile()) {
              kotlin.io.FilesKt.copyTo(artwork, target, false, 8192);
            }
            long modified = artwork.lastModified();
            // Unlisted artworks have no row, so they keep their file's own time.
            Map row = rowFor(artworkRows, "original", artworksDir, artwork);
            if (row != null) {
              String downloadAt = (String) row.get("downloadAt");
              if (downloadAt != null) {
                Long parsed = StringPrefixKt.toLongOrNull(10, downloadAt);
                if (parsed != null) {
                  modified = parsed.longValue();
                }
              }
            }
            setModifiedTime(modified, target);
            outcome = success;
          } catch (Throwable th) {
            outcome = new kotlin.Result.Failure(th);
          }
          Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
          if (error != null) {
            artworkFailures++;
            StringBuilder message = new StringBuilder();
            message.append("artwork ");
            message.append(artwork.getName());
            message.append(" did not migrate");
            Log.w("LegacyLibraries", message.toString(), error);
            onFailure.invoke(error, message.toString());
          }
          index = nextIndex;
        }
        // As with frames, the artworks folder is backed up only after a pass with no failures.
        if (artworkFailures == 0) {
          File backup = new File(backupDir, artworksDir.getName());
          moveToBackup(artworksDir, backup);
        }
        StringBuilder message = new StringBuilder();
        message.append("artworks: ");
        message.append(artworks.size());
        message.append(" found, ");
        message.append(artworkFailures);
        message.append(" failed");
        Log.i("LegacyLibraries", message.toString());
      }
    }
    // frameFailures now holds the frame and artwork totals together; adding logoFailures at the
    // end yields the sum for all three kinds.
    frameFailures += artworkFailures;
    File logosDir = new File(context.getFilesDir(), "logos");
    if (!logosDir.isDirectory()) {
      logosDir = null;
    }
    int logoFailures = 0;
    if (logosDir != null) {
      // Logos go into a logo subfolder of the artwork store; mkdirs creates artworkstore too if
      // needed.
      File logoStore = new File(new File(context.getFilesDir(), "artworkstore"), "logo");
      logoStore.mkdirs();
      File databasePath = context.getDatabasePath("gridpost_app.db");
      databasePath.getClass();
      // Logo rows supply createdAt rather than downloadAt as the timestamp.
      List logoRows = queryRows(databasePath, "SELECT fileName, createdAt FROM logos ORDER BY displayOrder ASC");
      ArrayList listedLogos = new ArrayList();
      Iterator rowIterator = ((Iterable) logoRows).iterator();
      while (rowIterator.hasNext()) {
        Map row = (Map) rowIterator.next();
        String fileName = (String) row.get("fileName");
        File logoFile = fileName == null ? null : new File(logosDir, fileName);
        if (logoFile != null) {
          listedLogos.add(logoFile);
        }
      }
      ArrayList existingLogos = new ArrayList();
      Iterator listedIterator = listedLogos.iterator();
      while (listedIterator.hasNext()) {
        Object next = listedIterator.next();
        if (((File) next).isFile()) {
          existingLogos.add(next);
        }
      }
      File[] logoFiles = logosDir.listFiles();
      if (logoFiles == null) {
        logoFiles = new File[0];
      }
      {
        ArrayList unlistedLogos = new ArrayList();
        for (File candidate : logoFiles) {
          if (candidate.isFile() && !listedLogos.contains(candidate)) {
            String extension = kotlin.io.FilesKt.getExtension(candidate).toLowerCase(Locale.ROOT);
            extension.getClass();
            // Logos need only an image extension; unlike artworks, there is no "_thumb" exclusion.
            if (imageExtensions.contains(extension)) {
              unlistedLogos.add(candidate);
            }
          }
        }
        List logos = kotlin.collections.CollectionsKt.plus((java.util.Collection) unlistedLogos, existingLogos);
        int index = 0;
        logoFailures = 0;
        for (Object element : logos) {
          int nextIndex = index + 1;
          if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
          }
          File logo = (File) element;
          Object outcome;
          try {
            String name = logo.getName();
            File target = new File(logoStore, "logo_" + name);
            if (!target.isFile()) {
              kotlin.io.FilesKt.copyTo(logo, target, false, 8192);
            }
            long modified = logo.lastModified();
            Map row = rowFor(logoRows, "fileName", logosDir, logo);
            if (row != null) {
              String createdAt = (String) row.get("createdAt");
              if (createdAt != null) {
                Long parsed = StringPrefixKt.toLongOrNull(10, createdAt);
                if (parsed != null) {
                  modified = parsed.longValue();
                }
              }
            }
            setModifiedTime(modified, target);
            outcome = success;
          } catch (Throwable th) {
            outcome = new kotlin.Result.Failure(th);
          }
          Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
          if (error != null) {
            logoFailures++;
            StringBuilder message = new StringBuilder();
            message.append("logo ");
            message.append(logo.getName());
            message.append(" did not migrate");
            Log.w("LegacyLibraries", message.toString(), error);
            onFailure.invoke(error, message.toString());
          }
          index = nextIndex;
        }
        if (logoFailures == 0) {
          File backup = new File(backupDir, logosDir.getName());
          moveToBackup(logosDir, backup);
        }
        StringBuilder message = new StringBuilder();
        message.append("logos: ");
        message.append(logos.size());
        message.append(" found, ");
        message.append(logoFailures);
        message.append(" failed");
        Log.i("LegacyLibraries", message.toString());
      }
    }
    // For example, 1 frame, 0 artwork and 2 logo failures return 3. Zero means every present
    // legacy folder was handed to moveToBackup, whose own failures are only logged.
    return frameFailures + logoFailures;
  }

  /**
   * The database row that names file (column key, relative to dir), or null for a file no row
   * names. Looked up by name, since unlisted entries come first in the migration order.
   */
  private static Map rowFor(List rows, String key, File dir, File file) {
    // A linear scan on each call, so each kind costs rows times entries comparisons; when several
    // rows name the same file, the first one wins.
    for (Object r : rows) {
      Object name = ((Map) r).get(key);
      if (name != null && new File(dir, (String) name).equals(file)) {
        return (Map) r;
      }
    }
    return null;
  }
}
