/*
 * Shows a list of ImageItem photos as square cells that can be reordered by dragging and removed
 * with a delete button. The adapter keeps the very list passed to its constructor, so removals and
 * reorders made here change the caller's list, and getPhotos returns that same list. As a
 * DragCallback.DragAdapter, it swaps list entries for each reported move and dims the cell being
 * dragged. A long press asks the listener to start a drag, and a deletion is reported through
 * onPhotoDelete once the list has been updated.
 */
package app.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.instagrids.R;
import app.photopicker.listener.PhotoDeleteListener;
import app.photopicker.model.ImageItem;
import app.photopicker.model.PhotoUtils;
import app.photopicker.model.PhotoViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * SelectedPhotoAdapter class
 */
public final class SelectedPhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> implements DragCallback.DragAdapter {

    private final Context context;
    private final ArrayList<ImageItem> photos;
    private int gapSize, itemSize, thumbSize;
    private final PhotoDeleteListener listener;

    /**
     * Constructor of SelectedPhotoAdapter class
     *
     * @param context A context object
     */
    public SelectedPhotoAdapter(Context context, ArrayList<ImageItem> list, PhotoDeleteListener listener) {
        this.context = context;
        this.photos = list;
        this.listener = listener;

        // With a 1080-pixel screen and a column count of 3, thumbSize and itemSize both come to
        // 360 pixels, and gapSize ends up as 1080 / 4 = 270.
        this.thumbSize = context.getResources().getDisplayMetrics().widthPixels / PhotoUtils.INSTANCE.getColumnCount();
        this.gapSize = this.context.getResources().getDisplayMetrics().widthPixels;
        itemSize = gapSize / PhotoUtils.INSTANCE.getColumnCount();
        gapSize = gapSize / (PhotoUtils.INSTANCE.getColumnCount() + 1);
    }

    /**
     * Clear all photos and notify data
     */
    public final void clearPhotos() {
        photos.clear();
        notifyDataSetChanged();
    }

    public final ArrayList<ImageItem> getPhotos() {
        return photos;
    }

    private final void removeItem(ImageItem photo, int position) {
        int previousCount = getItemCount();
        photos.remove(photo);
        // The removal is announced first, and then every position from 0 is marked changed so each
        // remaining cell is bound again. The listener hears of the deletion only after the list
        // has changed.
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, previousCount);
        listener.onPhotoDelete(photo);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_picker_item_selected, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        FrameLayout frameLayout = holder.itemView.findViewById(R.id.layout_parent);
        frameLayout.getLayoutParams().height = itemSize;
        frameLayout.getLayoutParams().width = itemSize;
        AppCompatImageView imageView = holder.itemView.findViewById(R.id.image_view);
        imageView.getLayoutParams().width = itemSize;
        imageView.getLayoutParams().height = itemSize;

        com.bumptech.glide.Glide.with(context)
                .load(photos.get(position).getPath())
                .placeholder(R.drawable.photo_picker_photo_thumb)
                .override(thumbSize, thumbSize)
                .into((AppCompatImageView) holder.itemView.findViewById(R.id.image_view));

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // The listener gets the holder so it can begin the drag, and returning true
                // consumes the long press.
                listener.onStartDrag(holder);
                return true;
            }
        });

        ((AppCompatImageView) holder.itemView.findViewById(R.id.button_delete_selection)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The position is read when the click happens rather than at bind time, so it
                // stays correct after moves or removals. NO_POSITION means the holder no longer
                // maps to an item, so the click is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                removeItem(photos.get(adapterPosition), adapterPosition);
            }
        });

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        try {
            // Swaps the two entries. An index out of range, such as NO_POSITION, throws before
            // either entry changes, and the catch logs it and skips the notify.
            Collections.swap(photos, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDragStarted(PhotoViewHolder viewHolder) {
        if (viewHolder == null) {
            throw new NullPointerException();
        }
        FrameLayout frameLayout = viewHolder.itemView.findViewById(R.id.layout_parent);
        // The cell is dimmed to 60% opacity while it is lifted, and onDragEnded sets it back to
        // full opacity.
        frameLayout.setAlpha(0.6f);
    }

    @Override
    public void onDragEnded(PhotoViewHolder viewHolder) {
        if (viewHolder == null) {
            throw new NullPointerException();
        }
        FrameLayout frameLayout = viewHolder.itemView.findViewById(R.id.layout_parent);
        frameLayout.setAlpha(1.0f);
    }
}
