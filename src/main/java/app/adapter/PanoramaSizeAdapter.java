/*
 * Shows a fixed strip of nine size choices labelled 2 to 10 and highlights one, starting with
 * position 1. Tapping a label stores that row's current adapter position as the selection, rebinds
 * every row so the old highlight clears and the new one appears, and then reports the position to
 * the listener. The listener receives the position, not the label, so position 0 stands for size
 * 2.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.instagrids.R;

public final class PanoramaSizeAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final SizeListener listener;


    private Context context;

    /**
     * A null value means no row is highlighted; bind checks for null before comparing.
     */
    private Integer selected;

    public PanoramaSizeAdapter( Context context, SizeListener listener) {
        super();


        this.context = context;
        // The default position is 1, which shows the label "3" highlighted.
        selected = 1;

        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        TextView sizeView = holder.itemView.findViewById(R.id.tvPSize);
        // Each label is position + 2, so positions 0 to 8 show 2 to 10.
        sizeView.setText(String.valueOf(position + 2));
        sizeView = holder.itemView.findViewById(R.id.tvPSize);
        int colorRes;
        // The null check must come first, because comparing an Integer with an int unboxes it and
        // a null would throw.
        if (selected == null || selected != position){
            colorRes =  R.color.black;
        } else {
            colorRes = R.color.white;
        }

        sizeView.setTextColor(ContextCompat.getColor(this.context, colorRes));
        if (selected == null || selected != position)
        {
            sizeView = holder.itemView.findViewById(R.id.tvPSize);
            sizeView.setBackground(null);
        } else {
            sizeView = holder.itemView.findViewById(R.id.tvPSize);
            Drawable background = ContextCompat.getDrawable(this.context, R.drawable.drawable_dot_color);
            sizeView.setBackground(background);
        }

        ((TextView)holder.itemView.findViewById(R.id.tvPSize)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The live adapter position is read instead of the bound one because the holder
                // may have moved since binding. NO_POSITION (-1) appears during layout changes,
                // and the click is then ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                   selected = pos;
                    // A full refresh is needed because the previously highlighted row must be
                    // rebound to lose its dot background.
                    PanoramaSizeAdapter.this.notifyDataSetChanged();

                    listener.onSizeSelected(pos);
                }

            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_panorama_size, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed, and it must stay in step with the 2 to 10 labels produced by
        // position + 2.
        return 9;
    }

    public interface SizeListener {
        void onSizeSelected(int position);
    }
}
