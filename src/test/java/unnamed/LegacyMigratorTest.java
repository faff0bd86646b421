/*
 * Builds a legacy layout under filesDir (frame folders, artworks, logos and a frames.db row) and
 * runs LegacyMigrator.migrateLegacyStores over it. The checks show what the migration keeps. A
 * complete frame folder becomes a frame_<folder>.zip holding only frame.png and mask.png, stamped
 * with the row's downloadAt and given a copied thumbnail. Incomplete folders, artwork thumbnails
 * and non-PNG artworks are left out. The legacy folders end up under the backup directory with
 * their relative paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start-up import of legacy frames, artworks and logos into the file stores. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMigratorTest {
    /**
     * Writes an 8×8 single-colour PNG, creating the parent folders first so that nested paths such
     * as frames/gold/frame.png can be written.
     */
    private static void png(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void migratesFramesArtworksAndLogosThenBacksUpTheFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File files = context.getFilesDir();
        png(new File(files, "frames/gold/frame.png"), Color.YELLOW);
        png(new File(files, "frames/gold/mask.png"), Color.BLACK);
        png(new File(files, "frames/gold/t.png"), Color.RED);
        png(new File(files, "frames/broken/frame.png"), Color.BLUE); // no mask: skipped
        png(new File(files, "artworks/star.png"), Color.GREEN);
        png(new File(files, "artworks/star_thumb.png"), Color.GREEN);
        new File(files, "artworks/notes.txt").createNewFile();
        // The logo keeps its .webp name although its bytes are PNG, and it must arrive under the
        // logo folder with a logo_ prefix.
        png(new File(files, "logos/brand.webp"), Color.WHITE);

        File framesDb = context.getDatabasePath("frames.db");
        framesDb.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(framesDb, null);
        // Only a gold row is inserted; the broken folder has no row, besides lacking a mask.
        db.execSQL("CREATE TABLE frames (folder TEXT, thumb TEXT, downloadAt TEXT, displayOrder INTEGER)");
        db.execSQL("INSERT INTO frames VALUES ('gold', 't.png', '1600000000000', 1)");
        db.close();

        File backup = new File(files, "legacy_backup");
        List<String> reported = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return
        // kotlin.Unit.INSTANCE; every reported message is collected to prove that none were
        // raised.
        int failed = LegacyMigrator.migrateLegacyStores(context, backup, (error, message) -> {
            reported.add((String) message);
            return kotlin.Unit.INSTANCE;
        });

        assertEquals(0, failed);
        assertTrue(reported.isEmpty());
        File zip = new File(files, "framestore/frame_gold.zip");
        List<String> names = new ArrayList<>();
        try (ZipFile zf = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(zf.entries())) names.add(e.getName());
        }
        assertEquals(java.util.Arrays.asList("frame.png", "mask.png"), names);
        // The downloadAt text becomes the archive's modification time in milliseconds, so
        // lastModified equals the long 1600000000000.
        assertEquals(1600000000000L, zip.lastModified());
        File thumb = new File(files, "framestore/frame_gold_thumb.png");
        // The thumbnail is a copy of t.png, compared by length with the backed-up original because
        // the source folder is gone.
        assertEquals(new File(backup, "frames/gold/t.png").length(), thumb.length());
        assertFalse(new File(files, "framestore/frame_broken.zip").exists());
        assertTrue(new File(files, "artworkstore/artwork_star.png").isFile());
        assertFalse(new File(files, "artworkstore/artwork_star_thumb.png").exists());
        assertFalse(new File(files, "artworkstore/artwork_notes.txt").exists());
        assertTrue(new File(files, "artworkstore/logo/logo_brand.webp").isFile());
        // The frames folder no longer exists in filesDir: the legacy folders are moved into the
        // backup, keeping their relative paths.
        assertFalse(new File(files, "frames").exists());
        assertTrue(new File(backup, "artworks/star.png").isFile());
        assertTrue(new File(backup, "logos/brand.webp").isFile());
    }
}
