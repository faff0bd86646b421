/*
 * Shows an add button followed by template thumbnails in a RecyclerView and reports taps to an
 * ItemListener. The constructor inserts a blank TemplateBean at index 0 of the caller's list, so
 * list index and adapter position match and templates start at 1. getItemViewType gives 0 for that
 * entry and 1 for the rest. onCreateViewHolder inflates child_artwork or child_template to match,
 * and onBindViewHolder either binds the add icon or sizes a TemplateThumb from the bean's ratio
 * type. A template tap stores its position in selectedPosition before the listener is told.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.grid.model.TemplateBean;

import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.InstaGridUtilsKtKt;
import com.welmero.instagrids.views.TemplateThumb;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateGridAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final Context context;
    /**
     * This is the caller's list object itself, not a copy, so the placeholder inserted by the
     * constructor is visible to the caller and shifts every existing entry up by one.
     */
    private final ArrayList<TemplateBean> items;
    private final TemplateGridAdapter.ItemListener listener;
    /**
     * Starts at 1, the first template after the add entry, and is changed only through
     * setSelectedPosition, which the template click handler calls.
     */
    private int selectedPosition;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * The base thumbnail size comes from the dpToPx helper as 25 by 45 dp, and the stroke width is
     * 12 dp; thumbHeight is the tallest a thumb gets, and onBindViewHolder derives shorter heights
     * from it.
     */
    private int thumbHeight;
    private int thumbWidth;
    private int strokeWidth;

    /**
     * A null argument fails at once with a NullPointerException from the Kotlin checks. Because
     * the constructor inserts into list, building two adapters on the same list adds two
     * placeholders.
     */
    public TemplateGridAdapter(Context context, ArrayList<TemplateBean> list, TemplateGridAdapter.ItemListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.listener = listener;
        this.selectedPosition = 1;
        // position 0 is the "add" entry
        list.add(0, new TemplateBean());
        this.thumbWidth = InstaGridUtilsKtKt.dpToPx(25);
        this.thumbHeight = InstaGridUtilsKtKt.dpToPx(45);
        this.strokeWidth = InstaGridUtilsKtKt.dpToPx(12);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        int thumbHeight;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Position 0 is bound as the add entry: a tinted icon and a click that calls onAddClick;
        // no TemplateBean data is read for it.
        if (position == 0) {
            ((AppCompatImageView) itemViewHolder.itemView.findViewById(ResourceIds.ivArtwork)).setImageResource(R.drawable.ic_add_circle_outline);
            ((AppCompatImageView) itemViewHolder.itemView.findViewById(ResourceIds.ivArtwork)).setColorFilter(ContextCompat.getColor(this.context, R.color.colorPrimary));
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A holder that is no longer tied to a position reports NO_POSITION, and
                    // clicks on it are dropped.
                    if (itemViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onAddClick();
                    }
                }
            });
        } else {
            Object item = items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "list[position]");
            TemplateBean templateBean = (TemplateBean) item;
            thumbHeight = this.thumbHeight;
            // Each known ratio type subtracts a fraction of the base height, and the result is
            // truncated to int. With a base of 90 px, type 1 gives 90 - 72 = 18, type 2 gives 90 -
            // 54.5 = 35, type 3 gives 90 - 36 = 54 and type 4 gives 90 - 19.4 = 70; any other type
            // keeps 90.
            int ratioType = templateBean.getRatioType();
            // the thumb is made shorter for each ratio type
            if (ratioType != 1) {
                if (ratioType != 2) {
                    if (ratioType != 3) {
                        if (ratioType == 4) {
                            double d = this.thumbHeight;
                            Double.isNaN(d);
                            Double.isNaN(d);
                            thumbHeight = (int) ((double) thumbHeight - d / 4.65);
                        }
                    } else {
                        double d = this.thumbHeight;
                        Double.isNaN(d);
                        Double.isNaN(d);
                        thumbHeight = (int) ((double) thumbHeight - d / 2.5);
                    }
                } else {
                    double d = this.thumbHeight;
                    Double.isNaN(d);
                    Double.isNaN(d);
                    thumbHeight = (int) ((double) thumbHeight - d / 1.65);
                }
            } else {
                double d = this.thumbHeight;
                Double.isNaN(d);
                Double.isNaN(d);
                thumbHeight = (int) ((double) thumbHeight - d / 1.25);
            }
            // The width is the same for every ratio and only the height varies; the thumb is
            // centered through the FrameLayout params.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.thumbWidth, thumbHeight);
            params.gravity = Gravity.CENTER;
            View tmp;
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            tmp = (TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb);
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView.ivTemplateThumb");
            tmp.setLayoutParams(params);
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setViewWidth(this.thumbWidth);
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setViewHeight(thumbHeight);
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setNumRows(5);
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setStrokeWidth(this.strokeWidth);
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setSelectedColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setNormalColor(ContextCompat.getColor(this.context, R.color.colorAccent));
            tmp = itemViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(tmp, "holder.itemView");
            ((TemplateThumb) tmp.findViewById(ResourceIds.ivTemplateThumb)).setTemplateBean(templateBean);
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the row if items shift. It counts the add entry, so the first
                    // template reports 1.
                    int adapterPosition = itemViewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        setSelectedPosition(adapterPosition);
                        listener.onTemplateSelected(adapterPosition);
                    }
                }
            });
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType 1 is what getItemViewType returns for every position except 0, so only the add
        // entry gets child_artwork.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_template, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_template, parent, false)");
            itemViewHolder = new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_artwork, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026d_artwork, parent, false)");
            itemViewHolder = new ItemViewHolder(view);
        }
        return itemViewHolder;
    }

    /**
     * Only stores the index; no notify method is called, so no row is rebound by this call.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        // The count includes the add placeholder, so a list of n templates yields n + 1 rows.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the add entry and 1 for every template row; onCreateViewHolder branches on
        // these two values.
        return position == 0 ? position : 1;
    }

    /**
     * Receives row taps. Positions passed to onTemplateSelected include the add entry at 0, so
     * subtract one to index the templates as they were before construction.
     */
    public interface ItemListener {
        public void onAddClick();

        public void onTemplateSelected(int position);
    }

}
