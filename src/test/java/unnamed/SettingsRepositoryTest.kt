/*
 * Checks that settings written through SettingsRepository are stored and read back by a fresh
 * repository on the same context, and that unrecognised or absent stored values fall back to
 * defaults. Each test builds its own repository, so any value seen after construction must have
 * come from storage.
 */
package unnamed

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings the settings screen shows (theme, dynamic colour, video quality) are kept in the "settings" file. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    /**
     * Every repository built on this application context reads and writes the same preferences
     * file, which lets the second test seed it directly.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun chosenThemeAndQualitySurviveARestart() {
        val repository = SettingsRepository(context)
        // updateSettings maps the old settings to the new ones; the lambda's parameter is not
        // typed as SettingsData, so it is cast before its fields are read.
        repository.updateSettings { old ->
            old as SettingsData
            // Positional arguments are theme, dynamic colour, video quality and the ask-quality
            // flag, and the old image format is carried over unchanged, which is why the reopened
            // value is still PNG.
            SettingsData(ThemeMode.Dark, true, Event.High, false, old.imageFormat)
        }
        assertEquals(ThemeMode.Dark, (repository.settingsFlow.getValue() as SettingsData).themeMode)

        // A second instance can only report Dark here if the first one's update was written to
        // storage.
        val reopened = SettingsRepository(context).settingsState.getValue() as SettingsData
        assertEquals(ThemeMode.Dark, reopened.themeMode)
        assertTrue(reopened.dynamicColor)
        assertEquals(Event.High, reopened.videoQuality)
        assertFalse(reopened.askVideoQuality)
        assertEquals(Format2.PNG, reopened.imageFormat)
    }

    @Test
    fun unknownOrMissingValuesFallBackToTheDefaults() {
        // commit() writes synchronously, so the unknown strings are on disk before the
        // repository's constructor reads them.
        context.getSharedPreferences("settings", 0).edit()
            .putString("theme_mode", "Sepia").putString("video_quality", "Ultra").putString("image_format", "BMP")
            .commit()
        val read = SettingsRepository(context).settingsState.getValue() as SettingsData
        assertEquals(ThemeMode.System, read.themeMode)
        assertEquals(Event.Medium, read.videoQuality)
        assertEquals(Format2.PNG, read.imageFormat)
        // dynamicColor and askVideoQuality were never written, so these two assertions show the
        // defaults for missing keys: false and true.
        assertFalse(read.dynamicColor)
        assertTrue(read.askVideoQuality)
    }
}
