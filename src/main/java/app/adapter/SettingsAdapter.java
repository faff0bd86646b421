package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.AppUtils.MenuItem2;
import com.welmero.instagrids.utils.InstaGridUtilsKtKt;

import java.util.ArrayList;

import app.ids.ResourceIds;
import app.grid.model.ArtworkItem;

/**
 * Fixed settings menu. Section header rows and tappable action rows share one layout and are told
 * apart in onBindViewHolder.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
   private final ArrayList<ArtworkItem> items;
   private final SettingsListener listener;
   private Context context;
   private int selectedPosition;

   public interface SettingsListener {
      /**
       * Receives the row's menu type and its index in the list built by the constructor.
       */
      void onItemClick(MenuItem2 menuItem, int position);
   }

   public SettingsAdapter(Context context, SettingsListener listener) {
      this.context = context;

      this.items = new ArrayList();
      this.listener = listener;
      // The add order below is the display order and the index passed to onItemClick, so inserting
      // a row shifts the index of every later row. Header rows pass MenuItem2.NONE, an icon of 0
      // and true.
      MenuItem2 menuItem = MenuItem2.NONE;
      String string = context.getString(R.string.txt_purchase);
      this.items.add(new ArtworkItem(menuItem, 0,
              string,
              true));
      MenuItem2 menuItem2 = MenuItem2.PURCHASE;
      String string2 = context.getString(R.string.txt_join_pro);
      this.items.add(new ArtworkItem(menuItem2, R.drawable.ic_artwork_icon,
              string2, false));
      MenuItem2 menuItem3 = MenuItem2.RESTORE;
      String string3 = context.getString(R.string.txt_restore);
      this.items.add(new ArtworkItem(menuItem3, R.drawable.ic_restore,
              string3, false));
      MenuItem2 menuItem4 = MenuItem2.NONE;
      String string4 = context.getString(R.string.feedback_suggestion);
      this.items.add(new ArtworkItem(menuItem4, 0,
              string4, true));
      MenuItem2 menuItem5 = MenuItem2.FEEDBACK;
      String string5 = context.getString(R.string.feedback_idea);
      this.items.add(new ArtworkItem(menuItem5, R.drawable.ic_setting_feedback,
              string5, false));
      MenuItem2 menuItem6 = MenuItem2.RATEUS;
      String string6 = context.getString(R.string.rate_us);
      this.items.add(new ArtworkItem(menuItem6, R.drawable.ic_setting_rate,
              string6, false));
      MenuItem2 menuItem7 = MenuItem2.OURAPPS;
      String string7 = context.getString(R.string.our_apps);
      this.items.add(new ArtworkItem(menuItem7, R.drawable.ic_setting_playstore,
              string7, false));
      MenuItem2 menuItem8 = MenuItem2.PRIVACY;
      String string8 = context.getString(R.string.privacy_policy);
      this.items.add(new ArtworkItem(menuItem8, R.drawable.ic_setting_privacy,
              string8, false));
      MenuItem2 menuItem9 = MenuItem2.NONE;
      String string9 = context.getString(R.string.social);
      this.items.add(new ArtworkItem(menuItem9, 0,
              string9, true));
      MenuItem2 menuItem10 = MenuItem2.INSTAGRAM;
      String string10 = context.getString(R.string.follow_us_on_instagram);
      this.items.add(new ArtworkItem(menuItem10, R.drawable.ic_setting_instagram,
              string10, false));

   }

   /**
    * Rebinds both the previously selected row and the new one. Before the first call
    * selectedPosition is 0, so row 0 is refreshed on the first tap.
    */
   private final void updateSelection(int position) {
      int previousPosition = this.selectedPosition;
      this.selectedPosition = -1;
      notifyItemChanged(previousPosition);
      this.selectedPosition = position;
      notifyItemChanged(position);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
      MaterialButton button = itemViewHolder.itemView.findViewById(ResourceIds.buttonItem);
      // Header rows have no icon and no click listener
      if (!this.items.get(i).isHeader()) {
         // The icon, padding and background tint are set in both branches because a recycled view
         // may last have shown the other kind of row.
         button.setIcon(ContextCompat.getDrawable(this.context, this.items.get(i).getIconRes()));
         button.setIconTint(ContextCompat.getColorStateList(this.context, R.color.colorPrimary));
         button.setIconPadding(InstaGridUtilsKtKt.dpToPx(16));
         button.setPadding(InstaGridUtilsKtKt.dpToPx(32),
                 InstaGridUtilsKtKt.dpToPx(16),
                 0,
                 InstaGridUtilsKtKt.dpToPx(16));
         button.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.white));
      } else {
         button.setBackgroundTintList(
                 ContextCompat.getColorStateList(this.context, R.color.colorSecondry));
         // Clears any icon left over from an action row this view showed before.
         button.setIcon(null);
         button
                 .setPadding(InstaGridUtilsKtKt.dpToPx(16),
                         InstaGridUtilsKtKt.dpToPx(24),
                         0,
                         InstaGridUtilsKtKt.dpToPx(16));
      }
      button.setText(this.items.get(i).getItemName());
      if (!this.items.get(i).isHeader()) {
         itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // A -1 from getAdapterPosition() is ignored, so neither the selection nor the listener is touched in
               // that case.
               int j = itemViewHolder.getAdapterPosition();
               if (j != -1) {
                  SettingsAdapter.this.updateSelection(j);
                  SettingsAdapter.this.listener.onItemClick(SettingsAdapter.this.items.get(i).getType(),
                          i);
               }
            }
         });
      } else {
         itemViewHolder.itemView.setOnClickListener(null);
         itemViewHolder.itemView.setClickable(false);
      }

   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Inflated with attachToRoot false because RecyclerView attaches the view itself.
      View inflate = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.child_setting, viewGroup, false);
      return new ItemViewHolder(inflate);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
