/*
 * Supplies the tool tabs for the element being edited: populateItems replaces the list with the
 * tools for a STICKER or TEXT element and refreshes the whole RecyclerView, so nothing is shown
 * until it has been called. Each bound tab gets the shared centered layout params, an icon and a
 * black title. A tap moves the selection by notifying the old and new rows and then reports the
 * tab's EditTool and index to the TabListener.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.AppUtils.EditTool;
import com.welmero.instagrids.utils.AppUtils.ElementType;
import com.welmero.instagrids.utils.InstaGridUtilsKtKt;

import java.util.ArrayList;

import app.ids.ResourceIds;
import app.grid.model.TabItem;

public final class TabsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
   /**
    * Empty until populateItems runs, and emptied again by it on each call.
    */
   private final ArrayList<TabItem> items;
   private final TabListener listener;
   private FrameLayout.LayoutParams itemLayoutParams;
   private Context context;
   /**
    * Starts at 0 and is not reset by populateItems, so after the list is replaced it may still
    * hold an index from the previous set.
    */
   private int selectedPosition;


   public interface TabListener {
      void onToolClick(EditTool menuItem, int position);
   }

   public TabsAdapter(Context context, TabListener listener) {
      this.context = context;
      this.items = new ArrayList();
      this.listener = listener;
      // This single instance is set on every item view, so changing it later affects all of them.
      this.itemLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
              FrameLayout.LayoutParams.MATCH_PARENT);
      this.itemLayoutParams.gravity = Gravity.CENTER;
   }

   /**
    * Refreshes the old selection, then the new one; with tab 1 selected, a tap on tab 3 rebinds
    * tabs 1 and 3.
    */
   private final void updateSelection(int position) {
      int previousPosition = this.selectedPosition;
      this.selectedPosition = -1;
      notifyItemChanged(previousPosition);
      this.selectedPosition = position;
      notifyItemChanged(position);
   }

   @Override public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
      // Applied on each bind so a recycled view gets the same width, height and gravity as a newly
      // inflated one.
      itemViewHolder.itemView.setLayoutParams(this.itemLayoutParams);
      AppCompatImageView tabIcon = itemViewHolder.itemView.findViewById(ResourceIds.ivTab);
      tabIcon.setAdjustViewBounds(true);
      int padding = InstaGridUtilsKtKt.dpToPx(4);
      tabIcon.setPadding(padding, padding, padding, padding);
      tabIcon.setImageResource(this.items.get(position).getIconRes());
      AppCompatTextView tabTitle = itemViewHolder.itemView.findViewById(ResourceIds.tvTab);
      tabTitle.setText(this.items.get(position).getTitle());
      // The title colour is set on each bind and does not depend on selectedPosition, so a
      // selected tab looks the same as the others.
      tabTitle.setTextColor(ContextCompat.getColor(this.context, R.color.black));
      itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // A -1 from getAdapterPosition() is ignored, so neither the selection nor the listener is touched in
            // that case.
            int adapterPosition = itemViewHolder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
               updateSelection(adapterPosition);
               // The tool and index come from the bind-time position; they match the adapter
               // position because populateItems rebinds every row through notifyDataSetChanged
               // whenever the list changes.
               listener.onToolClick(items.get(position).getTab(), position);
            }

         }
      });

   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View inflate = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.child_tabs, viewGroup, false);
      return new ItemViewHolder(inflate);
   }

   public final void populateItems(ElementType elementType) {
      // Clearing first keeps repeated calls from stacking tabs; a null or any other element type
      // leaves the list empty.
      this.items.clear();
      if (elementType != null) {
         switch (elementType) {
            case STICKER:

               // STICKER yields three tabs and TEXT five; the two colour tools share the
               // ic_text_color icon and the color string but report different EditTool values.
               this.items.add(new TabItem(EditTool.SC_ADD,
                       R.drawable.ic_sub_menu_add_artwork, context
                       .getString(R.string.add_artwork)));
               this.items.add(new TabItem(EditTool.S_LOGO, R.drawable.ic_sub_menu_logo, context
                       .getString(R.string.add_image)));
               this.items.add(new TabItem(EditTool.S_COLOR, R.drawable.ic_text_color,
                       context.getString(R.string.color)));
               break;
            case TEXT:

               this.items.add(new TabItem(EditTool.T_ADD, R.drawable.ic_add_text, context.getString(
                       R.string.add_text)));
               this.items.add(new TabItem(EditTool.T_FONT, R.drawable.ic_fonts, context.getString(
                       R.string.font)));
               this.items.add(new TabItem(EditTool.T_COLOR, R.drawable.ic_text_color, context
                       .getString(R.string.color)));
               this.items.add(new TabItem(EditTool.T_STROKE, R.drawable.ic_stroke, context
                       .getString(R.string.stroke)));
               this.items.add(new TabItem(EditTool.T_PROPERTY, R.drawable.ic_alignment, context
                       .getString(R.string.property)));
               break;
            default:
               break;
         }

      }
      // Runs even when the list ends up empty, so tabs from a previous element type are removed
      // from the screen.
      notifyDataSetChanged();

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

}
