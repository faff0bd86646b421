/*
 * Shows MediaStoreImage items in a grid through a ListAdapter: each submitted list is diffed with
 * DIFF, each cell loads its photo's content URI with Glide, and a tap passes the item under the
 * finger to the ImageSelectionListener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import com.welmero.instagrids.picker.model.MediaStoreImage
import listener.ImageSelectionListener

/** The device's photos in a grid; a tap hands the photo to the listener. */
class AlbumAdapter(private val context: Context, private val listener: ImageSelectionListener) :
    ListAdapter<MediaStoreImage, AlbumAdapter.ImageHolder>(DIFF) {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Creating the holder throws if item_album_photo has no imageViewAlbumPhoto, because of
         * the not-null assertion.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.imageViewAlbumPhoto)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album_photo, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(context).load(getItem(position).contentUri).centerCrop().into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, because after
            // a diff moves rows the bound position can be stale. NO_POSITION means the row is
            // being removed, so that tap is dropped.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onImageSelected(getItem(at))
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<MediaStoreImage>() {
            // Rows match by id, so a photo whose other fields changed but whose id stayed the same
            // is updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) = oldItem == newItem
        }
    }
}
