package ist.composable.fontstore.data.db

import kotlinx.coroutines.flow.Flow

// Data Access Object for basic font operations
interface FontDao {

    /**
     * Emits again on each change to the table; ordered by sortOrder, with ties listing the higher
     * id first.
     */
    fun getAllFonts(): Flow<List<InstalledFont>>

    // Returns total count of installed fonts
    suspend fun getFontsCount(): Int

    suspend fun insertFont(font: InstalledFont)

    suspend fun updateFonts(fonts: List<InstalledFont>)

    suspend fun deleteFont(fontId: Int)

    /**
     * Null when no fonts are installed, not 0.
     */
    suspend fun getMaxSortOrder(): Int?

    suspend fun getMinSortOrder(): Int?

    suspend fun getFontById(fontId: Int): InstalledFont?

    suspend fun getFontByPath(path: String): InstalledFont?

    suspend fun getFontByTitle(title: String): InstalledFont?

    // Queries fonts that were installed from a specific store ID
    fun getFontsByStoreId(storeId: Int): Flow<List<InstalledFont>>
}
