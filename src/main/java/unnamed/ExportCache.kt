package unnamed

import android.content.Context
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Written from its caller, SlideExportViewModel: the rendered files of a project's last export,
 * kept across view models under (project, kind) with the key of the render they came from
 * (design hash, format, quality, app version). load gives them back only for the same key and
 * only while every file still exists.
 */
object ExportCache {
    private const val PREFS = "export_cache"

    fun load(context: Context, project: String, kind: String, key: String): List<File>? {
        val saved = prefs(context).getString("$project/$kind", null) ?: return null
        val entry = runCatching { JSONObject(saved) }.getOrNull() ?: return null
        if (entry.optString("key") != key) return null
        val paths = entry.optJSONArray("files") ?: return null
        val files = (0 until paths.length()).map { File(paths.getString(it)) }
        return files.takeIf { it.isNotEmpty() && it.all(File::exists) }
    }

    fun store(context: Context, project: String, kind: String, key: String, files: List<File>) {
        val entry = JSONObject().put("key", key).put("files", JSONArray(files.map { it.path }))
        prefs(context).edit().putString("$project/$kind", entry.toString()).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
