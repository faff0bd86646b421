/*
 * Lists albums in a RecyclerView, one row per ImageItem, each showing a square thumbnail, a name
 * and a folder path in a color the caller chooses. Row sizes are worked out once from the screen
 * width in the constructor and applied to every row when it is bound. The list starts empty and
 * changes only through setAlbums and clearAlbums, each of which refreshes the whole list. Tapping
 * a row passes its position and the album's folder to the listener.
 */
package app.photopicker.adapter;

import android.content.Context;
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
    private final ArrayList<ImageItem> albums;
    private int cellSize, hintSize;
    private final int textColor;
    private final AlbumClickListener listener;

    /**
     * Constructor of AlbumAdapter class
     *
     * @param context A context object
     */
    public AlbumAdapter(Context context, int textColor, AlbumClickListener listener) {
        this.context = context;
        this.textColor = textColor;
        this.listener = listener;
        albums = new ArrayList<>();


        // A sixth of the screen width, so a 1080-pixel-wide screen gives 180-pixel rows and a
        // 45-pixel hint icon.
        cellSize = this.context.getResources().getDisplayMetrics().widthPixels / 6;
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
        // Layout params are set again on every bind, so recycled rows always take the current
        // cellSize.
        relativeLayout.getLayoutParams().height = cellSize;
        ImageView albumIcon = holder.itemView.findViewById(R.id.icon_album);
        albumIcon.getLayoutParams().width = (int) (cellSize * 1.0f);
        albumIcon.getLayoutParams().height = cellSize;

        ImageView hintIcon = holder.itemView.findViewById(R.id.hint_icon);
        hintIcon.getLayoutParams().width = hintSize;
        hintIcon.getLayoutParams().height = hintSize;

        ImageItem album = albums.get(position);
        AppCompatTextView nameView = holder.itemView.findViewById(R.id.name_album);
        nameView.setText(album.getName());
        nameView.setTextColor(textColor);

        AppCompatTextView pathView = holder.itemView.findViewById(R.id.path_album);
        pathView.setText(album.getFolder());
        pathView.setTextColor(textColor);


        holder.itemView.findViewById(R.id.divider).setBackgroundColor(textColor);

        // Decodes the album image from its file path at three times the cell size, 540 by 540
        // pixels for a 180-pixel cell, and shows the thumb drawable until it loads.
        com.bumptech.glide.Glide.with(context)
                .load(new File(album.getPath()))
                .placeholder(R.drawable.photo_picker_photo_thumb)
                .override(cellSize * 3, cellSize * 3)
                .into((AppCompatImageView) holder.itemView.findViewById(R.id.icon_album));

        // A new listener replaces the one from the view's previous binding, so a recycled row
        // reports its new album.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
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
        // The entries are copied into the adapter's own list, so later changes to the passed list
        // do not show until setAlbums is called again.
        albums.clear();
        albums.addAll(list);
        notifyDataSetChanged();
    }

}
