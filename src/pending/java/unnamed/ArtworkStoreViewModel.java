/*
 * Backs a screen that lists, pages, downloads and manages image files. Each piece of UI state is a
 * writable holder paired with a read-only view. Page loads and downloads run as coroutine tasks in
 * this view model's scope, and an initial load starts during construction. Selection and deletion
 * are per-file toggles on sets. Image helpers read the EXIF orientation, rotate the pixels to
 * match and rewrite the file, or compute a clamped aspect ratio. Failures are turned into
 * localized messages by exception type and HTTP status.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import com.welmero.instagrids.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ArtworkStoreViewModel extends BaseViewModel {
  /**
   * Provides the Android context, used for strings and the content resolver, and the settings flag
   * copied into enabled.
   */
  public final ArtworkExporter env;
  /**
   * Each *State field is the writable holder, and the ReadOnlyState after it wraps that same
   * holder for readers.
   */
  public final AtomicInt sourceState;
  public final ReadOnlyState source;
  public final AtomicInt selectedFileState;
  public final ReadOnlyState selectedFile;
  public final AtomicInt searchQueryState;
  public final ReadOnlyState searchQuery;
  public final AtomicInt fileListState;
  public final ReadOnlyState fileList;
  public final AtomicInt selectedFilesState;
  public final ReadOnlyState selectedFiles;
  public final AtomicInt deletedFilesState;
  public final ReadOnlyState deletedFiles;
  public final AtomicInt isWorkingState;
  public final ReadOnlyState isWorking;
  public final AtomicInt pageItemsState;
  public final ReadOnlyState pageItems;
  public final AtomicInt isActiveState;
  public final ReadOnlyState isActive;
  public final AtomicInt screenState;
  public final ReadOnlyState screen;
  public final AtomicInt downloadsState;
  public final ReadOnlyState downloads;
  public final AtomicInt progressState;
  public final ReadOnlyState progress;
  public final AtomicInt errorState;
  public final ReadOnlyState error;
  /**
   * Both are derived from one private loading state combined with the constructor's flow. They
   * differ only in the selector passed to CacheCleanupStateHolder, 0 versus 1.
   */
  public final ReadOnlyState isLoading;
  public final ReadOnlyState isRefreshing;
  /**
   * Read once from settings; when false, loadNextPage returns without doing anything.
   */
  public final boolean enabled;
  /**
   * Holds the latest download job; startDownload cancels it before starting another.
   */
  public LaunchedJob downloadJob;
  /**
   * Set by loadNextPage just before it launches its task. While true, further calls return at
   * once, so no second load starts until it is cleared.
   */
  public boolean started;
  /**
   * Reset to 0 on a refresh.
   */
  public int pageIndex;

  public ArtworkStoreViewModel(ArtworkExporter exporter, FlowCollectable flow) {
    super();
    this.env = exporter;
    Boolean bool = Boolean.FALSE;
    // Starts false and is shared by both combined flows below, so isLoading and isRefreshing
    // follow the same source.
    AtomicInt loadingState = BoolUtils.mutableState(bool);
    CombinedFlow combined = new CombinedFlow(loadingState, flow,
        new CacheCleanupStateHolder(3, 0, null));
    // Both derived states start as false and are scoped to this view model.
    this.isLoading = PaddingUtils.toState(combined, EditorScreen.scopeOf(this), new SharingPolicy(5000L, Long.MAX_VALUE), bool);
    CombinedFlow combined2 = new CombinedFlow(loadingState, flow,
        new CacheCleanupStateHolder(3, 1, null));
    this.isRefreshing = PaddingUtils.toState(combined2, EditorScreen.scopeOf(this), new SharingPolicy(5000L, Long.MAX_VALUE),
        bool);
    this.sourceState = BoolUtils.mutableState(SourceDefault.INSTANCE);
    this.source = new ReadOnlyState(this.sourceState);
    this.selectedFileState = BoolUtils.mutableState(null);
    this.selectedFile = new ReadOnlyState(this.selectedFileState);
    this.searchQueryState = BoolUtils.mutableState("");
    this.searchQuery = new ReadOnlyState(this.searchQueryState);
    EmptyItems emptyItems = EmptyItems.INSTANCE;
    this.fileListState = BoolUtils.mutableState(emptyItems);
    this.fileList = new ReadOnlyState(this.fileListState);
    EmptyItemSet emptySet = EmptyItemSet.INSTANCE;
    this.selectedFilesState = BoolUtils.mutableState(emptySet);
    this.selectedFiles = new ReadOnlyState(this.selectedFilesState);
    this.pageItemsState = BoolUtils.mutableState(emptyItems);
    this.pageItems = new ReadOnlyState(this.pageItemsState);
    this.isActiveState = BoolUtils.mutableState(bool);
    this.isActive = new ReadOnlyState(this.isActiveState);
    this.errorState = BoolUtils.mutableState(null);
    this.error = new ReadOnlyState(this.errorState);
    this.screenState = BoolUtils.mutableState(ScreenIdle.INSTANCE);
    this.screen = new ReadOnlyState(this.screenState);
    this.downloadsState = BoolUtils.mutableState(emptyItems);
    this.downloads = new ReadOnlyState(this.downloadsState);
    this.deletedFilesState = BoolUtils.mutableState(emptySet);
    this.deletedFiles = new ReadOnlyState(this.deletedFilesState);
    this.progressState = BoolUtils.mutableState(ProgressIdle.INSTANCE);
    this.progress = new ReadOnlyState(this.progressState);
    this.isWorkingState = BoolUtils.mutableState(bool);
    this.isWorking = new ReadOnlyState(this.isWorkingState);
    this.enabled = exporter.settings.enabled;
    // Launched after every field is assigned, so task variant 1 sees fully initialized state.
    CoroutineLauncher.launch(EditorScreen.scopeOf(this), null, new StoreLoadTask(this, null, 1), 3);
  }

  // Width/height of the first existing file, clamped to 0.5..2; 1 if unreadable.
  public static float aspectRatio(File file, File file2) {
    // Falls back to file2 without checking that it exists. A missing or undecodable file leaves a
    // non-positive outWidth, which gives 1.
    if (!file.exists())
      file = file2;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Decodes only the header bounds, so no pixel memory is allocated.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    int i = options.outWidth;
    if (i <= 0 || options.outHeight <= 0)
      return 1.0f;
    float f = i / (float) options.outHeight;
    // Example: 4000x1000 gives 4.0, clamped to 2.0; 1000x3000 gives 0.333, clamped to 0.5.
    return MathUtils.clamp(f, 0.5f, 2.0f);
  }

  public final void clearSelection() {
    AtomicInt selected = this.selectedFilesState;
    // getClass() only forces a null check on the holder before updating it.
    selected.getClass();
    // Replaces the selection with the shared empty set.
    selected.updateState(null, EmptyItemSet.INSTANCE);
  }

  public final void clearDeleted() {
    AtomicInt deleted = this.deletedFilesState;
    deleted.getClass();
    deleted.updateState(null, EmptyItemSet.INSTANCE);
  }

  public final void startDownload(Artwork artwork, File file, UnaryFunction function1) {
    CancellableJob previousJob = this.downloadJob;
    if (previousJob != null) {
      // Cancels the previous download before replacing it, so downloadJob only ever refers to the
      // newest job.
      previousJob.cancel(null);
    }
    // Task variant 2 receives the artwork, the target file and the callback.
    this.downloadJob = CoroutineLauncher.launch(EditorScreen.scopeOf(this), null,
        new MediaGridCoroutine(this, artwork, file, function1, null, 2), 3);
  }

  // Rotates the pixels to match the EXIF orientation and resets the tag.
  public final void fixImageRotation(File file) {
    try {
      Uri uriFromFile = Uri.fromFile(file);
      int orientation = readExifOrientation(uriFromFile);
      // If no rotation is needed or the tag could not be read, the file is left untouched.
      if (orientation == 0)
        return;
      Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
      // An undecodable file is also left as it is.
      if (bitmapDecodeFile == null)
        return;
      Matrix matrix = new Matrix();
      matrix.postRotate(orientation);
      Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeFile, 0, 0, bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), matrix, true);
      // Overwrites the source file in place with PNG data, whatever its extension.
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      try {
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmapCreateBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      } catch (Throwable th) {
        // Closes the stream with th as the primary exception, then rethrows it.
        CloseUtils.closeFinally(fileOutputStream, th);
        throw th;
      }
      fileOutputStream.close();
      bitmapDecodeFile.recycle();
      // createBitmap may return the source bitmap itself, so the result is recycled only when it
      // is a different object.
      if (!bitmapCreateBitmap.equals(bitmapDecodeFile))
        bitmapCreateBitmap.recycle();
      ExifEditor exif = new ExifEditor(file.getAbsolutePath());
      // Orientation 1 means no rotation, so viewers will not rotate the already rotated pixels a
      // second time.
      exif.setAttribute("Orientation", "1");
      exif.saveAttributes();
    } catch (Exception e) {
      // Any failure is logged and swallowed, so callers get no signal of it.
      Log.e("ArtworkStoreViewModel", "Error fixing image rotation", e);
    }
  }

  // Rotation in degrees from the EXIF orientation tag, 0 if none or on error.
  public final int readExifOrientation(Uri uri) {
    try {
      // Reading goes through the content resolver, so both file and content URIs work.
      InputStream inputStream = this.env.context.getContentResolver().openInputStream(uri);
      if (inputStream == null)
        return 0;
      int rotation;
      try {
        int iC = new ExifEditor(inputStream).getOrientation();
        // EXIF 3 maps to 180, 6 to 90 and 8 to 270. Every other value, including the mirrored
        // orientations, gives 0.
        rotation = iC != 3 ? iC != 6 ? iC != 8 ? 0 : 270 : 90 : 180;
      } catch (Throwable th) {
        CloseUtils.closeFinally(inputStream, th);
        throw th;
      }
      inputStream.close();
      return rotation;
    } catch (Exception unused) {
      // A missing stream, a parse failure and a close failure all read as no rotation.
      return 0;
    }
  }

  public final void loadFiles(File file) {
    this.env.getClass();
    // listFiles returns null for a non-directory or on an I/O error, which yields the shared empty
    // list below.
    File[] fileArrListFiles = file.listFiles(new ArtworkFileFilter(0));
    // Otherwise the filtered files are sorted with Comparator2(7) into a list.
    List sortedFiles = fileArrListFiles != null ? ArrayUtils.sortedWith(fileArrListFiles, new Comparator2(7)) : EmptyItems.INSTANCE;
    AtomicInt files = this.fileListState;
    files.getClass();
    // The whole file list is replaced, never merged.
    files.updateState(null, sortedFiles);
  }

  public final void loadNextPage(boolean z) {
    // Does nothing when disabled or while a load is already marked as started.
    if (!this.enabled || this.started)
      return;
    // When z is true this is a refresh: it restarts at page 0 and clears the shown items and the
    // error before loading.
    if (z) {
      this.pageIndex = 0;
      AtomicInt items = this.pageItemsState;
      items.getClass();
      items.updateState(null, EmptyItems.INSTANCE);
      this.errorState.setValue(null);
    }
    // Marked before launching, so a call made while the task runs returns early.
    this.started = true;
    Boolean active = Boolean.TRUE;
    AtomicInt activeState = this.isActiveState;
    activeState.getClass();
    activeState.updateState(null, active);
    // Uses task variant 2, unlike the variant 1 launched by the constructor.
    CoroutineLauncher.launch(EditorScreen.scopeOf(this), null, new StoreLoadTask(this, null, 2), 3);
  }

  /**
   * Picks a localized message by checking exception types in order; the first match wins.
   */
  public final String getErrorMessage(Throwable th) {
    Context context = this.env.context;
    if (th instanceof HttpStatusException) {
      String string = context.getString(R.string.feature_artworkstore_error_http_code, Integer.valueOf(((HttpStatusException) th).code));
      return string;
    }
    if (th instanceof DownloadFailedException) {
      String string2 = context.getString(R.string.feature_artworkstore_error_download_failed);
      return string2;
    }
    // UnknownHost, Connect and SocketTimeout exceptions are IOException subclasses. They must be
    // tested before the IOException branch, or they would get its generic message.
    if (th instanceof UnknownHostException) {
      String string3 = context.getString(R.string.feature_artworkstore_error_no_internet);
      return string3;
    }
    if (th instanceof ConnectException) {
      String string4 = context.getString(R.string.feature_artworkstore_error_connect);
      return string4;
    }
    if (th instanceof SocketTimeoutException) {
      String string5 = context.getString(R.string.feature_artworkstore_error_timeout);
      return string5;
    }
    if (th instanceof IOException) {
      String string6 = context.getString(R.string.feature_artworkstore_error_io);
      return string6;
    }
    if (th instanceof ApiStatusException) {
      int httpCode = ((ApiStatusException) th).status;
      // Example: 404 gives the not-found message, 500 the server message, 503 the unavailable
      // message, and 418 the generic message with 418 filled in.
      if (httpCode == 404) {
        String string7 = context.getString(R.string.feature_artworkstore_error_not_found);
        return string7;
      }
      if (httpCode == 500) {
        String string8 = context.getString(R.string.feature_artworkstore_error_server);
        return string8;
      }
      if (httpCode != 503) {
        String string9 = context.getString(R.string.feature_artworkstore_error_http_code, Integer.valueOf(httpCode));
        return string9;
      }
      String string10 = context.getString(R.string.feature_artworkstore_error_unavailable);
      return string10;
    }
    // Any other throwable, including null, gets the unexpected-error message.
    String string11 = context.getString(R.string.feature_artworkstore_error_unexpected);
    return string11;
  }

  public final void toggleSelection(File file) {
    AtomicInt selected = this.selectedFilesState;
    // The cast assumes the state holds a Set, as its initial empty set does.
    Set current = (Set) selected.getValue();
    // Removes the file if it is already selected and adds it otherwise; the result replaces the
    // stored set.
    LinkedHashSet updated = current.contains(file)
        ? ComposeUtils3.minus(current, file)
        : ComposeUtils3.plus(current, file);
    selected.getClass();
    selected.updateState(null, updated);
  }

  public final void toggleDeleted(File file) {
    AtomicInt deleted = this.deletedFilesState;
    Set current = (Set) deleted.getValue();
    // The same toggle as selection, applied to the set of files marked for deletion.
    LinkedHashSet updated = current.contains(file)
        ? ComposeUtils3.minus(current, file)
        : ComposeUtils3.plus(current, file);
    deleted.getClass();
    deleted.updateState(null, updated);
  }
}
