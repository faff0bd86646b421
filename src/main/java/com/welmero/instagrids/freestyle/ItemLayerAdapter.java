/*
 * Shows the freestyle editor's stickers in a RecyclerView, one code-built row per entry of the
 * public items list, in that list's order. Touching a row's handle passes the holder to
 * layerListener.onStartDrag. The resulting drag reaches onItemMove, which swaps entries in items
 * and animates the move. Remove and row taps only report to itemListener: removal gives the
 * position, and selection gives the Sticker object itself.
 */
package com.welmero.instagrids.freestyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.BitmapSticker;
import com.xiaopo.flying.sticker.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import layer.LayerListener;
import layer.LayerTouchCallback;

/**
 * The freestyle editor's layer list: one row per sticker (topmost first) with its picture, a drag
 * handle and a remove button. A tap on a row selects that sticker.
 */
public class ItemLayerAdapter extends RecyclerView.Adapter<ItemLayerAdapter.LayerHolder>
        implements LayerTouchCallback.MoveListener {

    public interface ItemListener {
        void onStickerRemoved(int position);
        void onStickerSelected(@NonNull Sticker sticker);
    }

    /** The rows; the editor sets and reads this list directly. */
    public List<Sticker> items = new ArrayList<>();
    private final Context context;
    private final LayerListener layerListener;
    private final ItemListener itemListener;

    public ItemLayerAdapter(Context context, LayerListener layerListener, ItemListener itemListener) {
        this.context = context;
        this.layerListener = layerListener;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only negative positions, such as NO_POSITION, are turned away here.
        if (fromPosition < 0 || toPosition < 0) return;
        // Swapping the entries keeps items in the order the rows show, so later taps look up the
        // right sticker.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public LayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LayerHolder(parent.getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull LayerHolder holder, int position) {
        Sticker sticker = items.get(position);
        // Only bitmap stickers have a picture to show. Any other kind clears the image, or else a
        // recycled holder would keep the previous row's bitmap.
        if (sticker instanceof BitmapSticker) {
            Bitmap b = ((BitmapSticker) sticker).getBitmap();
            holder.image.setImageBitmap(b);
        } else {
            holder.image.setImageDrawable(null);
        }
        // Each bind replaces the holder's listeners. They read the position when they fire, so
        // rows moved by dragging report their current index. Returning false leaves the touch
        // event unconsumed.
        holder.handle.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) layerListener.onStartDrag(holder);
            return false;
        });
        holder.remove.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // Only the index goes out; the adapter itself takes nothing out of items.
            if (pos != RecyclerView.NO_POSITION) itemListener.onStickerRemoved(pos);
        });
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // Looks up the sticker in items at the current position, so the listener gets the
            // object rather than an index.
            if (pos != RecyclerView.NO_POSITION) itemListener.onStickerSelected(items.get(pos));
        });
    }

    static class LayerHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView handle;
        final TextView remove;

        LayerHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            // Row height is 64 times the display density, truncated to an int; at density 2.75
            // that is 176 pixels, which gives the glyphs 44 pixels of side padding.
            int h = (int) (64 * context.getResources().getDisplayMetrics().density);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.DKGRAY);
            handle = new TextView(context);
            handle.setText("≡");
            handle.setTextColor(Color.WHITE);
            handle.setTextSize(24f);
            handle.setPadding(h / 4, 0, h / 4, 0);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            remove = new TextView(context);
            remove.setText("✕");
            remove.setTextColor(Color.WHITE);
            remove.setTextSize(20f);
            remove.setPadding(h / 4, 0, h / 4, 0);
            row.addView(handle);
            // The image takes all the width left between the two glyphs through weight 1, and is 8
            // raw pixels shorter than the row.
            row.addView(image, new LinearLayout.LayoutParams(0, h - 8, 1f));
            row.addView(remove);
        }
    }
}
