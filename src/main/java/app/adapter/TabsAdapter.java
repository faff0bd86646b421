package app.adapter;

import android.content.Context;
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

/**
 * Tool strip for one element type. It stays empty until populateItems is called.
 */
public final class TabsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
   private final ArrayList<TabItem> items;
   private final TabListener listener;
   private FrameLayout.LayoutParams itemLayoutParams;
   private Context context;
   private int selectedPosition;


   public interface TabListener {
      void onToolClick(EditTool menuItem, int items);
   }

   public TabsAdapter(Context context, TabListener listener) {
      this.context = context;
      this.items = new ArrayList();
      this.listener = listener;
      // WRAP_CONTENT width, MATCH_PARENT height, centered (17 is Gravity.CENTER). This single
      // instance is set on every item view, so changing it later affects all of them.
      this.itemLayoutParams = new FrameLayout.LayoutParams(-2, -1);
      FrameLayout.LayoutParams layoutParams = this.itemLayoutParams;
      layoutParams.gravity = 17;
   }

   /**
    * Rebinds both the previously selected tab and the new one. Before the first call
    * selectedPosition is 0, so tab 0 is refreshed on the first tap.
    */
   private final void updateSelection(int i) {
      int i2 = this.selectedPosition;
      this.selectedPosition = -1;
      notifyItemChanged(i2);
      this.selectedPosition = i;
      notifyItemChanged(i);
   }

   @Override public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
      View view = itemViewHolder.itemView;
      view.setLayoutParams(this.itemLayoutParams);
      View view2 = itemViewHolder.itemView;
      AppCompatImageView appCompatImageView = view2.findViewById(ResourceIds.ivTab);
      appCompatImageView.setAdjustViewBounds(true);
      // 4dp inset on all four sides of the tab icon.
      int dpToPx = InstaGridUtilsKtKt.dpToPx(4);
      View view3 = itemViewHolder.itemView;
      AppCompatImageView appCompatImageView2 = view3.findViewById(ResourceIds.ivTab);
      appCompatImageView2.setPadding(dpToPx, dpToPx, dpToPx,
              dpToPx);
      View view4 = itemViewHolder.itemView;
      AppCompatImageView appCompatImageView3 = view4.findViewById(ResourceIds.ivTab);
      ArrayList<TabItem> arrayList = this.items;
      TabItem menuLabel = arrayList.get(i);
      appCompatImageView3.setImageResource(menuLabel.getIconRes());
      View view5 = itemViewHolder.itemView;
      AppCompatTextView appCompatTextView = view5.findViewById(ResourceIds.tvTab);
      ArrayList<TabItem> arrayList2 = this.items;
      TabItem menuLabel2 = arrayList2.get(i);
      appCompatTextView.setText(menuLabel2.getTitle());
      View view6 = itemViewHolder.itemView;
      ((AppCompatTextView) view6.findViewById(ResourceIds.tvTab)).setTextColor(ContextCompat.getColor(this.context,
              R.color.black));
      itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // A -1 from getAdapterPosition() is ignored, so neither the selection nor the listener is touched in
            // that case.
            int position = itemViewHolder.getAdapterPosition();
            if (position != -1) {
               updateSelection(position);
               TabListener listener = TabsAdapter.this.listener;
               ArrayList<TabItem> items = TabsAdapter.this.items;
               TabItem menu = items.get(i);
               listener.onToolClick(menu.getTab(), i);
            }

         }
      });

   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View inflate = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.child_tabs, viewGroup, false);
      return new ItemViewHolder(inflate);
   }

   /**
    * Replaces the tabs for the given type. The list is cleared first, so null or any type other
    * than STICKER and TEXT leaves the strip empty, and notifyDataSetChanged runs in every case.
    */
   public final void populateItems(ElementType elementType) {
      ArrayList<TabItem> arrayList = this.items;
      arrayList.clear();
      if (elementType != null) {
         switch (elementType) {
            case STICKER:

               this.items.add(new TabItem(EditTool.SC_ADD,
                       R.drawable.ic_sub_menu_add_artwork, context
                       .getString(R.string.add_artwork)));
               this.items.add(new TabItem(EditTool.S_LOGO, R.drawable.ic_sub_menu_logo, context
                       .getString(R.string.add_image)));
               // The sticker and text color tabs share the ic_text_color icon but send different
               // tools, S_COLOR here and T_COLOR for text.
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
      // Refreshes the whole list because one call can change the row count, for example from 3
      // sticker tabs to 5 text tabs or to 0.
      notifyDataSetChanged();

   }

   @Override
   public int getItemCount() {
      ArrayList<TabItem> arrayList = this.items;
      return arrayList.size();
   }

}
