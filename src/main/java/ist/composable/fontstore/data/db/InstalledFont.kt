package ist.composable.fontstore.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a font that is installed on the device.
 */
@Entity(tableName = "installed_fonts")
data class InstalledFont(
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  val title: String,
  /**
   * Absolute path or asset path depending on [isAsset].
   */
  val localPath: String,
  /**
   * If true, the font is a custom user-added file.
   */
  val isCustom: Boolean = false,
  /**
   * If not null, the id of the store font this entry corresponds to.
   */
  val storeFontId: Int? = null,
  /**
   * If true, [localPath] is an asset file path.
   */
  val isAsset: Boolean = false,
  val sortOrder: Int = 0
)
