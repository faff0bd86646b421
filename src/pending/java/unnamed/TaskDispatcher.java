/*
 * Runs one of twenty-nine small tasks, chosen by the integer taskId fixed at construction, and
 * each branch casts the single taskArgs object to the type it expects. invoke is the only entry
 * point: it switches on taskId and returns the branch's value. Tasks run only for their effect
 * return Unit, branches that report a problem come back with null, and any id outside 0 to 28 goes
 * to a Supplier2. The work ranges from decoding GIF data into animated drawables, sizing a memory
 * cache and parsing a colour matrix to indexing files by lowercase name and guarding
 * SavedStateHandle access. Every throwable raised inside is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Movie;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.ink.geometry.PartitionedMeshNative;
import androidx.ink.strokes.InProgressStrokeNative;
import androidx.media3.exoplayer.ExoPlayer;

import com.inmobi.media.Fa;
import com.inmobi.media.H1;
import com.inmobi.media.Id;
import com.inmobi.media.J3;
import com.inmobi.media.N0;
import com.inmobi.media.Pl;
import com.welmero.instagrids.GridPostApplication;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskDispatcher implements Function0 {
   /**
    * Selects the switch branch and never changes, so one instance always runs the same task.
    */
   public final int taskId;
   /**
    * Cast to a different type in each branch; a mismatch raises ClassCastException, which the
    * outer catch rethrows unchanged.
    */
   public final Object taskArgs;

   public TaskDispatcher(int taskId, Object taskArgs) {
      this.taskId = taskId;
      this.taskArgs = taskArgs;
   }

   @Override
   public final Object invoke() {
      try {
         int id = this.taskId;
         Unit unit = Unit.INSTANCE;
         Object result = null;
         Object args = this.taskArgs;
         switch (id) {
            case 0: {
               GifDecodeArgs decodeArgs = (GifDecodeArgs)args;
               ImageSource original = (ImageSource)decodeArgs.source;
               ImageOptions options = (ImageOptions)decodeArgs.options;
               // wrapSource is called with true before reading, and the wrapped source, not
               // original, is the one that gets closed.
               ImageSource source = SubscriptionKt.wrapSource(original, true);

               Movie movie;
               try {
                  // On failure the catch closes the source with the error attached and rethrows
                  // it, so a decoding exception still releases the stream; on success the source
                  // is closed afterwards with no error.
                  movie = Movie.decodeStream(source.source().inputStream());
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     CloseKt.closeFinally(source, error);
                  }
               }

               CloseKt.closeFinally(source, null);
               // A null Movie, or one with zero or negative width or height, counts as a failed
               // decode and yields no result.
               if (movie != null && movie.width() > 0 && movie.height() > 0) {
                  Bitmap.Config config;
                  // An opaque GIF with opaqueKey on gets RGB_565, which drops the unused alpha
                  // channel; a hardware config becomes ARGB_8888, because HARDWARE bitmaps cannot
                  // be drawn into by software; otherwise the configured value is used as is.
                  if (movie.isOpaque() && ((Boolean)ComposeUtils.lookupValueOrDefault(options, GifKeys.opaqueKey)).booleanValue()) {
                     config = Bitmap.Config.RGB_565;
                  } else if (GifOptionKeys.isHardware(GifKeys.configOf(options))) {
                     config = Bitmap.Config.ARGB_8888;
                  } else {
                     Object configValue = ComposeUtils.lookupValueOrDefault(options, GifKeys.configKey);
                     config = (Bitmap.Config)configValue;
                  }

                  ColorSpaceRef colorSpace = options.colorSpace;
                  GifDrawable drawable = new GifDrawable(movie, config, colorSpace);
                  OptionKey repeatCountKey = GifOptionKeys.repeatCountKey;
                  // A repeat count of -2 leaves the drawable's own default. -1 and any value of 0
                  // or above are stored, while a value such as -3 is reported as invalid and the
                  // branch returns null with no drawable.
                  if (((Number)ComposeUtils.lookupValueOrDefault(options, repeatCountKey)).intValue() != -2) {
                     int repeatCount = ((Number)ComposeUtils.lookupValueOrDefault(options, repeatCountKey)).intValue();
                     if (repeatCount < -1) {
                        Logger5.reportInvalidValue(TextUtils2.concatWithInt(repeatCount, "Invalid repeatCount: "));
                        return result;
                     }

                     drawable.repeatCount = repeatCount;
                  }

                  Function0 onStart = (Function0)ComposeUtils.lookupValueOrDefault(options, GifOptionKeys.startCallbackKey);
                  Function0 onEnd = (Function0)ComposeUtils.lookupValueOrDefault(options, GifOptionKeys.endCallbackKey);
                  // A callbacks object is attached only when at least one of the two callbacks is
                  // set.
                  if (onStart != null || onEnd != null) {
                     GifAnimationCallbacks callbacks = new GifAnimationCallbacks(onStart, onEnd);
                     drawable.callbacks.add(callbacks);
                  }

                  // Only the no-placeholder path produces a result: it clears the transformation,
                  // sets the UNCHANGED disposal mode, invalidates the drawable so it redraws, and
                  // wraps it as a painter.
                  if (ComposeUtils.lookupValueOrDefault(options, GifOptionKeys.placeholderKey) == null) {
                     drawable.transformation = null;
                     drawable.disposalMode = DisposalMode.UNCHANGED;
                     drawable.transformationEnabled = false;
                     drawable.invalidateSelf();
                     DecodedImage image = Android_commonKt.toPainter(drawable);
                     result = new DrawableResult(image, false);
                  } else {
                     // With a placeholder set, FeatureChecks.unsupported is called and result
                     // stays null.
                     FeatureChecks.unsupported();
                  }
               } else {
                  Logger5.reportInvalidState("Failed to decode GIF.");
               }

               return result;
            }
            case 1: {
               StreamDecodeArgs decodeArgs = (StreamDecodeArgs)args;
               ByteSource byteSource = decodeArgs.source;
               RequestOptions options = decodeArgs.options;
               // The raw source is wrapped first in GifStripSource and then in SourceWrapper
               // before the Movie reads it as an InputStream.
               GifStripSource stripSource = new GifStripSource((RawSource)byteSource.source());
               Closeable closeable = (Closeable)(new SourceWrapper(stripSource));

               Movie movie;
               try {
                  // As in task 0, the source is closed with the error and the error rethrown on
                  // failure; on success it is closed directly once decoding ends.
                  movie = Movie.decodeStream(((OkioSource)closeable).inputStream());
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     CloseableKt.closeFinally(closeable, error);
                  }
               }

               closeable.close();
               if (movie != null && movie.width() > 0 && movie.height() > 0) {
                  Bitmap.Config config;
                  // Unlike task 0, the opaque shortcut reads allowRgb565 straight from
                  // RequestOptions, and HARDWARE is the only config swapped out, for ARGB_8888.
                  if (movie.isOpaque() && options.allowRgb565) {
                     config = Bitmap.Config.RGB_565;
                  } else {
                     config = options.bitmapConfig;
                     if (config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888;
                     }
                  }

                  KeyMode keyMode = options.keyMode;
                  ListenerHolder listeners = options.listeners;
                  GifDrawable2 drawable = new GifDrawable2(movie, config, keyMode);
                  // These four option keys are marked as used on the listener holder, but none of
                  // them changes this drawable, which always gets no transformation and the
                  // UNCHANGED disposal mode.
                  listeners.markUsed("coil#repeat_count");
                  listeners.markUsed("coil#animation_start_callback");
                  listeners.markUsed("coil#animation_end_callback");
                  listeners.markUsed("coil#animated_transformation");
                  drawable.transformation = null;
                  drawable.disposalMode = DisposalMode2.UNCHANGED;
                  drawable.transformationEnabled = false;
                  drawable.invalidateSelf();
                  result = new DrawableResult2(drawable, false);
               } else {
                  Logger5.reportInvalidState("Failed to decode GIF.");
               }

               return result;
            }
            case 2: {
               ServiceHelper helper = (ServiceHelper)args;
               // The repository comes from the application object held in helper.primary. The flow
               // built on it is shared in a new scope that combines a fresh job with the
               // background dispatcher, starting from a state derived from the repository's
               // current stored value.
               DataRepository repository = RepositoryProvider.instance.from((GridPostApplication)helper.primary).repository;
               RepositoryFlow flow = new RepositoryFlow(repository, 1);
               ScopeHandle scope = Scopes.create(ContextOps.combine(JobFactory.newJob(), BackgroundDispatcher.INSTANCE));
               ServiceState initial = ServiceHelper.initialState((StoredValue)repository.data.getValue());
               return FlowOps.share(flow, scope, SharingMode.DEFAULT, initial);
            }
            // Like tasks 6, 12, 18 and 24, this passes args to a static method and returns its
            // value unchanged.
            case 3:
               return H1.a((H1)args);
            case 4: {
               Http2Connection connection = (Http2Connection)args;
               connection.getClass();

               try {
                  // An IOException while writing the ping closes the connection, passing
                  // PROTOCOL_ERROR for both codes along with the cause; the task returns Unit
                  // either way.
                  connection.writer.ping(2, 0, false);
               } catch (IOException error) {
                  ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                  connection.close(code, code, error);
               }

               return unit;
            }
            case 5: {
               File rootDir = ((TemplateCanvasParser)args).rootDir;
               // Walks rootDir top-down and keys each visited file by its name lowercased under
               // Locale.US, so the keys do not depend on the device locale.
               FileWalkConfig config = new FileWalkConfig(rootDir, StackDirection.TOP_DOWN, null, null);
               FileTreeWalk walk = new FileTreeWalk(config, true, FileFilters.ALL);
               LinkedHashMap filesByName = new LinkedHashMap();
               FileTreeIterator iterator = new FileTreeIterator(walk);

               while(iterator.hasNext()) {
                  Object file = iterator.next();
                  String name = ((File)file).getName();
                  name.getClass();
                  Locale locale = Locale.US;
                  locale.getClass();
                  String key = name.toLowerCase(locale);
                  key.getClass();
                  // Two files whose names differ only in case, or that share a name in different
                  // folders, collide: the one visited later replaces the value, while the
                  // LinkedHashMap keeps the key at its first position.
                  filesByName.put(key, file);
               }

               return filesByName;
            }
            case 6:
               return Id.a((Id)args);
            case 7: {
               ColorFilterArgs filterArgs = (ColorFilterArgs)args;
               ColorMatrix matrix = filterArgs.colorMatrix;
               // A ready ColorMatrix wins. Text is parsed only when no matrix was given, and with
               // neither the task returns null.
               if (matrix == null) {
                  String text = filterArgs.matrixText;
                  if (text != null) {
                     StringPattern emptyPattern = StringRepeater.EMPTY;
                     // The trimmed text is split on runs of whitespace by hand: each match ends a
                     // piece, and the tail after the last match is added after the loop. Text with
                     // no whitespace becomes a one-item list, so blank text yields a single empty
                     // token whose parse throws NumberFormatException.
                     String trimmed = StringsKt.trim(text).toString();
                     Pattern pattern = Pattern.compile("\\s+");
                     pattern.getClass();
                     trimmed.getClass();
                     int start = 0;
                     StringsKt.checkOffset(0);
                     Matcher matcher = pattern.matcher(trimmed);
                     Object parts;
                     if (matcher.find()) {
                        ArrayList pieces = new ArrayList(10);

                        do {
                           pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                           start = matcher.end();
                        } while(matcher.find());

                        pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                        parts = pieces;
                     } else {
                        parts = CollectionsKt.listOf(trimmed.toString());
                     }

                     Iterable tokens = (Iterable)parts;
                     int capacity = CollectionsKt.collectionSizeOrDefault(tokens, 10);
                     ArrayList numbers = new ArrayList(capacity);
                     Iterator tokenIterator = tokens.iterator();

                     while(tokenIterator.hasNext()) {
                        String token = (String)tokenIterator.next();
                        // Any token that is not a number makes Float.parseFloat throw, and the
                        // exception leaves the task through the outer catch.
                        float parsed = Float.parseFloat(token);
                        Float boxed = parsed;
                        numbers.add(boxed);
                     }

                     // Exactly 20 numbers are needed, read row by row as a 4x5 matrix. For
                     // example, a first row of "1 0 0 0 0.5" gives red a scale of 1 and an offset
                     // of 0.5 * 255 = 127.5.
                     if (numbers.size() == 20) {
                        float[] values = new float[20];

                        for(int row = 0; row < 4; ++row) {
                           for(int column = 0; column < 4; ++column) {
                              values[row * 5 + column] = ((Number)numbers.get(row * 5 + column)).floatValue();
                           }

                           // The offset column is scaled from [0, 1] to [0, 255].
                           values[row * 5 + 4] = ((Number)numbers.get(row * 5 + 4)).floatValue() * 255.0F;
                        }

                        matrix = new ColorMatrix(values);
                     } else {
                        // Any other count, such as 16 values, is reported and the matrix stays
                        // null.
                        Logger5.reportInvalidArgument("Pattern must have 20 values");
                     }
                  }
               }

               return matrix;
            }
            case 8: {
               Context context = (Context)((ConsentManager)args).appContext;
               // The cache takes 20% of the app's memory class, or 15% on a low-RAM device. If
               // ActivityManager cannot be reached, the 20% default stays.
               double percent = 0.2;

               try {
                  Object service = context.getSystemService(ActivityManager.class);
                  // getClass serves only as a null check: a null service throws
                  // NullPointerException, which the catch swallows, leaving percent unchanged.
                  service.getClass();
                  if (((ActivityManager)service).isLowRamDevice()) {
                     percent = 0.15;
                  }
               } catch (Exception ignored) {
               }

               if (0.0 <= percent && percent <= 1.0) {
                  PoolStats stats = new PoolStats(0);
                  // 256 MB is the fallback when the memory class lookup throws.
                  int memoryClass = 256;

                  try {
                     Object service = context.getSystemService(ActivityManager.class);
                     service.getClass();
                     ActivityManager manager = (ActivityManager)service;
                     // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
                     if ((context.getApplicationInfo().flags & 1048576) != 0) {
                        memoryClass = manager.getLargeMemoryClass();
                     } else {
                        memoryClass = manager.getMemoryClass();
                     }
                  } catch (Exception ignored) {
                  }

                  // The budget in bytes is memoryClass MB times percent, truncated: 256 * 1048576
                  // * 0.2 = 53687091.2 becomes 53687091, and at 0.15 it becomes 40265318. The
                  // product is taken in long so a large memory class cannot overflow int.
                  SizedPool pool = new SizedPool((long)((double)((long)memoryClass * 1048576L) * percent), stats);
                  return new MemoryCache(pool, stats);
               } else {
                  Logger5.reportInvalidArgument("percent must be in the range [0.0, 1.0].");
                  return null;
               }
            }
            case 9: {
               StrokeArgs strokeArgs = (StrokeArgs)args;
               return InProgressStrokeNative.a.newStrokeFromCopy(strokeArgs.getStroke());
            }
            case 10: {
               Object view = ((Measurer)args).view;
               Object service = ((View)view).getContext().getSystemService("input_method");
               // A null service makes getClass throw NullPointerException here, so the task never
               // returns null.
               service.getClass();
               return (InputMethodManager)service;
            }
            case 11: {
               Repository repository = ((InvalidationTracker)args).repository;
               // Returns FALSE only when the repository is in compatibility mode and not open
               // internally; every other combination gives TRUE.
               return repository.inCompatibilityMode() && !repository.isOpenInternal$room_runtime() ? Boolean.FALSE : Boolean.TRUE;
            }
            case 12:
               return J3.b((com.inmobi.media.s3)args);
            case 13: {
               PlayerHolder player = (PlayerHolder)(ExoPlayer)args;
               // Flips play-when-ready, so repeated runs alternate between play and pause
               // requests.
               player.setPlayWhenReady(!player.getPlayWhenReady());
               return unit;
            }
            case 14: {
               ItemDisposable disposable = (ItemDisposable)((LazyLayoutPlacer)args).listener;
               // A missing listener is skipped and an existing one is disposed; Unit is returned
               // either way.
               if (disposable != null) {
                  ListUtils3.dispose(disposable);
               }

               return unit;
            }
            case 15: {
               Object view = ((InputConnectionHolder)args).view;
               // false is BaseInputConnection's fullEditor flag, so the connection is not a full
               // text editor.
               return new BaseInputConnection((View)view, false);
            }
            case 16: {
               Function0 callback = ((CallbackHolder)args).callback;
               callback.invoke();
               return unit;
            }
            case 17:
               return (UnwrappedResult)ResultUnwrapper.unwrap(((Sender)args).getPayload());
            case 18:
               return N0.a((N0)args);
            case 19: {
               EntryState state = ((BackStackEntry)args).stateHolder;
               // The handle is available only between being added to the back stack and being
               // destroyed; outside that window the state is reported and null is returned.
               if (state.isAdded) {
                  if (state.lifecycleOwner.currentState != LifecycleState.DESTROYED) {
                     BackStackEntry owner = state.owner;
                     SavedStateStore factory = (SavedStateStore)state.storeProvider.getValue();
                     ViewModelFactory extras = ViewModelUtils.createFactory(owner);
                     factory.getClass();
                     extras.getClass();
                     ViewModelStore store = owner.getViewModelStore();
                     ServiceGraph provider = new ServiceGraph(store, factory, extras);
                     KClassRef holderClass = ClassNames.of(ViewModelHolder.class);
                     String className = holderClass.getCanonicalName();
                     if (className != null) {
                        // The holder is fetched under the key form a default ViewModelProvider
                        // lookup uses, the prefix plus the canonical class name, so repeated calls
                        // for the same entry get the holder already in its store. A class with no
                        // canonical name cannot be keyed and is reported instead.
                        result = ((ViewModelHolder)provider.get(holderClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).handle;
                     } else {
                        Logger5.reportInvalidArgument("Local and anonymous classes can not be ViewModels");
                     }
                  } else {
                     Logger5.reportInvalidState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                  }
               } else {
                  Logger5.reportInvalidState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
               }

               return result;
            }
            case 20: {
               SavedStateHolder holder = (SavedStateHolder)((LazyHolder)args).holder;
               return (SavedState)holder.lazy.getValue();
            }
            case 21: {
               Source source = (Source)args;
               return new TrackerWrapper(source);
            }
            case 22: {
               MeshHolder mesh = (MeshHolder)args;
               return PartitionedMeshNative.a.createBounds(mesh.getHandle());
            }
            case 23: {
               LookupArgs lookup = (LookupArgs)args;
               Object key = lookup.key;
               // A plain lookup of key in target; what a missing key yields is up to target's get.
               return lookup.target.get(key);
            }
            case 24: {
               Fa fa = (Fa)args;
               return Pl.a(fa);
            }
            case 25: {
               PolymorphicArgs polymorphicArgs = (PolymorphicArgs)args;
               // Builds an open polymorphic descriptor with no element descriptors; its builder
               // callback is a DispatchFunction3 with id 22 carrying the same args, and the
               // serializer pairs that descriptor with the base class.
               SerialDescriptorHolder descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new SerialDescriptor[0], new DispatchFunction3(22, polymorphicArgs));
               KClassType baseClass = polymorphicArgs.baseClass;
               return new PolymorphicSerializer(descriptor, baseClass);
            }
            case 26: {
               // Each call produces a fresh random version-4 UUID in its 36-character text form.
               UUID uuid = UUID.randomUUID();
               uuid.getClass();
               String value = uuid.toString();
               value.getClass();
               return value;
            }
            case 27:
               // Returns the argument itself; an argument that is not a Float fails the cast.
               return (Float)args;
            case 28:
               ((RecyclerHolder)args).manager.reset(null);
               // The manager is reset with null before Unit is returned.
               return unit;
            // Any id other than 0 to 28, negative ones included, falls through to the Supplier2 in
            // args.
            default:
               return ((Supplier2)args).get();
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the throw in front of it only lets the compiler see
         // the branch end, and callers receive the original throwable, not a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes the cast to T unchecked, so nothing is tested at run time and the same
      // object is thrown as is.
      throw (T) thrown;
   }
}
