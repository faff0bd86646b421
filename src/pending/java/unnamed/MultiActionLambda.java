/*
 * A zero-argument action that keeps up to six captured values in untyped fields. On invoke() it
 * casts them back and runs the branch chosen by tag: there are fourteen branches, tags 0 to 12
 * plus a default. The constructors for tags 2, 5, 8 and 12 fix the tag and place their arguments
 * into fields in their own order, so each branch's casts must match the constructor that feeds it;
 * the general constructor takes the tag last. Most branches return mf7.a; tag 0 returns a
 * SelectedFrameSnapshot, and tag 10 returns whatever Rn.a returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.Rn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionLambda implements oo2 {
   /**
    * Any value outside 0 to 12 runs the media playback toggle.
    */
   public final int tag;
   public final Object first;
   public final Object second;

   public final Object third;

   public final Object fourth;

   public final Object fifth;
   /**
    * This field holds the sixth captured value, and its type depends on the tag. It is a String
    * for tags 0, 2, 5, 8, 11 and 12, a List for tag 4, and an fx4 start position for the default
    * branch.
    */
   public final Object label;

   /**
    * The code goes into label and the context into fifth, matching the reads in branch 12.
    */
   public MultiActionLambda(CoroutineScope2 scope, MutableState2 dialogState, SettingsRepository repository, KeyedResourceGate gate, String code, Context context) {
      this.tag = 12;
      this.first = scope;
      this.second = dialogState;
      this.third = repository;
      this.fourth = gate;
      this.label = code;
      this.fifth = context;
   }

   public MultiActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object label, int tag) {
      this.tag = tag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.label = label;
   }

   /**
    * The key is stored in label, the value in fourth and the inputs array in fifth, in the order
    * branch 8 reads them.
    */
   public MultiActionLambda(n36 holder, j46 saver, SaverEntry registry, String key, Object value, Object[] inputs) {
      this.tag = 8;
      this.first = holder;
      this.second = saver;
      this.third = registry;
      this.label = key;
      this.fourth = value;
      this.fifth = inputs;
   }


   public MultiActionLambda(Context context, MutableState2 state, String code, ImageCache cache, MutableState2 pending, String url) {
      this.tag = 2;
      this.first = context;
      this.second = state;
      this.label = code;
      this.third = cache;
      this.fourth = pending;
      this.fifth = url;

   }

   public MultiActionLambda(ThreeArgFunction onPlayMidi, String token2, MediaType2 mediaType, Payload payload, oo2 onStart, MutableState2 statusState) {
      this.tag = 5;
      this.first = onPlayMidi;
      this.label = token2;
      this.second = mediaType;
      this.third = payload;
      this.fourth = onStart;
      this.fifth = statusState;

   }

   @Override
   public final Object invoke() {
      switch (this.tag) {
         case 0: {
            HandleDragState drag = (HandleDragState)this.first;
            FrameItem frame = (FrameItem)this.second;
            Integer cumulativeWidth = (Integer)this.third;
            LayoutMetrics metrics = (LayoutMetrics)this.fourth;
            BorderSpec border = (BorderSpec)this.fifth;
            String selectedId = (String)this.label;
            // The drag state is used only when it targets the selected frame and its handle is one
            // of the moving handles. Otherwise position, size and rotation all fall back to the
            // border.
            HandleDragState handle = Intrinsics.areEqual(drag.getTargetId(), selectedId) && HandleGeometryKt.movingHandles.contains(drag.getHandle()) ? drag : null;
            int z = frame.zIndexState.e();
            Offset2 pos = handle != null ? handle.getOffset() : null;
            if (pos == null) {
               // The fallback x is the cumulative width times the spacing plus the border x, and y
               // is the border y. For example, width 3, spacing 10 and border offset (5, 2) give
               // (35, 2).
               float baseX = (float)cumulativeWidth.intValue() * metrics.spacing;
               Offset2 origin = border.offset;
               pos = new Offset2(baseX + origin.x, origin.y);
            }

            CanvasSize size = handle != null ? handle.getSize() : null;
            if (size == null) {
               size = border.size;
            }

            float rotation = handle != null ? handle.getRotation() : border.rotation;
            return new SelectedFrameSnapshot(z, pos, size, rotation);
         }
         case 1: {
            MutableState2 visibleState = (MutableState2)this.first;
            oo2 onDone = (oo2)this.second;
            MutableState2 selectionState = (MutableState2)this.third;
            MutableState2 previewState = (MutableState2)this.fourth;
            MutableState2 resultState = (MutableState2)this.fifth;

            qo2 onResult = (qo2)this.label;
            // The three states are cleared before BoxHelper.reset and onDone run, so both already
            // see the hidden state.
            visibleState.setValue(false);
            selectionState.setValue(null);
            previewState.setValue(null);
            BoxHelper.reset(resultState, onResult, DefaultOptions.INSTANCE);
            onDone.invoke();
            return mf7.a;
         }
         case 2: {
            Context c = (Context)this.first;
            BooleanState state = (MutableState2)this.second;
            String fileName = (String)this.label;
            ImageCache cache = (ImageCache)this.third;
            MutableState2 codeState = (MutableState2)this.fourth;
            String action = (String)this.fifth;
            Activity activity = null;
            // Walks the ContextWrapper chain until it finds an Activity or reaches a context that
            // is not a wrapper. Calling getClass() on a null base context throws a
            // NullPointerException instead of looping.
            while (true) {
               if (c instanceof Activity) {
                  activity = (Activity)c;
                  break;
               }

               if (!(c instanceof ContextWrapper)) {
                  break;
               }

               c = ((ContextWrapper)c).getBaseContext();
               c.getClass();
            }

            // With no Activity, the callback held in the state is invoked with the file name, and
            // no update check is made.
            if (activity == null) {
               ((qo2)state.getValue()).invoke(fileName);
            } else {
               nz8 currentManager = UpdateManagerHolder.manager;
               StateUpdater onUpdateAvailable = new StateUpdater(codeState, 28);
               UpdateCallback updateFeedback = new UpdateCallback(19, state, action, fileName);
               cache.getClass();
               nz8 manager = UpdateManagerHolder.manager;
               // The manager is created once and cached in UpdateManagerHolder.manager. The
               // component behind it is built under a lock on od8.class, so concurrent first calls
               // share one instance, and it uses the application context when that is not null.
               if (manager == null) {
                  Context applicationContext = activity.getApplicationContext();
                  jd9 component;
                  synchronized (od8.class) {
                     component = od8.a;
                     if (component == null) {
                        Context appContext = applicationContext.getApplicationContext();
                        Context context = appContext != null ? appContext : applicationContext;
                        zi1 module = new zi1(context, false);
                        component = od8.a = new jd9(module);
                     }
                  }
                  manager = (nz8) ((e88) component.a).zza_6();
                  manager.getClass();
                  UpdateManagerHolder.manager = manager;
               }
               nq9 service = manager.a;
               String packageName = manager.b.getPackageName();
               gt9 connection = service.a;
               us9 task;
               // Without a connection, code -9 is logged at level 6 (Log.ERROR) and the task comes
               // from Tasks.d with an mc3 carrying -9. Otherwise the request is posted through
               // connection.a() and completes through the TaskCompletionSource.
               if (connection == null) {
                  rc3 logger = nq9.e;
                  Object[] args = {-9};
                  logger.getClass();
                  if (Log.isLoggable("PlayCore", 6)) {
                     Log.e("PlayCore", rc3.d(logger.a, "onError(%d)", args));
                  }
                  task = Tasks.d(new mc3(-9));
               } else {
                  nq9.e.c("requestUpdateInfo(%s)", packageName);
                  TaskCompletionSource source = new TaskCompletionSource<>();
                  fm9 request = new fm9(service, source, packageName, source);
                  fm9 post = new fm9(connection, source, source, request, 2);
                  connection.a().post(post);
                  task = source.a;
               }
               UpdateInfoListener onSuccess = new UpdateInfoListener(updateFeedback, manager, onUpdateAvailable, cache, 9);
               TaskListener successListener = new TaskListener(21, onSuccess);
               task.getClass();
               // The UpdateInfoListener runs on TaskExecutors.a and receives the feedback
               // callback, the manager, the update updater and the cache. The feedback callback is
               // also attached through task.c.
               task.f(TaskExecutors.a, successListener);
               task.c(new TaskListener(22, updateFeedback));
            }

            return mf7.a;
         }
         case 3: {
            qo2 onToolChange = (qo2)this.first;
            ToolType tool = (ToolType)this.second;
            Map offsets = (Map)this.third;
            f66 scrollState = (f66)this.fourth;
            CoroutineScope2 scope = (CoroutineScope2)this.fifth;
            BooleanState widthState = (MutableState2)this.label;
            onToolChange.invoke(tool);
            // A tool with no recorded offset only triggers onToolChange, and no scroll happens.
            Number offset = (Float)offsets.get(tool);
            if (offset != null) {
               float center = offset.floatValue();
               int width = ((Number)widthState.getValue()).intValue();

               // Centres the tool in the visible width. With center 300 and width 200 the start is
               // 200; after n34.F0 it is clamped to the range 0 to maxX, so a maxX of 150 scrolls
               // to 150.
               float start = center - (float)width / 2.0F;
               int targetX = n34.F0(start);
               int maxX = scrollState.e.e();
               od8.G(scope, null, new ScrollBlock(scrollState, MathUtils.coerceIn(targetX, 0, maxX), null, 1), 3);
            }

            return mf7.a;
         }
         case 4: {
            qo2 onNavigate = (qo2)this.first;
            CoroutineScope2 scope = (CoroutineScope2)this.second;
            MutableState2 state = (MutableState2)this.third;
            Context context = (Context)this.fourth;
            LogHelper logHelper = (LogHelper)this.fifth;
            // The action is only built here; onNavigate receives it and decides when it runs.
            DeferredAction navigation = new DeferredAction(scope, state, context, logHelper, (List)this.label);
            onNavigate.invoke(navigation);
            return mf7.a;
         }
         case 5: {
            ThreeArgFunction playScoreAction = (ThreeArgFunction)this.first;
            String token = (String)this.label;
            MediaType2 type = (MediaType2)this.second;
            Payload content = (Payload)this.third;
            oo2 onTap = (oo2)this.fourth;
            MutableState2 activeIcon = (MutableState2)this.fifth;


            // The active icon is cleared before playback starts, and onTap runs only after the
            // play action returns.
            activeIcon.setValue(null);
            playScoreAction.invoke(token, type, content);
            onTap.invoke();

            return mf7.a;
         }
         case 6: {
            qo2 onHostAction = (qo2)this.first;
            Context context = (Context)this.second;
            oo2 onDismiss = (oo2)this.third;
            MutableState2 state = (MutableState2)this.fourth;
            SlideExportViewModel viewModel = (SlideExportViewModel)this.fifth;
            Format2 format = (Format2)this.label;
            DeferredAction hostAction = new DeferredAction(context, onDismiss, state, viewModel, format, 4);
            onHostAction.invoke(hostAction);
            return mf7.a;
         }
         case 7: {
            ItemPickerState configuration = (ItemPickerState)this.first;
            yt4 resource = (yt4)this.second;
            yt4 key = (yt4)this.third;
            ImageCache currentResource = (ImageCache)this.fourth;
            MutableState2 pending = (MutableState2)this.fifth;

            ImageCache version = (ImageCache)this.label;
            PickResult picked = MediaPickerHelper.findPicked(configuration, resource);
            // An already picked result stores the key as pending, resets the picker and launches
            // an image request. Anything else goes to EditorScreenKt.requestPick.
            if (picked != null && picked.isPicked()) {
               pending.setValue(key);
               EditorScreenKt.resetPicker();
               currentResource.launch(ExposureIconCache.createRequest(ImageMediaType.INSTANCE), null);
            } else {
               EditorScreenKt.requestPick(version, currentResource, pending, resource, configuration);
            }

            return mf7.a;
         }
         case 8: {
            n36 keylist = (n36)this.first;
            j46 new_ = (j46)this.second;
            SaverEntry old = (SaverEntry)this.third;
            String key = (String)this.label;
            Object keysChanged = this.fourth;
            Object[] defaultValue = (Object[])this.fifth;

            boolean registryChanged = false;
            // The registry is compared by reference and the key by equals; a change in either one
            // marks the holder as changed.
            if (keylist.b != old) {
               keylist.b = old;
               registryChanged = true;
            }

            boolean changed;
            if (!Intrinsics.areEqual(keylist.c, key)) {
               keylist.c = key;
               changed = true;
            } else {
               changed = registryChanged;
            }

            // Saver, value and inputs are replaced on every call, whether or not anything changed.
            keylist.a = new_;
            keylist.d = keysChanged;
            keylist.e = defaultValue;
            q36 entry = keylist.f;
            // Only when something changed and an entry exists is that entry passed to E(), the
            // field cleared and keylist.a() run again. An unchanged call keeps the current entry.
            if (entry != null && changed) {
               ((pb3)entry).E();
               keylist.f = null;
               keylist.a();
            }

            return mf7.a;
         }
         case 9: {
            MutableState2 item = (MutableState2)this.first;
            MutableState2 func = (MutableState2)this.second;
            MutableState2 state = (MutableState2)this.third;
            MutableState2 event = (MutableState2)this.fourth;
            ex4 title = (ex4)this.fifth;
            MutableState2 viewModel = (MutableState2)this.label;
            AutoLayoutHelper.applyStates(item, func, state, event, title, viewModel);

            return mf7.a;
         }
         case 10: {
            XmlPullParser parser = (XmlPullParser)this.first;
            FlagHolder flag = (FlagHolder)this.second;
            Rn rn = (Rn)this.third;
            Accumulator firstAccumulator = (Accumulator)this.fourth;
            Accumulator secondAccumulator = (Accumulator)this.fifth;
            ArrayList items = (ArrayList)this.label;

            return Rn.a(parser, flag, rn, firstAccumulator, secondAccumulator, items);
         }
         case 11: {
            MutableState2 dialogState = (MutableState2)this.first;
            BooleanState codeState = (MutableState2)this.second;
            Context context = (Context)this.third;
            CoroutineScope2 scope = (CoroutineScope2)this.fourth;
            KeyedResourceGate gate = (KeyedResourceGate)this.fifth;

            String source = (String)this.label;
            dialogState.setValue(null);
            String redeemPrefix = "https://play.google.com/redeem?code=";
            // The code is trimmed and URL-encoded before being appended to the redeem prefix, so "
            // AB CD " becomes "AB%20CD".
            String trimmedCode = StringUtils.trim((String)codeState.getValue()).toString();
            String encodedCode = Uri.encode(trimmedCode);
            String redeemUrl = redeemPrefix + encodedCode;
            LinkOpener.openLink(context, scope, gate, source, LinkOpener.parseLink(redeemUrl));
            return mf7.a;
         }
         case 12: {
            CoroutineScope2 scope = (CoroutineScope2)this.first;
            MutableState2 dialogState = (MutableState2)this.second;
            SettingsRepository repository = (SettingsRepository)this.third;
            KeyedResourceGate gate = (KeyedResourceGate)this.fourth;
            String code = (String)this.label;
            Context context = (Context)this.fifth;
            // The dialog state is cleared synchronously. The repository work is then handed to
            // od8.G with the scope as a LaunchBlock.
            dialogState.setValue(null);
            od8.G(scope, null, new LaunchBlock(repository, gate, code, context, null, 15), 3);
            return mf7.a;
         }
         default: {
            BooleanState enabledState = (MutableState2)this.first;
            MutableState2 playingState = (MutableState2)this.second;
            MediaPlayer player = (MediaPlayer)this.third;
            fx4 position = (fx4)this.fourth;
            fx4 end = (fx4)this.fifth;
            fx4 start = (fx4)this.label;
            // Playback toggles only while the enabled state is true; otherwise the call does
            // nothing.
            if ((Boolean)enabledState.getValue()) {
               if ((Boolean)playingState.getValue()) {
                  try {
                     // Player errors are swallowed, and the playing flag is still updated, so the
                     // state always reflects the requested action.
                     player.pause();
                  } catch (Throwable ignored) {
                  }
                  playingState.setValue(Boolean.FALSE);
               } else {
                  // Jump back to the start when playback is at the end or before the start
                  if (position.e() >= end.e() - 50L || position.e() < start.e()) {
                     try {
                        // Mode 3 is MediaPlayer.SEEK_CLOSEST, and positions are in milliseconds.
                        // With end at 10000, a position of 9960 is within the 50 ms margin and
                        // jumps back to the start.
                        player.seekTo(start.e(), 3);
                     } catch (Throwable ignored) {
                     }
                     // The position state is set to the start even if the seek threw.
                     position.g(start.e());
                  }
                  try {
                     player.start();
                  } catch (Throwable ignored) {
                  }
                  playingState.setValue(Boolean.TRUE);
               }
            }
            return mf7.a;
         }
      }
   }
}
