package unnamed

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The brand kit: colours, fonts and logos are added, edited and removed, and a new repository reads them back. */
@RunWith(RobolectricTestRunner::class)
class BrandKitRepositoryTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun state(repo: BrandKitRepository) = repo.stateFlow.value as BrandKitState

    @Test
    fun coloursFontsAndLogosPersist() {
        val repo = BrandKitRepository(context)
        // Colours: invalid entries are dropped, the rest normalised; new colours go first, once each, the old ones after them.
        repo.setColors(listOf("#ff0000", "00ff00", "nope", "#abc"))
        assertEquals(listOf("#FF0000", "#00FF00", "#AABBCC"), state(repo).colors)
        repo.setColors(listOf("#AABBCC", "#123456", "#aabbcc"))
        // An empty list never clears the colours.
        repo.setColors(listOf("zz"))
        assertEquals(listOf("#AABBCC", "#123456", "#FF0000", "#00FF00"), state(repo).colors)

        // Name, industry (from the catalogue, "Other" last) and fonts: one update writes them through to the prefs.
        val industries = BrandKitIndustry.INDUSTRIES.map { it as BrandKitIndustry }
        assertEquals("Other", industries.last().name)
        val bakery = industries.first { context.getString(it.nameRes) == "Food and Beverage" }
        val headline = FontPreviewState("Roboto", "/fonts/Roboto.ttf", "Roboto")
        repo.updateState { s ->
            BrandKitState.copy(s as BrandKitState, "Acme", bakery.name, null, null, null, headline, null, null, 0xDC)
        }

        // Logos: a file written to the logo folder and listed in logos.json, plus an unlisted legacy file.
        repo.logosDir.mkdirs()
        val logo = File(repo.logosDir, "logo-1.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        File(repo.logosDir, "old.JPG").writeBytes(byteArrayOf(4))
        File(repo.logosDir, "notes.txt").writeText("x")
        repo.writeLogoEntries(arrayListOf(LogoEntry("logo-1.png"), LogoEntry("gone.png")))
        repo.refreshLogos()
        assertEquals(listOf("old.JPG", "logo-1.png"), state(repo).logos.map { (it as File).name })

        val again = BrandKitRepository(context)
        val s = state(again)
        assertEquals("Acme", s.businessName)
        assertEquals("Food and Beverage", s.industryId)
        assertEquals(listOf("#AABBCC", "#123456", "#FF0000", "#00FF00"), s.colors)
        assertEquals(headline, s.headlineFont)
        assertNull(s.paragraphFont)
        assertEquals(2, s.logos.size)

        // Remove the logo: file and entry go, the list follows.
        logo.delete()
        again.writeLogoEntries(ArrayList(again.readLogoEntries().filter { (it as LogoEntry).fileName != "logo-1.png" }))
        again.refreshLogos()
        assertEquals(listOf("old.JPG"), state(again).logos.map { (it as File).name })
    }

    @Test
    fun brokenStoredValuesReadAsEmpty() {
        context.getSharedPreferences("brandkit", 0).edit()
            .putString("BrandKit.headlineFontSelection", "{not json")
            .putString("BrandKit.subheadingFontSelection", "{\"fontName\":\"  \"}")
            .commit()
        val repo = BrandKitRepository(context)
        repo.logosDir.mkdirs()
        repo.logosJsonFile.writeText("[broken")
        assertTrue(repo.readLogoEntries().isEmpty())
        assertNull(state(repo).headlineFont)
        assertNull(state(repo).subheadingFont)
    }
}
