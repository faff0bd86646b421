/*
 * Shows a list of image file paths in a RecyclerView, one row per path, loading each into the
 * row's image view through Universal Image Loader with the options passed to the constructor. The
 * row count always follows the current path list. setPaths swaps the list reference without
 * notifying the RecyclerView, so callers must trigger a refresh themselves for new paths to
 * appear.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welmero.instagrids.R;

import java.util.ArrayList;

public final class PanoramaPreviewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private ArrayList<String> paths = new ArrayList<>();

    private DisplayImageOptions displayOptions;

    public final ArrayList<String> getPaths() {
        return this.paths;
    }

    public final void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public PanoramaPreviewAdapter(DisplayImageOptions displayOption, int reqWidth) {
        super();



        displayOptions = displayOption;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("file://" + paths.get(position),
                (AppCompatImageView) holder.itemView.findViewById(R.id.ivPreviewImage), displayOptions);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_panorama_preview, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return paths.size();
    }
}
