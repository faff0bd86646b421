package app.photopicker.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.instagrids.R;
import app.photopicker.listener.AlbumClickListener;
import app.photopicker.model.ImageItem;
import app.photopicker.model.PhotoViewHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * AlbumAdapter class
 */
public final class AlbumAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    private final Context context;
    /**
     * Owned by this adapter. setAlbums copies the elements in, so the caller's list is not kept.
     */
    private final ArrayList<ImageItem> albums;
    private int cellSize, hintSize;
    private final int textColor;
    private final AlbumClickListener listener;

    /**
     * Constructor of AlbumAdapter class
     *
     * @param context A context object
     */
    public AlbumAdapter(Context context, int textColor, AlbumClickListener onAlbumListener) {
        this.context = context;
        this.textColor = textColor;
        this.listener = onAlbumListener;
        albums = new ArrayList<>();


        Resources resources2 = this.context.getResources();
        // Each cell is a sixth of the screen width, and the hint icon is a quarter of a cell. A
        // width of 1080 px gives 180 and 45.
        cellSize = resources2.getDisplayMetrics().widthPixels / 6;
        hintSize = cellSize / 4;
    }

    /**
     * Clear all albums and notify data
     */
    public final void clearAlbums() {
        albums.clear();
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_picker_album_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.layout_parent);
        relativeLayout.getLayoutParams().height = cellSize;
        ImageView imageView = holder.itemView.findViewById(R.id.icon_album);
        imageView.getLayoutParams().width = (int) (cellSize * 1.0f);
        ImageView imageView2 = holder.itemView.findViewById(R.id.icon_album);
        imageView2.getLayoutParams().height = cellSize;

        ImageView imageView3 = holder.itemView.findViewById(R.id.hint_icon);
        imageView3.getLayoutParams().width = hintSize;
        ImageView imageView4 = holder.itemView.findViewById(R.id.hint_icon);
        imageView4.getLayoutParams().height = hintSize;

        ImageItem album = albums.get(position);
        AppCompatTextView textView = (AppCompatTextView) holder.itemView.findViewById(R.id.name_album);
        textView.setText(album.getName());
        AppCompatTextView textView2 = (AppCompatTextView) holder.itemView.findViewById(R.id.name_album);
        // Name, path and divider all take the same text color.
        textView2.setTextColor(textColor);

        AppCompatTextView textView3 = (AppCompatTextView) holder.itemView.findViewById(R.id.path_album);
        textView3.setText(album.getFolder());
        AppCompatTextView textView4 = (AppCompatTextView) holder.itemView.findViewById(R.id.path_album);
        textView4.setTextColor(textColor);


        View view = holder.itemView.findViewById(R.id.divider);
        view.setBackgroundColor(textColor);

        // Decodes at three times the cell size, which is 540 px for a 180 px cell.
        com.bumptech.glide.Glide.with(context)
                .load(new File(album.getPath()))
                .placeholder(R.drawable.photo_picker_photo_thumb)
                .override(cellSize * 3, cellSize * 3)
                .into((AppCompatImageView) holder.itemView.findViewById(R.id.icon_album));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reports the position captured at this bind, not one looked up at click time,
                // together with the album's folder.
                listener.onAlbumClick(position, album.getFolder());
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Set albums list and notify data
     *
     * @param list ArrayList of ImageItem
     */
    public final void setAlbums(ArrayList<ImageItem> list) {
        albums.clear();
        albums.addAll(list);
        notifyDataSetChanged();
    }

}
