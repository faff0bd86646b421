package model

import com.google.gson.annotations.SerializedName

/**
 * A grid template of the template feed: its preview image, its zip and whether it is paid. The
 * home list puts one empty item first, where it shows its header.
 */
data class TemplateItem(
    val id: Int = 0,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("zip_url") val zipUrl: String? = null,
    @SerializedName("is_paid") val isPaid: Int = 0
)
