/*
 * Builds a list of overlay shapes at construction from the app's "overlay" asset folder, with a
 * "none.png" entry always at index 0. Each row loads the asset named by getFilterImageName through
 * Universal Image Loader. Tapping a row reports that entry's getFilterName and its position. The
 * list, the layout params and the display options are all fixed once the constructor finishes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.grid.model.FilterInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welmero.instagrids.R;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ShapeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private int size;
    private Context context;
    private DisplayImageOptions displayOptions;
    private FrameLayout.LayoutParams layoutParams;
    private final ShapeListener listener;

    /**
     * Index 0 is the entry added first; the others follow the order in which the asset listing
     * returns names.
     */
    private ArrayList<FilterInfo> shapes;

    public ShapeAdapter(Context context, int size, final ShapeListener listener) {
        super();
        this.context = context;
        shapes = new ArrayList<>();
        this.size = size;
        this.listener = listener;
        shapes.add(new FilterInfo("none.png", "overlay/none.png"));

        try {
            // This lists the names in the "overlay" asset folder, which can include subfolder
            // names as well as files.
            String[] names = this.context.getAssets().list("overlay");
            if (names != null && names.length != 0) {
                int count = names.length;

                for (int index = 0; index < count; ++index) {
                    String imgName = names[index];

                    // Any name containing "thumb", such as a thumb subfolder, is skipped.
                    // "none.png" is also skipped because it was already added at index 0 and would
                    // otherwise appear twice.
                    if (!imgName.contains("thumb") && !imgName.equals("none.png")) {
                        shapes.add(new FilterInfo("overlay/" + imgName, "overlay/thumb/th_" + imgName));
                    }

                }
            }
        } catch (IOException e) {
            // If listing fails, the list keeps only the "none" entry, and the adapter still shows
            // that single row.
            e.printStackTrace();
        }

        // A single instance is shared by every bound image.
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Images are centred in their frame, with wrap-content width and full height.
        this.layoutParams.gravity = Gravity.CENTER;

        // While loading or on failure the loader shows gray. Images are cached in memory and on
        // disk. RGB_565 uses 2 bytes per pixel instead of 4, and EXIF orientation is applied.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.considerExifParams(true);
        options.showImageOnLoading(R.color.gray);
        options.showImageOnFail(R.color.gray);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.bitmapConfig(Bitmap.Config.RGB_565);
        this.displayOptions = options.build();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        AppCompatImageView shapeView = holder.itemView.findViewById(R.id.ivShape);
        shapeView.setAdjustViewBounds(true);
        shapeView.setLayoutParams(this.layoutParams);
        // Left, top and bottom padding are each size / 10. Right padding is added only on the last
        // row so the strip ends with the same gap. For example, size 200 gives 20 px.
        shapeView.setPadding(this.size / 10, this.size / 10, position
                == shapes.size() - 1 ? this.size / 10 : 0, this.size / 10);
        ImageLoader.getInstance().displayImage("assets://" + shapes.get(position).getFilterImageName(), shapeView,
                this.displayOptions);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Clicks are ignored while holder.getAdapterPosition() returns -1. Otherwise the bound position is
                // reported.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onShapeSelected(shapes.get(position).getFilterName(), position);
                }

            }
        });
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_shape, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return shapes.size();
    }


    public interface ShapeListener {
        void onShapeSelected(String shapeName, int position);
    }
}
