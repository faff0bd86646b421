package app.photopicker.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.photopicker.R;
import app.photopicker.listener.PhotoDeleteListener;
import app.photopicker.model.ImageItem;
import app.photopicker.model.PhotoViewHolder;

/**
 * Holds the photos picked so far as square thumbnails; long-press and the delete button are routed
 * to the listener, and drag reorders go through onItemMove.
 */
public final class SelectedPhotoAdapter2 extends RecyclerView.g<PhotoViewHolder> implements SwipeDragCallback.AdapterListener {
    private final ArrayList<ImageItem> items;
    private final Context context;
    private int thumbSize;
    private final PhotoDeleteListener listener;

    public SelectedPhotoAdapter2(Context context, PhotoDeleteListener onListener) {
        this.context = context;
        this.listener = onListener;
        this.items = new ArrayList();
        Resources resources = this.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Thumbnail edge in pixels: 80 scaled by screen density, e.g. density 2.0 gives 160 px. It
        // is used for both width and height.
        this.thumbSize = (int) (80 * metrics.density);
    }

    private final void removeItem(ImageItem imageItem, final int position) {
        // Read before the removal, so this is the count before the item leaves; i() returns
        // items.size().
        int currentSize = this.i();
        this.items.remove(imageItem);
        this.v(position);
        this.r(0, currentSize);
        // The listener hears of the deletion only after the list and the notifications are
        // updated.
        this.listener.onPhotoDeleted(imageItem);
    }

    public final void addItem(ImageItem imageModel) {
        ArrayList<ImageItem> itemList = this.items;
        int size = itemList.size();
        itemList.add(imageModel);
        // size is the count before the add, so size + 1 is the new count, e.g. 2 items gives 3.
        this.p(size + 1);
    }

    public final void clearItems() {
        this.items.clear();
        this.n();
    }

    /**
     * Returns the live list, not a copy. Changes made through it skip the adapter's notify calls.
     */
    public final ArrayList<ImageItem> getItemList() {
        return this.items;
    }

    @Override
    public void x(final PhotoViewHolder holder, final int position) {
        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b.t(this.context).r(this.items.get(position).getPath())
                .e0(R.drawable.photo_picker_photo_thumb))
                .d0(this.thumbSize, this.thumbSize))
                .E0((AppCompatImageView) holder.e.findViewById(R.id.image_view));
        // Returning true consumes the long press, so no other long-click handling runs after the
        // drag starts.
        holder.e.setOnLongClickListener((new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                SelectedPhotoAdapter2.this.listener.onStartDrag(holder);

                return true;
            }
        }));
        holder.e.findViewById(R.id.button_delete_selection)
                .setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Position is read at click time rather than taken from the bind-time position,
                // which goes stale after swaps and removals. -1 is skipped.
                int adapterPosition = holder.j();
                if (adapterPosition != -1) {
                    ImageItem imageItem = SelectedPhotoAdapter2.this.items.get(adapterPosition);

                    SelectedPhotoAdapter2.this.removeItem(imageItem, adapterPosition);
                }
            }
        }));
    }

    @Override
    public PhotoViewHolder z(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.photo_picker_item_selected, parent, false);

        return new PhotoViewHolder(view);
    }

    public final void addItems(ArrayList<ImageItem> list) {
        ArrayList<ImageItem> itemList = this.items;
        // A null list throws NullPointerException here.
        itemList.addAll(list);
        this.n();
    }

    @Override
    public void onItemClear(PhotoViewHolder myViewHolder) {
        // Undoes the 0.6 alpha set in onItemSelected once the gesture ends.
        View itemView = myViewHolder.e;

        ((FrameLayout) itemView.findViewById(R.id.layout_parent)).setAlpha(1.0F);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Out-of-range positions make swap throw. The exception is printed and the list stays
        // unchanged.
        try {
            Collections.swap(this.items, fromPosition, toPosition);
            this.q(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemSelected(PhotoViewHolder myViewHolder) {
        View itemView = myViewHolder.e;

        ((FrameLayout) itemView.findViewById(R.id.layout_parent)).setAlpha(0.6F);
    }

    @Override
    public int i() {
        return this.items.size();
    }
}
