/*
 * Adapter that reads its rows straight from the application's shared stickersList rather than from
 * a copy, so its item count and bound items follow whatever that list holds. Changes to that list
 * reach the screen only after a notify call on this adapter. Each bind gives the image view a
 * shared size and starts an image load for the sticker URL with options built once. A tap reports
 * the sticker and its position.
 */
package app.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.grid.core.network.model.ArtworkImage
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.getScreenSize
import i.f.a.b.c
import i.f.a.b.d

class StickerAdapter(
    private val activity: Activity,
    private val listener: OnStickerClickListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    private val appClass = activity.application as ApplicationClass
    // full width, a third of the first screen dimension high
    private val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getScreenSize()[0] / 3
    )
    /**
     * Built once and shared by every image load in onBindViewHolder.
     */
    private val imageOptions = c.b().apply {
        A(true)
        F(ContextCompat.getDrawable(activity, R.drawable.drawable_round_gray))
        D(ContextCompat.getDrawable(activity, R.drawable.drawable_round_gray))
        v(true)
        w(true)
        t(Bitmap.Config.RGB_565)
    }.u()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The shared list must still hold at least position + 1 items when the row is bound.
        val artworkImage = appClass.stickersList[position]
        // The same LayoutParams instance goes to every row, so each image gets the full-width,
        // fixed-height size set in the field.
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivSticker).layoutParams =
            layoutParams
        d.j().d(
            artworkImage.imageUrl,
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivSticker),
            imageOptions
        )

        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                // Reads the shared list again at tap time, using the position captured at bind
                // time.
                listener.onStickerClick(appClass.stickersList[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.child_sticker, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return appClass.stickersList.size
    }

    interface OnStickerClickListener {
        fun onStickerClick(artworkImage: ArtworkImage, position: Int)
    }
}
