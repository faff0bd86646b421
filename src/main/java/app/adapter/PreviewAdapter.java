/*
 * Shows a grid of ImageItems, each with a 1-based number and its image loaded by parsing its path
 * as a URI. Clicking a row records that position as selected, reveals the row's overlay, and
 * reports the row's image path to the listener. Nothing in this class removes a recorded position,
 * so marked rows stay marked.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.model.ImageItem;

import com.welmero.instagrids.R;
import com.welmero.instagrids.views.SquareImageView;

import java.util.ArrayList;

public final class PreviewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Positions are stored as decimal strings such as "3", so every lookup builds the same string
     * form with "" + position.
     */
    private ArrayList<String> selectedIndices;

    private final PreviewListener listener;
    private ArrayList<ImageItem> items;


    public PreviewAdapter(ArrayList<ImageItem> list, PreviewListener listener) {
        super();

        items = list;
        selectedIndices = new ArrayList<>();

        this.listener = listener;
    }

    public final ArrayList<ImageItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View overlay = holder.itemView.findViewById(R.id.vPreviewOverlay);
        // The overlay is set on every bind, to GONE when not selected, so a recycled view never
        // keeps a stale overlay.
        overlay.setVisibility((selectedIndices.contains("" + position) ? View.VISIBLE : View.GONE));

        TextView countView = holder.itemView.findViewById(R.id.tvPreviewCount);
        // Numbering starts at 1, so position 0 shows "1".
        countView.setText(String.valueOf(position + 1));
        ((SquareImageView) holder.itemView.findViewById(R.id.ivPreviewImage)).setImageURI(Uri.parse(items.get(position).getImagePath()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // This click uses the position captured at bind time. The contains check keeps a
                // repeated click from adding a duplicate entry.
                if (!selectedIndices.contains("" + position)) {
                    selectedIndices.add("" + position);
                }

                // Reports the image path of the clicked item, then calls notifyItemChanged with that position.
                listener.onPreviewSelected(getItems().get(position).getImagePath());
                PreviewAdapter.this.notifyItemChanged(position);
            }
        });
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_preview, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // getItems returns this same list object, so items a caller adds change this count; the
        // RecyclerView still needs to be notified.
        return this.items.size();
    }


    public interface PreviewListener {
        void onPreviewSelected(String imagePath);
    }
}
