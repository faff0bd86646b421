/*
 * One-argument function whose behavior is picked by a variant index fixed at construction, across
 * thirty branches of unrelated conversions and side effects. These include casts and projections,
 * listener state dispatch, absolute file paths, a view-tree owner lookup, text capitalization, a
 * numeric scaling, and delegation to Ej helpers. Each branch casts its argument to the type it
 * expects, so a wrong argument type throws ClassCastException. Several branches only cast the
 * argument and return Unit.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.inmobi.media.E6;
import com.inmobi.media.Ej;
import com.inmobi.media.Mj;
import com.welmero.instagrids.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class MiscFunctionDispatcher implements Function1 {
   public final int variant;

   public MiscFunctionDispatcher(int variant) {
      this.variant = variant;
   }

   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            // Returns the argument as a Long, failing on any other type.
            return (Long)value;
         case 1:
            // Copies the items of a Canvas2 into a list.
            return CollectionUtils.toList((Iterable)((Canvas2)value).items);
         case 2:
            Listener listener = (Listener)value;
            return Unit.INSTANCE;
         case 3:
            ub7 element = (ub7)value;
            element.getClass();
            ModifierNodeImpl node = (ModifierNodeImpl)element;
            // Clears the node's update flag and invalidates it, and the branch then returns false.
            node.needsUpdate = false;
            NodeInvalidator.invalidate(node);
            return false;
         case 4:
            // Variants 4 and 5 dispatch state 1 and state 0 to the listener.
            ListenerUtils.dispatchState((Listener)value, 1);
            return Unit.INSTANCE;
         case 5:
            ListenerUtils.dispatchState((Listener)value, 0);
            return Unit.INSTANCE;
         case 6:
            File file = (File)value;
            file.getClass();
            String absolutePath = file.getAbsolutePath();
            absolutePath.getClass();
            return absolutePath;
         case 7:
            qz4 consumer = (qz4)value;
            StyleKey2 viewLocal = ViewTreeLocals.localView;
            consumer.getClass();
            // The view comes from the consumer's localView value, and the walk below starts there.
            View view = ((ViewRef)ListUtils2.get(consumer, viewLocal)).view;

            // Walk up the view tree until a view model store owner tag is found
            Object owner = null;
            while (view != null) {
               Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
               if (tag != null) {
                  owner = tag;
                  break;
               }

               ViewParent parent = PacketParserBase.getParent(view);
               if (parent instanceof View) {
                  view = (View)parent;
               } else {
                  view = null;
               }
            }

            // Null when no view up to the root carries the tag.
            return owner;
         case 8:
            c15 target = (c15)value;
            return Unit.INSTANCE;
         case 9:
            IncrementScope scope = (IncrementScope)value;
            Object scopeImpl;
            if (scope instanceof ScopeImpl) {
               scopeImpl = (ScopeImpl)scope;
            } else {
               scopeImpl = null;
            }

            return scopeImpl;
         case 10:
            Item2 item = (Item2)value;
            item.getClass();
            return item.content;
         case 11:
            ((c15)value).getClass();
            return Unit.INSTANCE;
         case 12:
            DrawScope2 drawScope = (DrawScope2)value;
            drawScope.getClass();
            // Draws grid lines across the whole draw area, passing 10.0 and the same
            // origin-to-size rectangle for both bounds.
            ComposeHelpers.drawGridLines(drawScope, RectFactory.create(0L, drawScope.getSize()), 10.0F, RectFactory.create(0L, drawScope.getSize()));
            return Unit.INSTANCE;
         case 13:
            List savedList = (List)value;
            Object defaultSpec = hj1.J;
            // Restores an hj1 from a saved list, where index 0 must hold an Integer and index 1 a
            // Float. The whole list also goes into a SpecProvider, and a list shorter than two
            // throws.
            Object firstEntry = savedList.get(0);
            firstEntry.getClass();
            int intValue = ((Integer)firstEntry).intValue();
            Object secondEntry = savedList.get(1);
            secondEntry.getClass();
            float floatValue = ((Float)secondEntry).floatValue();
            return new hj1(floatValue, new SpecProvider(1, savedList), intValue);
         case 14:
            ListenerUtils.dispatchReset((Listener)value);
            return Unit.INSTANCE;
         case 15:
            nn4 offset = (nn4)value;
            return Unit.INSTANCE;
         case 16:
            PointerInput input = (PointerInput)value;
            // Returns true for any pointer input.
            return true;
         case 17:
            return E6.a(((Number)value).intValue());
         case 18:
            ((Number)value).intValue();
            return Unit.INSTANCE;
         case 19:
            // Multiplies by 1000000 in long arithmetic before dividing by 60, so 120 yields
            // 2000000 and the fraction is not cut early.
            return Long.valueOf((long)1000000 * ((Number)value).longValue() / (long)60);
         case 20:
            // Lower-cases the text and capitalizes its first character
            String text = (String)value;
            text.getClass();
            Locale rootLocale = Locale.ROOT;
            // Locale.ROOT keeps the casing independent of the device locale.
            text = text.toLowerCase(rootLocale);
            text.getClass();
            if (text.length() > 0) {
               StringBuilder titleBuilder = new StringBuilder();
               char firstChar = text.charAt(0);
               String head = String.valueOf(firstChar);
               head.getClass();
               head = head.toUpperCase(rootLocale);
               head.getClass();
               // If upper-casing the first character gives several characters, only the first
               // stays upper case and the rest are lowered, except for one excluded code. A
               // single-character result is replaced by the title-case form, so "hELLO" becomes
               // "hello" and then "Hello".
               if (head.length() > 1) {
                  if (firstChar != 329) {
                     char headFirst = head.charAt(0);
                     String headRest = head.substring(1).toLowerCase(rootLocale);
                     headRest.getClass();
                     head = headFirst + headRest;
                  }
               } else {
                  head = String.valueOf(Character.toTitleCase(firstChar));
               }

               return titleBuilder.append(head).append(text.substring(1)).toString();
            }

            // Empty text is returned unchanged.
            return text;
         case 21:
            return Ej.a((JSONObject)value);
         case 22:
            return Ej.c((Mj)value);
         case 23:
            return Ej.b((Mj)value);
         case 24:
            return Ej.a((Mj)value);
         case 25:
            c15 otherTarget = (c15)value;
            return Unit.INSTANCE;
         case 26:
            c15 lastTarget = (c15)value;
            return Unit.INSTANCE;
         case 27:
            File outputFile = (File)value;
            outputFile.getClass();
            // Like variant 6, this returns the file's absolute path.
            Object outputPath = outputFile.getAbsolutePath();
            outputPath.getClass();
            return outputPath;
         case 28:
            ((Number)value).longValue();
            return Unit.INSTANCE;
         default:
            Listener defaultListener = (Listener)value;
            defaultListener.getClass();
            // Any variant above 28 dispatches Unit to the listener under EventKeys.DEFAULT_KEY.
            Property[] handlers = ListenerUtils.handlers;
            defaultListener.dispatch(EventKeys.DEFAULT_KEY, Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
