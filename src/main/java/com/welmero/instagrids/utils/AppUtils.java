/*
 * Gathers app-wide helpers behind a single shared instance: resolving and creating the app's
 * storage folders, reading and writing text and JPEG files, and launching Instagram or store pages
 * through intents. It also declares the enums for editor tools, element kinds and menu entries.
 * Most folder getters build on getFilesRootPath, create their subfolder on demand and return an
 * absolute path ending in "/", or null if building it throws. Most failures are caught and printed
 * or logged rather than thrown, so callers must check for null results.
 */
package com.welmero.instagrids.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welmero.instagrids.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Only INSTANCE can exist because the constructor is private; callers reach every helper through
 * AppUtils.INSTANCE.
 */
public final class AppUtils {

    /**
     * No method here reassigns this value, so getTemplateZipName always returns the initial name.
     */
    private static String templateZipName = "template_zip";

    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }

    public enum EditTool {
        NONE,
        T_ADD,
        T_FONT,
        T_COLOR,
        T_STROKE,
        T_PROPERTY,
        T_LINE_SPACING,
        SC_ADD,
        S_ADD,
        S_LOGO,
        S_COLOR
    }

    public enum ElementType {
        NONE,
        TEXT,
        STICKER,
        FILTER,
        OVERlAY,
        EFFECT
    }

    public enum MenuItem2 {
        PURCHASE,
        RESTORE,
        INSPIRATION,
        FEEDBACK,
        RATEUS,
        OURAPPS,
        PRIVACY,
        FACEBOOK,
        INSTAGRAM,
        NONE
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so this falls back to
     * internal storage; the result of mkdirs is not checked.
     */
    private File getExternalDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Only NameNotFoundException becomes false; any other exception from the package manager
     * reaches the caller.
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }

    }

    /**
     * Targets Instagram's main activity explicitly with request code 3; if starting it throws for
     * any reason, the app's launcher intent is tried, and if none exists the call does nothing.
     */
    public void openInstagram(AppCompatActivity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setComponent(
                    new ComponentName("com.instagram.android", "com.instagram.android.activity.MainTabActivity"));
            intent.setDataAndNormalize(Uri.parse("instagram://share"));
            activity.startActivityForResult(intent, 3);
        } catch (Exception e) {
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent != null) {
                activity.startActivity(launchIntent);
            }
        }

    }

    /**
     * Creates the data dir and its "files" child if needed; requireNonNull throws if the data dir
     * is null, and that is not caught here. The trailing "/" lets callers append a subfolder, e.g.
     * "…/files/" + "gpu/".
     */
    public String getFilesRootPath(Context context) {
        File appDir = androidx.core.content.ContextCompat.getDataDir(context);
        Objects.requireNonNull(appDir).mkdirs();
        File dir = new File(appDir, "files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    public String getCurrentTimestamp() {
        Calendar c = Calendar.getInstance();
        // The "hh" and "aa" pattern gives a 12-hour clock with an AM/PM marker, and the default
        // locale decides digits and marker text, so output differs between devices.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa", Locale.getDefault());
        String formattedDate = dateFormat.format(c.getTime());
        return formattedDate;
    }

    /**
     * The folder sits under getExternalDir, so it is separate from Context.getCacheDir and follows
     * the same external-or-internal fallback.
     */
    public File getCacheDir(Context context) {
        File dir = new File(getExternalDir(context), "cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public String getGpuDir(Context context) {
        File dir;
        String path = null;
        try {
            // An exception while resolving the root, such as the null data dir, is caught below
            // and leaves path null.
            dir = new File(getFilesRootPath(context) + "gpu/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath() + "/";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    public String getGridJsonDir(Context context) {
        File dir;
        String path = null;
        try {
            dir = new File(getFilesRootPath(context) + "grid_json/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath() + "/";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    public String getServerTemplateDir(Context context) {
        File dir;
        String path = null;
        try {
            dir = new File(getFilesRootPath(context) + "server_template/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath() + "/";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Any exception gives null, but a failed mkdirs is not detected, so a non-null result may
     * point to a folder that does not exist.
     */
    public File getPublicStorageDir(Context context) {
        File file = null;
        try {
            // Folder named after the app title in the external storage root.
            file = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.title));
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception ignored) {
            file = null;
        }

        return file;
    }

    public String getSticker1Dir(Context context) {
        File dir;
        String path = null;
        try {
            // Same create-on-demand pattern as getGpuDir, so a null return means resolving the
            // root threw.
            dir = new File(getFilesRootPath(context) + "sticker1/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath() + "/";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    public String getStickerDir(Context context) {
        File dir;
        String path = null;
        try {
            dir = new File(getFilesRootPath(context) + "sticker/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath() + "/";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    public String getTemplateZipName() {
        return templateZipName;
    }

    public String getTempFileDir(Context context) {
        File dir;
        String path = null;
        try {
            // Same pattern again; a null return means resolving the root threw.
            dir = new File(getFilesRootPath(context) + "temp_file/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = dir.getAbsolutePath() + "/";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    public String readAssetText(Context context, String filename) {
        String text = null;

        try {
            AssetManager assets = context.getAssets();
            // A null filename throws NullPointerException here, which the IOException handler
            // below does not catch.
            InputStream inputStream = assets.open(Objects.requireNonNull(filename));
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8; an IOException leaves the result null.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            Charset charset;
            inputStream.read(buffer);
            inputStream.close();
            charset = Charset.forName("UTF-8");
            text = new String(buffer, charset);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text;
    }

    public String readFileText(Context context, String filename) {
        String text = null;

        try {
            FileInputStream inputStream = new FileInputStream(filename);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // Both branches decode the bytes as UTF-8; the check only chooses between the
            // StandardCharsets constant and a lookup by name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                text = new String(buffer, StandardCharsets.UTF_8);
            } else {
                Charset charset = Charset.forName("UTF-8");
                text = new String(buffer, charset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text;
    }

    public File saveBitmapJpeg(File file, Bitmap bmp) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The same File is returned even when writing
            // failed, so the return value says nothing about success.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public void openInstagramUser(AppCompatActivity activity, String instagramUsername) {
        try {
            Intent intent;
            // Both branches build the same VIEW intent for the "_u" profile URL, so whether
            // Instagram is installed does not change what is started.
            if (isPackageInstalled(activity.getApplicationContext(), "com.instagram.android")) {
                Uri uri = Uri.parse("http://instagram.com/_u/" + instagramUsername);
                intent = new Intent(Intent.ACTION_VIEW).setData(uri);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + instagramUsername));
            }
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // The retry runs outside any try, so if it also fails the exception reaches the
            // caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/" + instagramUsername)));
        }

    }

    public void openDeveloperPage(AppCompatActivity activity) {
        try {
            // The market: scheme needs a store app to handle it; when starting it throws, the
            // browser URL is used instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Developer")));
        } catch (Exception ignored) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Developer")));
        }
    }

    public void writeTextFile(String data, File file, Context context) {
        try {
            // createNewFile does nothing if the file already exists; the FileWriter then truncates
            // it, so old content is replaced rather than appended.
            file.createNewFile();
            //writing to the file
            FileWriter writer = new FileWriter(file.getAbsoluteFile());
            // Closing the BufferedWriter also closes the wrapped FileWriter, and that close is
            // what flushes the data to disk.
            try (BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                bufferedWriter.write(data);
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e);
        }

    }

}
