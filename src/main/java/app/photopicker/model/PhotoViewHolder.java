/*
 * A RecyclerView holder that only wraps the inflated row; child views are looked up by id at bind
 * time.
 */
package app.photopicker.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
