/*
 * Shows TemplateData cards plus an optional trailing loading row, which is stored as a null entry.
 * getItemViewType gives the loading row type 0 and real items type 1. Each card's shape view gets
 * an aspect ratio chosen by ratioType, and its image path, the view and the options built in the
 * constructor are passed to i.f.a.b.d.j().e. A card is locked when its pro status is 1 and the
 * unlocked flag is false; locked cards show a pro badge and send taps to onProClick, while all
 * others go to onTemplateClick. setItems replaces the list wholesale, while updateItems dispatches
 * computed changes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.grid.core.network.data.TemplateData;
import com.google.android.material.card.MaterialCardView;
import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.InstaGridUtils;
import com.welmero.instagrids.utils.PurchasePreferences;

import java.util.ArrayList;

/**
 * [TemplateAdapter] displays list of [TemplateData] items
 * Each item represents a card view item for template shape
 */
public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for every non-null entry.
     */
    private final int templateViewType = 1;
    /**
     * Used for the null loading entry. onCreateViewHolder builds a ProcessViewHolder for this
     * value and for any value other than templateViewType.
     */
    private final int processViewType = 0;
    /**
     * Starts at 3. setRatioType sends no notification, so a new value affects only rows bound
     * afterwards.
     */
    private int ratioType;
    /**
     * One ConstraintSet is reused for every row. clone overwrites its contents from each row's
     * layout before the change, so nothing carries over between rows.
     */
    private final ConstraintSet constraintSet = new ConstraintSet();
    private ArrayList<TemplateData> items;
    private TemplateActionListener listener;
    private boolean unlocked;
    private i.f.a.b.c displayOptions;
    private final Context context;

    public TemplateAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.items = new ArrayList<>();
        this.ratioType = 3;
        i.f.a.b.d.j();
        // The purchase is checked only here at construction, so a later purchase must be reported
        // through setUnlocked.
        this.unlocked = PurchasePreferences.INSTANCE.checkPurchase(
                context,
                "sku_unlock_all_stickers"
        );

        i.f.a.b.c.b options = new i.f.a.b.c.b();
        options.A(true);
        options.v(true);
        options.w(true);
        options.t(Bitmap.Config.RGB_565);
        displayOptions = options.u();
        int[] screenSize = InstaGridUtils.getScreenSize();

        int width = screenSize[0];
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public int getTemplateViewType() {
        return templateViewType;
    }

    public int getProcessViewType() {
        return processViewType;
    }

    public void showLoading() {

        // The append is posted to a Handler on the calling thread, so it runs on a later pass of
        // that thread's message loop rather than inside this call. The calling thread must have a
        // Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // a null entry is shown as the loading row
                items.add(null);
                notifyItemInserted(items.size() - 1);
            }
        });
    }

    public void removeLoading() {

        // Removes the last entry without checking that it is the null loading entry, and does
        // nothing on an empty list. After removal the size equals the old last index: with 5
        // entries, index 4 is removed and position 4 is notified.
        if (items.size() != 0) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }

    public void setItems(ArrayList<TemplateData> list) {
        items.clear();
        notifyItemRangeRemoved(0, getItemCount());
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItems(ArrayList<TemplateData> list) {
        // The diff is computed while items still holds the old entries; clearing first would make
        // every new row look inserted. Neither list may contain the null loading entry, because
        // the callback reads image paths.
        TemplateDiffCallback diffCallback = new TemplateDiffCallback(items, list);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        items.clear();
        items.addAll(list);
        // Dispatch comes after the swap, so rows rebound by these updates read the new entries.
        diffResult.dispatchUpdatesTo(this);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getRatioType() {
        return ratioType;
    }

    public void setRatioType(int ratioType) {
        this.ratioType = ratioType;
    }

    public TemplateActionListener getListener() {
        return listener;
    }

    public void setListener(TemplateActionListener listener) {
        this.listener = listener;
    }

    /**
     * Taps read this flag at click time and follow a new value at once. Badges already drawn stay
     * as they are until their row is rebound, since no notification is sent.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null
                ? processViewType
                : templateViewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // On API level 19 and below the card has no elevation and no corner radius. Newer
            // versions get a 5 dp radius.
            if (Build.VERSION.SDK_INT <= 19) {
                ((MaterialCardView) holder.itemView.findViewById(ResourceIds.cardViewTemplate)).setCardElevation(0f);
                ((MaterialCardView) holder.itemView.findViewById(ResourceIds.cardViewTemplate)).setMaxCardElevation(0f);
                ((MaterialCardView) holder.itemView.findViewById(ResourceIds.cardViewTemplate)).setRadius(0f);
            } else {
                ((MaterialCardView) holder.itemView.findViewById(ResourceIds.cardViewTemplate))
                        .setRadius(InstaGridUtils.dpToPx(5));
            }


            // ratio types 1, 2 and 3 give 3:1, 3:2 and 3:3
            String format = "%d:%d";
            // 3:3 is the starting value, so ratio types outside 1 to 3 also end up as 3:3.
            String finalRatio = String.format(format, 3, 3);
            switch (ratioType) {
                case 1:
                    finalRatio = String.format(format, 3, 1);
                    break;
                case 2:
                    finalRatio = String.format(format, 3, 2);
                    break;
                case 3:
                    finalRatio = String.format(format, 3, 3);
                    break;
            }


            // Copies the layout's current constraints, replaces only the shape's ratio, then
            // writes them back, so other constraints from the layout file stay in place. For
            // example, ratioType 2 gives ivShape a ratio of "3:2".
            constraintSet.clone((ConstraintLayout) holder.itemView.findViewById(ResourceIds.layoutGridTemplate));
            constraintSet.setDimensionRatio(
                    ((AppCompatImageView) holder.itemView.findViewById(ResourceIds.ivShape)).getId(), finalRatio);
            constraintSet.applyTo((ConstraintLayout) holder.itemView.findViewById(ResourceIds.layoutGridTemplate));
            // Captured so the callback below reads this row's pro status from the item bound here,
            // not from a later lookup by position.
            final TemplateData boundItem = items.get(position);
            i.f.a.b.d.j().e(
                    items.get(position).getImagePath(),
                    (AppCompatImageView) holder.itemView.findViewById(ResourceIds.ivShape),
                    displayOptions,
                    new i.f.a.b.o.c() {
                        @Override
                        public void b(String imageUri, View view, Bitmap loadedImage) {
                            super.b(imageUri, view, loadedImage);
                            // The badge shows only for a pro status of exactly 1 while the
                            // unlocked flag is false. A null status hides it.
                            Integer proStatus = boundItem.getProStatus();
                            ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.buttonPro)).setVisibility(
                                    proStatus != null && proStatus == 1 && !isUnlocked() ? View.VISIBLE : View.GONE);
                        }
                    });
            ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.buttonPro)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A listener must be set through setListener before any tap, since
                            // getListener() is used without a null check.
                            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                getListener().onProClick();
                            }
                        }
                    });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // A locked pro item sends the tap to onProClick and returns before
                        // onTemplateClick. Once unlocked, every item reaches onTemplateClick.
                        if (!isUnlocked()) {
                            Integer proStatus = items.get(holder.getAdapterPosition()).getProStatus();
                            if (proStatus != null && proStatus == 1) {
                                getListener().onProClick();
                                return;
                            }
                        }
                        // The item and position are read at tap time through getAdapterPosition,
                        // so they reflect moves made since binding.
                        getListener().onTemplateClick(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                }
            });

        } else {
            ((ProgressBar) holder.itemView.findViewById(ResourceIds.progressBar1)).getIndeterminateDrawable()
                    .setColorFilter(
                            ContextCompat.getColor(
                                    context,
                                    R.color.colorAccent
                            ), PorterDuff.Mode.SRC_IN
                    );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == templateViewType) {
            return new ItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.child_template_view,
                            parent,
                            false
                    )
            );
        }
        return new ProcessViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.child_template_process,
                        parent,
                        false
                )
        );

    }

    /**
     * [ProcessViewHolder] shows loading while fetching template items from server
     */
    public static final class ProcessViewHolder extends RecyclerView.ViewHolder {
        public ProcessViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * [TemplateActionListener] callbacks to notify about interactions
     */
    public interface TemplateActionListener {
        void onProClick();

        void onTemplateClick(TemplateData data, int position);
    }
}
