/*
 * A no-argument task whose behavior is chosen by an integer kind fixed at construction, applying
 * the captured first and second objects in one of thirty branches. These branches remove
 * accessibility listeners, decode an image into a drawable, update UI state holders, build a
 * native brush coat, find a value in a composition slot table, open an input stream from a
 * location string and build an enum descriptor, among other jobs. Each branch casts first and
 * second to the types it needs and returns either UnitValue or a computed value. Any throwable
 * escapes unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.ink.brush.BrushCoatNative;

import com.inmobi.media.Gp;
import com.inmobi.media.Hp;

import ist.composable.fontstore.ui.FontStoreScreenKt;
import ist.composable.fontstore.ui.FontViewModel;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskDispatcher2 implements Lambda0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public TaskDispatcher2(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      try {
         // The result starts as the empty list; case 10 stores it into its state, and case 18
         // returns it when nothing matches.
         List result = EmptyItems.INSTANCE;
         UnitValue unit = UnitValue.INSTANCE;
         Object first = this.first;
         Object second = this.second;
         switch(this.kind) {
         case 0: {
            AccessibilityWatcher watcher = (AccessibilityWatcher)first;
            AccessibilityManager manager = (AccessibilityManager)second;
            // The main listener is always removed. The touch and services listeners are removed
            // only if they are set, and the services one only on API 33 or later.
            manager.removeAccessibilityStateChangeListener(watcher);
            TouchExplorationWatcher touchListener = watcher.touchListener;
            if(touchListener != null) {
               manager.removeTouchExplorationStateChangeListener(touchListener);
            }

            if(Build.VERSION.SDK_INT >= 33) {
               ServicesStateWatcher servicesListener = watcher.servicesListener;
               if(servicesListener != null) {
                  AccessibilityApi33.removeServicesListener(manager, AccessibilityCasts.toServicesListener(servicesListener));
               }
            }

            return unit;
         }
         case 1:
            ((Accumulator)first).value = ((Lambda0)second).invoke();
            return unit;
         case 2:
            ((ValueReceiver)first).receive(second);
            return unit;
         case 3: {
            DrawableFetcher fetcher = (DrawableFetcher)first;
            DecodeState state = (DecodeState)second;
            // The input is closed on every exit: by closeFinally with the error when anything
            // fails, and with null after a successful decode.
            ImageInput input = SubscriptionKt.openInput(fetcher.source, fetcher.target);
            Drawable drawable;
            try {
               ImageDecoder.Source source = DecoderSources.toDecoderSource(input, fetcher.options, true);
               if(source == null) {
                  // No direct decoder source: copy the whole stream into a direct buffer.
                  Closeable closeable = (Closeable)input.source();
                  ByteBuffer buffer;
                  try {
                     ByteSourceReader reader = (ByteSourceReader)closeable;
                     // This requests up to Long.MAX_VALUE bytes so the buffered size can serve as
                     // the stream length; e.g. a 5000-byte stream yields a 5000-byte direct
                     // buffer. The size is cast to int for allocateDirect.
                     reader.fill(Long.MAX_VALUE);
                     buffer = ByteBuffer.allocateDirect((int)reader.buffer().size);
                     while(!reader.buffer().exhausted()) {
                        reader.buffer().read(buffer);
                     }

                     ((Buffer)buffer).flip();
                  } catch (Throwable error) {
                     // On failure the stream is closed with the error kept, and the original error
                     // is rethrown.
                     CloseUtils.closeSuppressing(closeable, error);
                     throw error;
                  }

                  closeable.close();
                  source = ImageDecoder.createSource(buffer);
               }

               drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(fetcher, state, 0));
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  ExceptionUtil.closeFinally(input, error);
               }
            }

            ExceptionUtil.closeFinally(input, null);
            return drawable;
         }
         case 4: {
            ArtworkStoreViewModel viewModel = (ArtworkStoreViewModel)first;
            MutableState2 query = (MutableState2)second;
            // Both the view model's text state and the local query are reset to the empty string.
            viewModel.textState.update(null, "");
            query.setValue("");
            return unit;
         }
         case 5:
            ((CallbackHolder)first).callback = (Lambda0)second;
            return unit;
         case 6: {
            ShapeOutlineNode node = (ShapeOutlineNode)first;
            DrawingScope scope = (DrawingScope)second;
            // The outline is rebuilt from the scope's current size and layout direction and stored
            // on the node.
            node.outline = node.shape.createOutline(scope.context.size(), scope.getLayoutDirection(), scope);
            return unit;
         }
         case 7: {
            SnapshotState snapshot = (SnapshotState)first;
            MutableState2 state = (MutableState2)second;
            // The state is written only when the selection or the composition differs; e.g. a
            // snapshot with new text but the same selection and composition is not stored.
            if(!TextRanges.equal(snapshot.selection, ((SnapshotState)state.getValue()).selection) || !Checks.equal(snapshot.composition, ((SnapshotState)state.getValue()).composition)) {
               state.setValue(snapshot);
            }

            return unit;
         }
         case 8: {
            TextTransformChain chain = (TextTransformChain)first;
            StyledText fallback = (StyledText)second;
            // A null chain returns the fallback unchanged. An empty transform list keeps
            // chain.text. Otherwise each transform runs in list order on one shared scope, and the
            // scope's final text replaces it.
            if(chain != null) {
               StateList transforms = chain.transforms;
               boolean empty = transforms.isEmpty();
               StyledText text = chain.text;
               if(!empty) {
                  TextTransformScope scope = new TextTransformScope(text);
                  int size = transforms.size();
                  for(int i = 0; i < size; ++i) {
                     ((Lambda1)transforms.get(i)).invoke(scope);
                  }

                  text = scope.text;
               }

               chain.text = text;
               // The fallback is returned only when the resulting text is null.
               if(text != null) {
                  fallback = text;
               }
            }

            return fallback;
         }
         case 9:
            // TRUE is returned right after the launch call.
            CoroutineLauncher.launch((CoroutineScope2)first, null, new ResetJob((ResetState)second, null, 0), 3);
            return Boolean.TRUE;
         case 10: {
            BrandKitRepository repository = (BrandKitRepository)first;
            MutableState2 state = (MutableState2)second;
            // The current list is submitted first, and then the state is set to the empty list.
            repository.submit((List)state.getValue());
            state.setValue(result);
            return unit;
         }
         case 11: {
            BrushTipHandle tip = (BrushTipHandle)first;
            List paints = (List)second;
            BrushCoatNative coatNative = BrushCoatNative.a;
            long tipPointer = tip.getNativePointer();
            Object coat = null;
            // With no paints no coat is created: the error is reported and null is returned.
            if(!((Collection)paints).isEmpty()) {
               Iterable iterable = (Iterable)paints;
               ArrayList pointers = new ArrayList<>(ListUtils.sizeOrDefault(iterable, 10));
               for(PaintEntry paint : (Iterable<PaintEntry>)iterable) {
                  pointers.add(Long.valueOf(paint.getNativePointer()));
               }

               // The coat is created from the tip's native pointer plus the paints' native
               // pointers, in list order.
               coat = coatNative.create(tipPointer, CollectionUtils.toLongArray(pointers));
            } else {
               Logger5.reportError("BrushCoat.paintPreferences cannot be empty");
            }

            return coat;
         }
         case 12: {
            StoredItem item = (StoredItem)first;
            MutableState2 state = (MutableState2)second;
            state.setValue(CollectionUtils.plus((Iterable)(List)state.getValue(), item));
            return unit;
         }
         case 13: {
            StripDocument document = (StripDocument)first;
            EditorState editor = (EditorState)second;
            List pages = document.pages;
            int size = ((Collection)pages).size();
            ObservableValue selected = editor.selectedIndexState;
            int selectedIndex = ((Number)selected.getValue()).intValue();
            // A selected index outside 0 to size-1 falls back to the last page; e.g. with 4 pages,
            // -1 opens page 3. The selection is then reset to -1.
            editor.open(document.getPage(selectedIndex >= 0 && selectedIndex < size ? ((Number)selected.getValue()).intValue() : pages.size() - 1));
            editor.setSelectedIndex(-1);
            return unit;
         }
         case 14: {
            Integer index = (Integer)first;
            IndexCallbacks callbacks = (IndexCallbacks)second;
            // A null index skips the callback.
            if(index != null) {
               ((Lambda1)callbacks.onSelect).invoke(index);
            }

            return unit;
         }
         case 15:
            ((Lambda1)first).invoke((SelectionEvent)second);
            return unit;
         case 16: {
            Integer value = (Integer)first;
            FloatHolder scale = (FloatHolder)second;
            // A null value counts as 0, so the result is 0. Otherwise, e.g. 12 with a scale of 1.5
            // gives 18, with the product truncated toward zero by the int cast.
            float factor = value != null ? value.intValue() : 0;
            return (int)(scale.getFloatValue() * factor);
         }
         case 17:
            return ListUtils.listOf(new ValuePair((Layouter)first, (ClassRef)second));
         case 18: {
            ComposeRecorder recorder = ((RecorderOwner)first).recorder;
            // The scan checks each group of the recorder's slot table, first its node and then its
            // slots. A match is either second itself or a DispatchEvent whose value is second, and
            // the first hit ends both loops.
            NullableHashSet table = recorder.table;
            SlotPosition position = null;
            SlotReader reader = table.openReader();
            try {
               search:
               for(int group = 0; group < table.groupsSize; ++group) {
                  if(reader.isNode(group)) {
                     Object node = reader.node(group);
                     if(node == second || (node instanceof DispatchEvent ? ((DispatchEvent)node).value : null) == second) {
                        // A node match records the group with a null slot.
                        position = new SlotPosition(group, null);
                        break;
                     }
                  }

                  int[] groups = reader.groups;
                  int start = SlotTableMath.dataAnchor(groups, group);
                  int next = group + 1;
                  // The slot count is the int at index next*5+4, minus this group's anchor, and
                  // the last group runs to slotsSize instead; e.g. values 14 and 10 give 4 slots.
                  int count = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - start;
                  for(int slot = 0; slot < count; ++slot) {
                     Object value = reader.slotAt(group, slot);
                     if(value == second || (value instanceof DispatchEvent ? ((DispatchEvent)value).value : null) == second) {
                        position = new SlotPosition(group, slot);
                        break search;
                     }
                  }
               }
            } finally {
               // Each reader is closed in finally, even when a lookup throws.
               reader.close();
            }

            if(position != null) {
               SlotReader pathReader = table.openReader();
               ArrayList path;
               try {
                  path = ComposeHelpers.collectPath(pathReader, position.group, position.slot);
               } finally {
                  pathReader.close();
               }

               // When a match is found, the recorder's trace is followed by the path to it.
               // Otherwise the TraceResult carries the empty list.
               result = CollectionUtils.plusAll((Iterable)recorder.getTrace(), path);
            }

            return new TraceResult(result, recorder.sourceInfo);
         }
         case 19: {
            // The measure info produced by second is transformed by first and then packed into a
            // long.
            long packed = ColorConverter.toPacked(((Transformer)first).apply((MeasureInfo)((Lambda0)second).invoke()));
            return new PackedValue(packed);
         }
         case 20: {
            MenuEntry entry = (MenuEntry)first;
            MenuEvent event = (MenuEvent)second;
            entry.onEvent.invoke(event);
            return unit;
         }
         case 21:
            ((ContentState2)first).setEntry((Entry2)second, false);
            return unit;
         case 22: {
            StreamOpener opener = (StreamOpener)first;
            String location = (String)second;
            Object stream;
            try {
               // Locations starting with file: are parsed as URIs, those starting with / are used
               // as file paths, and all others are opened through the content resolver.
               if(StringPrefixKt.startsWith(location, "file:", false)) {
                  stream = new FileInputStream(new File(new URI(location)));
               } else if(StringPrefixKt.startsWith(location, "/", false)) {
                  stream = new FileInputStream(new File(location));
               } else {
                  stream = opener.context.getContentResolver().openInputStream(Uri.parse(location));
               }
            } catch (Throwable error) {
               // Any failure becomes an ErrorResult, so this case returns null instead of
               // throwing.
               stream = new ErrorResult(error);
            }

            return (InputStream)(!(stream instanceof ErrorResult) ? stream : null);
         }
         case 23: {
            EnumDescriptorCache cache = (EnumDescriptorCache)first;
            String serialName = (String)second;
            EnumTypeDescriptor descriptor = (EnumTypeDescriptor)cache.descriptor;
            // A cached descriptor is returned as is. Otherwise a new one is built from the serial
            // name, with one element per enum constant in values order.
            if(descriptor == null) {
               Enum[] values = (Enum[])cache.values;
               descriptor = new EnumTypeDescriptor(serialName, values.length);
               for(Enum value : values) {
                  descriptor.addElement(value.name(), false);
               }
            }

            return descriptor;
         }
         case 24:
            ((FeedbackManager)first).record(((FeedbackForm)second).content);
            return unit;
         case 25:
            ((Accumulator)first).value = ValueResolver.resolve((ResolveInput)second, DefaultResolveOptions.INSTANCE);
            return unit;
         case 26:
            return FontStoreScreenKt.B((FontViewModel)first, (BooleanState)second);
         case 27:
            ((Lambda1)first).invoke((PickedItem)second);
            return unit;
         case 28:
            ((Lambda1)first).invoke(((ToggleState)second).checked);
            return unit;
         default:
            return Hp.a((View)first, (Gp)second);
         }
      } catch (Throwable thrown) {
         // sneakyThrow's return type lets this be written as a throw, so the compiler sees the
         // branch end; every throwable, checked or not, is rethrown unchanged rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked exception pass the compiler, while at run time the
      // original object is thrown.
      throw (T)thrown;
   }
}
