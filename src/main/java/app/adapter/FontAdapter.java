/*
 * Lists every font file named by InstaGridUtilsKtKt.getFontFileNames. Each row shows a one-based
 * index and the sample text "abc" in that font, loaded from the "fonts" asset folder. One row is
 * highlighted: the row at selectedPosition gets the accent color and every other row the primary
 * color. Tapping a row moves the highlight through setSelectedPosition and passes the font's asset
 * path and position to the listener. getFontPosition maps such a path back to a row index, so a
 * caller can restore the highlight.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.grid.model.NamedPath;
import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.InstaGridUtilsKtKt;

import java.util.ArrayList;

/**
 * [FontAdapter] displays list of fonts
 */
public final class FontAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Starts at 0, so the first font is highlighted until a row is tapped or setSelectedPosition
     * is called.
     */
    private int selectedPosition;
    private Context context;
    private ArrayList<NamedPath> fonts;
    private final OnFontSelectedListener listener;

    public FontAdapter(Context context, OnFontSelectedListener listener) {
        this.context = context;
        this.fonts = new ArrayList<>();
        this.listener = listener;
        // Each name becomes a NamedPath under the "fonts" folder. The list is built once here and
        // not changed elsewhere in this class.
        for (String fontName : InstaGridUtilsKtKt.getFontFileNames()) {
            fonts.add(new NamedPath(fontName, "fonts", true));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tvFontName)).setText("abc");
        ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tvFontIndex)).setText("" + (position + 1));
        // The asset path joins folder and name, so "fonts" and "x.ttf" give "fonts/x.ttf". If
        // loading fails, the error is printed and the sample keeps its default typeface.
        try {
            ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tvFontName)).setTypeface(
                    android.graphics.Typeface.createFromAsset(
                            context.getAssets(),
                            fonts.get(position).getPath() + "/" + fonts.get(position).getName()
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tvFontName)).setTextColor(
                selectedPosition == position
                        ? ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                )
                        : ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                )
        );
        ((AppCompatTextView) holder.itemView.findViewById(ResourceIds.tvFontIndex)).setTextColor(
                selectedPosition == position
                        ? ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                )
                        : ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                )
        );
        // The tap reads the holder's current adapter position and is ignored while the row has
        // none, such as during its removal.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    setSelectedPosition(pos);
                    listener.onFontSelected(
                            fonts.get(position).getPath() + "/" + fonts.get(position).getName(),
                            position
                    );
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_fonts, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Splits on "/" and compares the second part with each font name, so "fonts/x.ttf" matches the
     * font named "x.ttf". The input must contain a slash or parts[1] throws, and a name not found
     * falls back to row 0.
     */
    public int getFontPosition(String fontName) {
        String[] parts = fontName.split("/", -1);
        int i = 0;
        for (NamedPath font : fonts) {
            if (font.getName().equals(parts[1])) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Notifies the old row before overwriting the field and the new row after, so both rebind and
     * swap colors. Passing the current position only refreshes that one row.
     */
    public void setSelectedPosition(int selectedPosition) {
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    /**
     * [OnFontSelectedListener] communication channel for interactions
     */
    public interface OnFontSelectedListener {

        void onFontSelected(String fontName, int position);
    }
}
