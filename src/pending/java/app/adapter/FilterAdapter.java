/*
 * Shows a strip of colour filter presets, each drawn over one shared preview bitmap with a
 * ColorFilter built from a comma-separated preset string. Entry 0 is an empty string and is shown
 * as the original image with no filter. The selected row gets a 2 dp card stroke. A tap updates
 * the selection and passes the position and the preset string to the listener. The preview bitmap
 * only appears on rows bound after setPreviewBitmap is called.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.InstaGridUtilsKt;
import com.welmero.instagrids.utils.ColorFilterBuilder;
import com.welmero.instagrids.view.Interpolation;

import java.util.List;

import kotlin.text.StringsKt;

public final class FilterAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final Context context;

    /**
     * Index 0 is the empty "original" entry. Every later entry must hold at least ten
     * comma-separated numbers, because bind reads them by index up to 9.
     */
    private final List<String> filters;

    private Bitmap previewBitmap;
    /**
     * The int default of 0 means the original entry is highlighted until something else is
     * selected.
     */
    private int selectedPosition;
    private int itemSize;

    private final FilterListener listener;

    public FilterAdapter(Context context, int itemSize, final FilterListener listener) {
        super();
        filters = m.u.m_2.j(new String[]{
                "", "50,50,56,50,37,43,5,-18944,50,50",
                "50,50,50,55,50,51,5,-10240,50,50", "43,58,60,50,42,51,17,-10240,50,50",
                "42,56,50,50,61,51,0,-10240,50,50", "43,58,59,50,46,51,1,-10240,50,50",
                "50,50,0,50,58,37,31,-25344,50,50", "50,50,0,50,66,293,0,-2031361,50,50",
                "41,56,0,50,62,217,0,-16752129,50,100", "41,56,0,50,50,217,0,-16752129,50,100",
                "71,50,0,33,50,217,0,-16752129,50,100", "20,71,0,57,50,217,0,-16752129,50,100",
                "64,54,0,57,50,51,0,-10240,50,0", "29,60,0,54,50,50,0,0,50,50",
                "46,50,54,50,54,326,8,-65392,50,50", "50,55,57,50,62,146,26,-16711826,30,50",
                "60,50,57,54,50,152,0,-16711801,50,50", "54,50,41,50,63,14,6,-50432,50,50",
                "50,50,50,50,35,51,33,-10240,50,50", "32,65,32,50,28,51,33,-10240,50,50",
                "32,67,50,50,35,51,33,-10240,50,50", "32,67,18,50,35,51,33,-10240,30,50",
                "41,50,50,50,66,346,0,-65477,36,50", "50,50,59,50,35,51,33,-10240,30,50",
                "50,50,50,50,50,51,14,-10240,50,50", "41,50,58,50,43,45,0,-16640,45,50",
                "37,55,50,50,35,51,33,-10240,30,50", "42,58,50,50,50,242,11,-16252673,50,50",
                "38,50,50,54,54,50,12,-11264,50,50", "63,43,10,50,36,38,40,-24320,50,50",
                "50,50,31,50,50,69,20,-2556160,50,50", "41,50,59,50,37,45,14,-16640,37,50",
                "40,57,38,50,64,346,12,-65477,30,50", "50,50,0,50,35,51,33,-10240,50,50",
                "50,50,13,50,58,184,33,-16716289,50,50", "59,65,20,50,35,17,50,-47104,30,50",
                "54,50,0,54,28,350,19,-65494,50,50", "42,50,41,50,45,43,21,-18944,50,50",
                "34,50,18,50,72,228,16,-16763905,50,50"
        });
        this.context = context;
        this.listener = listener;
        this.itemSize = itemSize;
    }

    public final List<String> getFilters() {
        return filters;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        FrameLayout flLayout = holder.itemView.findViewById(R.id.fLayoutFilter);
        // Left and top padding are itemSize / 10, bottom is itemSize / 20, and right padding is
        // added only on the last row. For example, itemSize 300 gives 30, 30, 0 (or 30 on the last
        // row) and 15.
        flLayout.setPadding(itemSize / 10, itemSize / 10,
                position == (filters.size() - 1) ? (itemSize / 10) : 0,
                itemSize / 20);

        // Below API 21 the card is flattened, with no elevation and square corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ((MaterialCardView) holder.itemView.findViewById(R.id.card_view)).setCardElevation(0f);
            ((MaterialCardView) holder.itemView.findViewById(R.id.card_view)).setMaxCardElevation(0f);
            ((MaterialCardView) holder.itemView.findViewById(R.id.card_view)).setRadius(0f);
        }
        ((MaterialCardView) holder.itemView.findViewById(R.id.card_view))
                .setStrokeWidth((selectedPosition == position) ? InstaGridUtilsKt.dpToPx(2) : 0);

        // set preview bitmap if present
        if (previewBitmap != null) {
            ((AppCompatImageView) holder.itemView.findViewById(R.id.image_view)).setImageBitmap(previewBitmap);
        }

        // set normal image view for normal filter(first item in filter list)
        ColorFilter colorFilter = null;
        ImageView imageView;
        // Non-zero positions are filters, and the "F-" label uses the raw position, so the first
        // filter is labelled F-1.
        if (position > 0) {
            //show filter text
            ((AppCompatTextView) holder.itemView.findViewById(R.id.text_view)).setText("F-" + position);

            //create color filter
            List<String> filterValues = StringsKt.i0(filters.get(position), new String[]{","}, false, 0, 6, null);
            imageView = (AppCompatImageView) holder.itemView.findViewById(R.id.image_view);
            ColorFilterBuilder filterBuilder = new ColorFilterBuilder();
            // Brightness, contrast, saturation, lightness and hue go through
            // Interpolation.interpolate with the ranges written here. Temperature, tint and
            // channel are passed as plain integers.
            filterBuilder.setBrightness(Interpolation.interpolate(Float.parseFloat(filterValues.get(0)), -100, 100));
            filterBuilder.setContrast(Interpolation.interpolate(Float.parseFloat(filterValues.get(1)), -80, 80));
            filterBuilder.setSaturation(Interpolation.interpolate(Float.parseFloat(filterValues.get(2)), -100, 100));
            filterBuilder.setLightness(Interpolation.interpolate(Float.parseFloat(filterValues.get(3)), -50, 50));
            filterBuilder.setTemperature(Integer.parseInt(filterValues.get(4)));
            // Field 7 is passed first and field 6 second.
            filterBuilder.setTint(Integer.parseInt(filterValues.get(7)), Integer.parseInt(filterValues.get(6)));
            filterBuilder.setChannel(Integer.parseInt(filterValues.get(8)));
            filterBuilder.setHue(Interpolation.interpolate(Float.parseFloat(filterValues.get(9)), -180, 180));
            colorFilter = filterBuilder.build();
        } else {
            //show original text
            ((AppCompatTextView) holder.itemView.findViewById(R.id.text_view)).setText(context.getString(R.string.original));
            imageView = (AppCompatImageView) holder.itemView.findViewById(R.id.image_view);
        }
        // A null filter for the original entry clears any filter left on a recycled image view.
        imageView.setColorFilter(colorFilter);

        // filter item clickListener
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The selection is updated before the listener runs, and the listener
                        // receives the raw preset string for this position.
                        selectPosition(position);
                        listener.onFilterSelected(position, getFilters().get(position));
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.child_filter, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * This only stores the bitmap; rows already on screen change only after they are rebound.
     */
    public final void setPreviewBitmap(Bitmap filterbitmap) {
        this.previewBitmap = filterbitmap;
    }

    /**
     * selectedPosition is -1 while o is called with the old position, and equals pos while o is
     * called with the new one. If old equals pos, o is called twice with the same value.
     */
    public final void selectPosition(int pos) {
        int old = this.selectedPosition;
        this.selectedPosition = -1;
        o(old);
        this.selectedPosition = pos;
        o(pos);
    }

    public interface FilterListener {
        void onFilterSelected(int position, String filterType);
    }
}
