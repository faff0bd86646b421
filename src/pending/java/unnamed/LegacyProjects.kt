package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Moves projects of the legacy storage into the current one and repairs the text items of
 * migrated documents.
 */
object LegacyProjects {
    /** Lets only one repair run at a time. */
    val mutex = Mutex()

    /** True while the migration runs. */
    val repairingState = MutableStateFlow(false)
    /** Same state, read-only, for the UI. */
    val repairingFlow = repairingState.asStateFlow()

    private val cacheFolders = listOf("my_cache", "server_template", "server_template_ios", "json", "shared_images")
    /**
     * Any of these folders or my_creation under filesDir counts as legacy data.
     */
    private val assetFolders = listOf("frames", "artworks", "logos")

    /** Whether any of the tuned values differs noticeably from the original ones. */
    fun textMoved(original: TextPlacement, corrected: TextPlacement): Boolean {
        // Curve uses a far finer tolerance than positions and spacings.
        return abs(corrected.x - original.x) > 0.01
            || abs(corrected.y - original.y) > 0.01
            || abs(corrected.lineSpacing - original.lineSpacing) > 0.01
            || abs(corrected.letterSpacing - original.letterSpacing) > 0.01
            || abs(corrected.curve - original.curve) > 1e-06
    }

    /** Curves stored as percentages are brought to the -1..1 range. */
    fun normalizeCurve(curve: Double): Double {
        // Values within -1..1, including 1.0, stay as they are; 45 becomes 0.45 and 1.5 becomes
        // 0.015.
        if (abs(curve) <= 1.0) {
            return curve
        }
        return curve / 100.0
    }

    fun needsMigration(context: Context): Boolean {
        // The migrated flag wins over the file checks.
        if (context.getSharedPreferences("legacy_projects", Context.MODE_PRIVATE).getBoolean("migrated", false)) return false
        return context.getDatabasePath("gridpost_app.db").isFile
            || context.getDatabasePath("fonts.db").isFile
            || (assetFolders + listOf("my_creation")).any { java.io.File(context.filesDir, it).isDirectory }
    }

    /**
     * Moves the legacy projects once, then repairs the text items. A failed migration throws;
     * a failed text repair is only logged.
     */
    suspend fun runRepair(context: Context): Int = mutex.withLock {
        val backup = java.io.File(java.io.File(context.filesDir, "legacy_backup"), "my_creation")
        // Read before the migration runs, so it reflects the folders as they were before this
        // call.
        val hadRawDocuments = backup.isDirectory

        var migrated = 0
        if (needsMigration(context)) {
            // Raised only when there is something to migrate; finally resets it even if the
            // migration throws.
            repairingState.value = true
        try {
            migrated = (withContext(Dispatchers.IO, LegacyMigrationTask(context, null)) as Number).toInt()
        } finally {
            repairingState.value = false
        }
        }

        // Runs even when no migration was needed; its failure leaves the returned count unchanged.
        runCatching {
            withContext(Dispatchers.IO, LegacyTextRepairJob(null, context, hadRawDocuments))
        }.onFailure { failure ->
            Log.w("LegacyProjects", "text repair failed", failure)
        }

        migrated
    }

    /** Moves a file or folder, replacing the target; copies and deletes when renaming fails. */
    fun moveToBackup(source: File, target: File) {
        runCatching {
            target.parentFile?.mkdirs()
            // The old target is removed first so the rename can take its place.
            if (target.exists()) {
                target.deleteRecursively()
            }
            if (!source.renameTo(target)) {
                if (source.isDirectory) {
                    source.copyRecursively(target)
                } else {
                    source.copyTo(target, overwrite = true)
                }
                // Reached only when copying did not throw, so a failed copy keeps the source.
                source.deleteRecursively()
            }
        }.onFailure { failure ->
            Log.w("LegacyProjects", "could not move " + source.name + " to the backup", failure)
        }
    }

    fun approximatelyEqual(value: Double, expected: Double): Boolean {
        // Tolerance is 1% of expected plus 0.05, e.g. expected 10 accepts 9.85 to 10.15.
        return abs(value - expected) <= abs(expected) * 0.01 + 0.05
    }

    /**
     * Pairs each text of a document with its correction. A text gets none when its content
     * is not unique among the document's texts or among the corrections.
     */
    fun matchTexts(contents: List<String>, corrections: List<TextCorrection>): List<TextCorrection?> {
        // Same contents in the same order pair by position, duplicates included.
        if (contents == corrections.map { it.content }) {
            return corrections
        }
        return contents.map { content ->
            val match = corrections.singleOrNull { it.content == content }
            // Contents repeated on either side get no correction, since the pairing would be
            // ambiguous.
            if (match != null && contents.count { it == content } == 1) match else null
        }
    }

