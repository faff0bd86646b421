/*
 * Keeps the ordered list of selected photos and shows them as square thumbnails in a RecyclerView.
 * It also acts as the AdapterListener that SwipeDragCallback calls while a row is dragged. A long
 * press on a row asks the PhotoDeleteListener to start a drag. The delete button removes the row
 * and reports it through onPhotoDelete. getItemList hands out the live list itself, so changes
 * made outside addItem, addItems, clearItems and removeItem reach no notify call and leave the
 * RecyclerView out of step.
 */
package app.photopicker.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import com.welmero.instagrids.R;
import app.photopicker.listener.PhotoDeleteListener;
import app.photopicker.model.ImageItem;
import app.photopicker.model.PhotoViewHolder;

public final class SelectedPhotoAdapter2 extends RecyclerView.Adapter<PhotoViewHolder> implements SwipeDragCallback.AdapterListener {
    /**
     * Display order is list order, and onItemMove swaps entries in place.
     */
    private final ArrayList<ImageItem> items;
    private final Context context;
    private int thumbSize;
    private final PhotoDeleteListener listener;

    public SelectedPhotoAdapter2(Context context, PhotoDeleteListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList();
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();

        // 80 dp in pixels, truncated. For example, density 2.0 gives 160 and density 2.625 gives
        // 210. Glide loads each thumbnail at this size in both dimensions.
        this.thumbSize = (int) (80 * metrics.density);
    }

    /**
     * ArrayList.remove(Object) drops the first element equal to imageItem. ImageItem does not
     * override equals, so this matches that exact object, and position must be its index.
     */
    private final void removeItem(ImageItem imageItem, final int position) {
        // Read before the removal, so this is the count before the item leaves; getItemCount() returns
        // items.size().
        int currentSize = this.getItemCount();
        this.items.remove(imageItem);
        this.notifyItemRemoved(position);
        // Rebinds every row from 0 up to the old count, so the remaining rows refresh after the
        // removed one shifts them down.
        this.notifyItemRangeChanged(0, currentSize);
        // The listener is told only after the list and RecyclerView have been updated.
        this.listener.onPhotoDelete(imageItem);
    }

    public final void addItem(ImageItem imageModel) {
        int size = this.items.size();
        this.items.add(imageModel);
        // size is the count before the add, so it is the new item's position, e.g. 2 items gives 2.
        this.notifyItemInserted(size);
    }

    public final void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public final ArrayList<ImageItem> getItemList() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        // The placeholder shows until the file at the item's path is decoded.
        com.bumptech.glide.Glide.with(this.context).load(this.items.get(position).getPath())
                .placeholder(R.drawable.photo_picker_photo_thumb)
                .override(this.thumbSize, this.thumbSize)
                .into((AppCompatImageView) holder.itemView.findViewById(R.id.image_view));
        holder.itemView.setOnLongClickListener((new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                // Returning true consumes the long press, so no normal click follows it.
                SelectedPhotoAdapter2.this.listener.onStartDrag(holder);

                return true;
            }
        }));
        holder.itemView.findViewById(R.id.button_delete_selection)
                .setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read at click time rather than the bound one, because drags and
                // removals shift rows after binding. NO_POSITION means the holder is no longer
                // laid out, and the click is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    SelectedPhotoAdapter2.this.removeItem(SelectedPhotoAdapter2.this.items.get(adapterPosition), adapterPosition);
                }
            }
        }));
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.photo_picker_item_selected, parent, false);

        return new PhotoViewHolder(view);
    }

    public final void addItems(ArrayList<ImageItem> list) {
        this.items.addAll(list);
        // A full refresh, because the whole batch is appended at once.
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemClear(PhotoViewHolder viewHolder) {
        ((FrameLayout) viewHolder.itemView.findViewById(R.id.layout_parent)).setAlpha(1.0F);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            // ItemTouchHelper reports a drag one neighbouring step at a time, so swapping two
            // entries is enough to follow the row. An invalid index such as NO_POSITION (-1)
            // throws; the error is printed and the list is left unchanged.
            Collections.swap(this.items, fromPosition, toPosition);
            this.notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemSelected(PhotoViewHolder viewHolder) {
        ((FrameLayout) viewHolder.itemView.findViewById(R.id.layout_parent)).setAlpha(0.6F);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
