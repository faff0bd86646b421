package app.photopicker.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.photopicker.model.ImageItem;

/** Told when a selected photo is removed, and when a long press starts dragging one. */
public interface PhotoDeleteListener {
    void onPhotoDelete(ImageItem imageModel);

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
