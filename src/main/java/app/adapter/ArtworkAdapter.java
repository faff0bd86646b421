/*
 * Binds a list of ImagePaths to grid rows. Each row shows the item's thumbnail, loaded from the
 * app's assets through Universal Image Loader and tinted with the accent color. getImageUrl,
 * getItem and getItemCount all read the same list by index, so callers must pass positions within
 * its size. Tapping a row forwards the position it was bound at to the OnArtworkClickListener
 * given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.grid.model.ImagePaths;
import com.welmero.instagrids.R;

import java.util.ArrayList;

/**
 * [ArtworkAdapter] displays list of artwork details
 * Each artwork contains name of original layout image
 * and the thumbnail url of it
 */
public final class ArtworkAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private Context context;
    /**
     * The caller's list is stored by reference, so later changes the caller makes to it appear
     * here and are drawn after the caller notifies this adapter.
     */
    private ArrayList<ImagePaths> artworks;
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    private final OnArtworkClickListener listener;

    public ArtworkAdapter(Context context, ArrayList<ImagePaths> list, com.nostra13.universalimageloader.core.DisplayImageOptions displayOption,
                          OnArtworkClickListener listener) {
        this.context = context;
        this.artworks = list;
        this.displayOptions = displayOption;
        this.listener = listener;
    }

    public String getImageUrl(int position) {
        return "assets://" + artworks.get(position).getOriginal();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                "assets://" + artworks.get(position).getThumb(),
                (AppCompatImageView) holder.itemView.findViewById(ResourceIds.ivArtwork),
                displayOptions
        );
        // If tinting fails, the error is printed and ignored, so the row still gets its click
        // listener below.
        try {
            ((AppCompatImageView) holder.itemView.findViewById(ResourceIds.ivArtwork)).setColorFilter(
                    ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reported position is the one captured when this row was bound, not one read at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onArtworkClick(position);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_artwork, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Uses the same indexing as the rows, so an index outside the list throws.
     */
    public ImagePaths getItem(int position) {
        return artworks.get(position);
    }

    @Override
    public int getItemCount() {
        return artworks.size();
    }

    /**
     * [OnArtworkClickListener] callback to handle interactions
     */
    public interface OnArtworkClickListener {
        void onArtworkClick(int position);
    }
}
