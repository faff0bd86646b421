/*
 * Shows a fixed settings menu in a RecyclerView: the constructor fills ten rows, three of them
 * section headers, and onBindViewHolder styles each row's MaterialButton as either a header or a
 * tappable entry. Tapping an entry first moves the selection by notifying the old and new rows,
 * then reports the row's MenuItem2 type and index to the SettingsListener. The list never changes
 * after construction, so positions stay stable for the adapter's lifetime.
 */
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

public final class SettingsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
   /**
    * Built once in the constructor in display order; header rows use MenuItem2.NONE and icon 0.
    */
   private final ArrayList<ArtworkItem> items;
   private final SettingsListener listener;
   private Context context;
   /**
    * Starts at 0 and is written only by updateSelection; onBindViewHolder does not read it.
    */
   private int selectedPosition;

   public interface SettingsListener {
      void onItemClick(MenuItem2 menuItem, int position);
   }

   public SettingsAdapter(Context context, SettingsListener listener) {
      this.context = context;

      // Rows added with a 0 icon must report isHeader() true, since the entry branch of
      // onBindViewHolder passes the icon to ContextCompat.getDrawable.
      this.items = new ArrayList();
      this.listener = listener;
      this.items.add(new ArtworkItem(MenuItem2.NONE, 0,
              context.getString(R.string.txt_purchase), true));
      this.items.add(new ArtworkItem(MenuItem2.PURCHASE, R.drawable.ic_artwork_icon,
              context.getString(R.string.txt_join_pro), false));
      this.items.add(new ArtworkItem(MenuItem2.RESTORE, R.drawable.ic_restore,
              context.getString(R.string.txt_restore), false));
      this.items.add(new ArtworkItem(MenuItem2.NONE, 0,
              context.getString(R.string.feedback_suggestion), true));
      this.items.add(new ArtworkItem(MenuItem2.FEEDBACK, R.drawable.ic_setting_feedback,
              context.getString(R.string.feedback_idea), false));
      this.items.add(new ArtworkItem(MenuItem2.RATEUS, R.drawable.ic_setting_rate,
              context.getString(R.string.rate_us), false));
      this.items.add(new ArtworkItem(MenuItem2.OURAPPS, R.drawable.ic_setting_playstore,
              context.getString(R.string.our_apps), false));
      this.items.add(new ArtworkItem(MenuItem2.PRIVACY, R.drawable.ic_setting_privacy,
              context.getString(R.string.privacy_policy), false));
      this.items.add(new ArtworkItem(MenuItem2.NONE, 0,
              context.getString(R.string.social), true));
      this.items.add(new ArtworkItem(MenuItem2.INSTAGRAM, R.drawable.ic_setting_instagram,
              context.getString(R.string.follow_us_on_instagram), false));

   }

   /**
    * Notifies the previously selected row and then the new one so both rebind; for example, a
    * selection of 4 followed by a tap on row 6 refreshes rows 4 and 6, and tapping the same row
    * notifies it twice.
    */
   private final void updateSelection(int position) {
      int previousPosition = this.selectedPosition;
      this.selectedPosition = -1;
      notifyItemChanged(previousPosition);
      this.selectedPosition = position;
      notifyItemChanged(position);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
      // Each branch sets the icon, padding and background tint, because a recycled view may still
      // carry the styling of the other kind of row.
      MaterialButton button = itemViewHolder.itemView.findViewById(ResourceIds.buttonItem);
      // Header rows have no icon and no click listener
      if (!this.items.get(position).isHeader()) {
         button.setIcon(ContextCompat.getDrawable(this.context, this.items.get(position).getIconRes()));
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
         button.setIcon(null);
         // Headers sit 16dp further left than entries and get 24dp top padding to separate
         // sections.
         button
                 .setPadding(InstaGridUtilsKtKt.dpToPx(16),
                         InstaGridUtilsKtKt.dpToPx(24),
                         0,
                         InstaGridUtilsKtKt.dpToPx(16));
      }
      button.setText(this.items.get(position).getItemName());
      if (!this.items.get(position).isHeader()) {
         itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // A -1 from getAdapterPosition() is ignored, so neither the selection nor the listener is touched in
               // that case.
               int adapterPosition = itemViewHolder.getAdapterPosition();
               if (adapterPosition != RecyclerView.NO_POSITION) {
                  SettingsAdapter.this.updateSelection(adapterPosition);
                  // The item and index passed on come from the position captured at bind time,
                  // while the selection uses the current adapter position; the two agree here
                  // because the list is never modified.
                  SettingsAdapter.this.listener.onItemClick(SettingsAdapter.this.items.get(position).getType(),
                          position);
               }
            }
         });
      } else {
         // Clearing the listener and clickability matters for recycled views, since
         // setOnClickListener on an entry row also made the view clickable.
         itemViewHolder.itemView.setOnClickListener(null);
         itemViewHolder.itemView.setClickable(false);
      }

   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      View inflate = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.child_setting, viewGroup, false);
      return new ItemViewHolder(inflate);
   }

   @Override
   public int getItemCount() {
      // Always ten, the rows added in the constructor.
      return this.items.size();
   }
}