    /** Repairs the text objects of a single-slide document. Returns how many were changed. */
    fun repairSlideDocument(file: File, spec: TextRepairSpec): Int {
        val width = spec.width
        if (!file.isFile) return 0
        val document = JSONObject(file.readText())
        // Only documents with exactly one slide are repaired.
        val slides = document.optJSONArray("slides")?.takeIf { it.length() == 1 } ?: return 0
        val objects = slides.getJSONObject(0).optJSONArray("objects") ?: return 0
        // A missing or non-positive width stops the repair before a zero scale is used.
        val documentWidth = document.optDouble("width", 0.0).takeIf { it > 0.0 } ?: return 0
        // Spacings in this format are scaled, e.g. document width 1080 over spec width 540 gives
        // 2.
        val scale = documentWidth / width
        val texts = (0 until objects.length())
            .mapNotNull { objects.optJSONObject(it) }
            .filter { it.optString("type") == "Text" }
        var repaired = 0
        val matches = matchTexts(texts.map { it.optString("content") }, spec.corrections)
        texts.forEachIndexed { index, text ->
            val correction = matches[index] ?: return@forEachIndexed
            val original = correction.original
            val corrected = correction.corrected
            // Only texts still holding the original curve and scaled spacings, whose correction
            // changes something, are rewritten.
            if (approximatelyEqual(text.optDouble("curve", 0.0), normalizeCurve(original.curve))
                && approximatelyEqual(text.optDouble("lineSpacing", 0.0), original.lineSpacing * scale)
                && approximatelyEqual(text.optDouble("letterSpacing", 0.0), original.letterSpacing * scale)
                && textMoved(original, corrected)
            ) {
                val x = text.optDouble("x", 0.0)
                // The shift is stored as a fraction of the width, e.g. 54 over spec width 1080
                // adds 0.05.
                text.put("x", (corrected.x - original.x) / width + x)
                val y = text.optDouble("y", 0.0)
                text.put("y", (corrected.y - original.y) / spec.height + y)
                // Written normalized, while the canvas format writes the curve as given.
                text.put("curve", normalizeCurve(corrected.curve))
                text.put("lineSpacing", corrected.lineSpacing * scale)
                text.put("letterSpacing", corrected.letterSpacing * scale)
                repaired++
            }
        }
        // The file is rewritten only when something changed.
        if (repaired > 0) {
            writeAtomically(file, document.toString())
        }
        return repaired
    }

    /** Repairs the text items of a single-canvas document. Returns how many were changed. */
    fun repairCanvasDocument(file: File, spec: TextRepairSpec): Int {
        var repaired = 0
        if (!file.isFile) return 0
        val document = JSONObject(file.readText())
        val payload = document.optJSONObject("payload") ?: return 0
        val canvases = payload.optJSONArray("canvases")?.takeIf { it.length() == 1 } ?: return 0
        val items = canvases.getJSONObject(0).optJSONArray("items") ?: return 0
        val texts = (0 until items.length())
            .mapNotNull { items.optJSONObject(it) }
            .filter { it.optJSONObject("data")?.has("textData") == true }
        val matches = matchTexts(
            texts.map { it.getJSONObject("data").getJSONObject("textData").optString("content") },
            spec.corrections,
        )
        texts.forEachIndexed { index, item ->
            val correction = matches[index] ?: return@forEachIndexed
            val textData = item.getJSONObject("data").getJSONObject("textData")
            val original = correction.original
            val corrected = correction.corrected
            // Both sides are normalized so percentage and fraction values compare alike.
            val curve = normalizeCurve(textData.optDouble("circularValue", 0.0))
            if (approximatelyEqual(curve, normalizeCurve(original.curve))
                && approximatelyEqual(textData.optDouble("linespacing", 0.0), original.lineSpacing)
                && approximatelyEqual(textData.optDouble("letterspacing", 0.0), original.letterSpacing)
                && textMoved(original, corrected)
            ) {
                // The shift is added in the item's own units; a missing position falls back to the
                // original.
                item.put("positionX", item.optDouble("positionX", original.x) + corrected.x - original.x)
                item.put("positionY", item.optDouble("positionY", original.y) + corrected.y - original.y)
                textData.put("circularValue", corrected.curve)
                textData.put("linespacing", corrected.lineSpacing)
                textData.put("letterspacing", corrected.letterSpacing)
                repaired++
            }
        }
        if (repaired > 0) {
            // Indented by 2, while slide documents are written compact.
            writeAtomically(file, document.toString(2))
        }
        return repaired
    }

    /** Writes to a sibling file first and renames it over the target; writes directly if that fails. */
    fun writeAtomically(file: File, text: String) {
        val temp = File(file.parentFile, file.name + ".repair")
        temp.writeText(text)
        // If the rename fails, the target is written in place and the sibling removed.
        if (!temp.renameTo(file)) {
            file.writeText(text)
            temp.delete()
        }
    }

    /** Sends the message and the error to the crash reporter; never throws. */
    fun reportError(message: String, error: Throwable) {
        try {
            val core = hc2.a().a
            val line = "LegacyProjects: ".plus(message)
            val elapsed = System.currentTimeMillis() - core.d
            (core.o.b as n91).b(d81(core, elapsed, line))
            (core.o.b as n91).a(v7(core, error))
        } catch (ignored: Throwable) {
        }
    }
}
