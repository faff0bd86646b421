package app.photopicker.listener;

import app.photopicker.model.ImageItem;

/** Told when a photo of the open album is tapped. */
public interface PhotoClickListener {
    void onPhotoClick(ImageItem imageItem);
}
