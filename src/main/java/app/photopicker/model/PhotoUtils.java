/*
 * Static helpers for the photo picker: filtering image files by extension, judging whether a
 * colour is dark, and sizing the grid from the screen diagonal in inches.
 */
package app.photopicker.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayList;

public final class PhotoUtils {
    public static final PhotoUtils INSTANCE = new PhotoUtils();

    private static ArrayList<String> FORMAT_IMAGE = new ImageFormatList();

    private PhotoUtils() {
    }

    // Anything that is not a regular file (e.g. a directory) is accepted
    public static boolean isImageFile(File file) {
        // A null file is rejected before any file system call.
        if (file == null) return false;
        if (!file.isFile())
            return true;
        String fileName = file.getName();
        // Hidden files starting with a dot and empty files are rejected before the extension
        // check.
        if (fileName.startsWith(".") || file.length() == 0L)
            return false;
        int size = FORMAT_IMAGE.size();
        // This is a case-sensitive substring test. For example, "IMG.JPG" matches ".JPG", but
        // "a.Png" matches nothing.
        for (int k = 0; k < size; k++)
            if (fileName.contains(FORMAT_IMAGE.get(k)))
                return true;
        return false;
    }

    public final boolean isDarkColor(int color) {
        // Weighted luminance scaled to 0..1, then inverted. Pure red (255,0,0) gives 1 - 0.299 =
        // 0.701, which counts as dark; white gives 0.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    public static boolean isInList(String s, ArrayList<String> list) {
        return list != null && s != null && list.contains(s);
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches. The diagonal then follows from Pythagoras.
        float heightInches = dm.heightPixels / dm.ydpi;
        float widthInches = dm.widthPixels / dm.xdpi;
        double screenDiagonal = Math.sqrt(widthInches * widthInches + (double) heightInches * heightInches);
        return screenDiagonal >= 6.5;
    }

    public static int getColumnCount() {

        // Uses the system display metrics, so no Context is needed. For example, a 7-inch diagonal
        // gives 5 columns and a 5.5-inch one gives 3.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float heightInches = dm.heightPixels / dm.ydpi;
        float widthInches = dm.widthPixels / dm.xdpi;
        double screenDiagonal = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        if (screenDiagonal >= 9.5) return 6;
        else if (screenDiagonal >= 6.5) return 5;
        else return 3;
    }

    /**
     * Upper and lower case forms are listed separately because the match in isImageFile is
     * case-sensitive.
     */
    public static final class ImageFormatList extends ArrayList<String> {

        public ImageFormatList() {
            add(".PNG");
            add(".JPEG");
            add(".jpg");
            add(".png");
            add(".jpeg");
            add(".JPG");
        }
    }

}
