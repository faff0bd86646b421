/*
 * Small working replacement for uCrop's com.yalantis.ucrop.util.FileUtils (uCrop is not served by a
 * registry): a file path for a Uri. file:// gives its path; content:// gives the _data column or, where
 * there is none, a copy in the cache folder.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() { }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex("_data");
                if (i >= 0 && c.getString(i) != null && new File(c.getString(i)).exists()) return c.getString(i);
            }
        } catch (RuntimeException ignored) {
            // no _data column: fall back to a copy
        }
        File out = new File(context.getCacheDir(), "ucrop_" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
