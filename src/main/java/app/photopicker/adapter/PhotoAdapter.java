/*
 * Shows photos as a grid of square cells, one per ImageItem, each as wide as one screen column,
 * with each image decoded at a smaller size. The list starts empty and is replaced or emptied only
 * through setPhotos and clearPhotos, each of which refreshes the whole grid. Tapping a cell passes
 * its ImageItem to the listener.
 */
package app.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.instagrids.R;
import app.photopicker.listener.PhotoClickListener;
import app.photopicker.model.ImageItem;
import app.photopicker.model.PhotoUtils;
import app.photopicker.model.PhotoViewHolder;

import java.util.ArrayList;

/**
 * PhotoAdapter class
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    private final Context context;
    private final ArrayList<ImageItem> photos;
    private int cellSize, thumbSize;
    private final PhotoClickListener listener;

    /**
     * Constructor of PhotoAdapter class
     *
     * @param context A context object
     */
    public PhotoAdapter(Context context, PhotoClickListener listener) {
        this.context = context;
        this.listener = listener;
        photos = new ArrayList<>();

        // thumbSize briefly holds the screen width before both sizes are derived from it. With a
        // 1080-pixel screen and a column count of 3, cells are 1080 / 3 = 360 pixels and images
        // are decoded at 1080 / 4 = 270 pixels.
        thumbSize = this.context.getResources().getDisplayMetrics().widthPixels;
        cellSize = thumbSize / PhotoUtils.INSTANCE.getColumnCount();
        thumbSize = thumbSize / (PhotoUtils.INSTANCE.getColumnCount() + 1);
    }

    /**
     * Clear all photos and notify data
     */
    public final void clearPhotos() {
        photos.clear();
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_picker_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.layout_parent);
        // Sizes are set again on each bind, so every recycled cell stays square at cellSize.
        relativeLayout.getLayoutParams().height = cellSize;
        ImageView imageView = holder.itemView.findViewById(R.id.image_view);
        imageView.getLayoutParams().width = cellSize;
        imageView.getLayoutParams().height = cellSize;

        ImageItem item = photos.get(position);
        // Glide loads from the path string and decodes the image at thumbSize, which is smaller
        // than the cell it is drawn into.
        com.bumptech.glide.Glide.with(context)
                .load(item.getPath())
                .placeholder(R.drawable.photo_picker_photo_thumb)
                .override(thumbSize, thumbSize)
                .into((AppCompatImageView) holder.itemView.findViewById(R.id.image_view));

        // The listener holds this binding's item and is replaced when the view is bound again, so
        // taps always report the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onPhotoClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Set photos list and notify data
     *
     * @param list ArrayList of ImageItem
     */
    public final void setPhotos(ArrayList<ImageItem> list) {
        // The entries are copied into the adapter's own list before the full refresh, so the
        // caller may reuse or change the passed list afterwards.
        photos.clear();
        photos.addAll(list);
        notifyDataSetChanged();
    }
}
