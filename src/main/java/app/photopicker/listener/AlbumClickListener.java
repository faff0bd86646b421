package app.photopicker.listener;

/** Told when an album row is tapped: its position and folder (null for recent photos). */
public interface AlbumClickListener {
    void onAlbumClick(int position, String folder);
}
