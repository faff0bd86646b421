/*
 * Builds a new grid project on disk from a chosen format, column and row counts and an optional
 * photo, then returns the project as the workspace loads it back. The canvas size is the per-cell
 * size multiplied by the clamped column and row counts, and a fresh project folder is created
 * under the workspace's projects directory. When the photo exists and its bounds decode, it is
 * copied into that folder and described as one full-canvas frame item scaled to cover the canvas.
 * The project JSON is written to project.json, and the returned summary comes from re-reading that
 * folder, not from the JSON built here.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.welmero.instagrids.R;

import java.io.File;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GridProjectCreator extends SuspendLambdaBase implements SuspendFunction2 {
    public final File photoFile;
    /**
     * Rotation of the image inside the frame, written unchanged as imageRotation.
     */
    public final float rotation;
    /**
     * Zoom multiplier applied on top of cover-fit scaling; values below 0.01 are raised to 0.01
     * before use.
     */
    public final float scale;
    /**
     * Offset as fractions of the canvas; first is multiplied by the canvas width and second by the
     * canvas height when the frame is written.
     */
    public final Pair offset;
    public final String format;
    public final int columns;
    public final int rows;
    public final LegacyStorage workspace;

    public GridProjectCreator(String format, int columns, int rows, LegacyStorage workspace, File file, float f, Pair pair, float f2, Continuation2 continuation) {
        super(2, continuation);
        this.format = format;
        this.columns = columns;
        this.rows = rows;
        this.workspace = workspace;
        this.photoFile = file;
        this.scale = f;
        this.offset = pair;
        this.rotation = f2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        Pair pair = this.offset;
        float f = this.rotation;
        return new GridProjectCreator(this.format, this.columns, this.rows, this.workspace, this.photoFile, this.scale, pair, f, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy at once, passing Unit as the resumed value.
        return ((GridProjectCreator) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure passed in as the resume value is thrown before any work starts.
            ResultUtils.throwOnFailure(obj);
            boolean square = this.format.equalsIgnoreCase("square");
            // Each cell is 1080x1080 when the format matches square in any letter case, and
            // 1015x1350 for any other value.
            int i = square ? 1080 : 1015;
            int i2 = square ? 1080 : 1350;
            int i3 = this.columns;
            // Counts below 1 are raised to 1 only for sizing; the raw columns and rows still go
            // into the name and gridSettings. Example: a portrait grid with 3 columns and 2 rows
            // gives a 3045x2700 canvas.
            if (i3 < 1) {
                i3 = 1;
            }
            int i4 = i * i3;
            int i5 = this.rows;
            if (i5 < 1) {
                i5 = 1;
            }
            int i6 = i2 * i5;
            LegacyStorage legacyStorage = this.workspace;
            String folderName = legacyStorage.createFolderName();
            Context context = legacyStorage.context;
            File file = legacyStorage.projectsDir;
            File file2 = new File(file, folderName);
            file2.mkdirs();
            // Seconds since the epoch as a fractional double, shared by createdAt and modifiedAt.
            double timestamp = System.currentTimeMillis() / 1000.0d;
            JSONArray jSONArray = new JSONArray();
            File file3 = this.photoFile;
            // A null photo, or a path that is not a regular file, yields a project with no items.
            if (file3 != null && !file3.isFile()) {
                file3 = null;
            }
            if (file3 != null) {
                double d = i4;
                double d2 = i6;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the dimensions are read, without decoding pixels; a zero or negative size
                // means the file did not decode as an image, and no item is added.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file3.getPath(), options);
                JSONObject jSONObject;
                if (options.outWidth > 0 && options.outHeight > 0) {
                    long photoTime = System.currentTimeMillis();
                    String extension = FileUtils.extension(file3);
                    if (StringChecks.isBlank(extension)) {
                        extension = "jpg";
                    }
                    // The copy is named from the current millis, with jpg as the extension when
                    // the source has none.
                    String str = "photo_" + photoTime + "." + extension;
                    File file5 = new File(file2, str);
                    FileUtils.copyTo(file3, file5, 4);
                    // EXIF orientations 5-8 are transposed, so width and height swap.
                    Object orientationResult;
                    try {
                        orientationResult = ArrayUtils.asList(new Integer[]{6, 8, 5, 7}).contains(new ExifInterface(file3.getPath()).getAttributeInt("Orientation", 0));
                    } catch (Throwable th) {
                        orientationResult = new ResultFailure(th);
                    }
                    // A failed EXIF read counts as not rotated, so the raw decoded bounds are
                    // used.
                    boolean rotated = (Boolean) (orientationResult instanceof ResultFailure ? Boolean.FALSE : orientationResult);
                    int i7 = rotated ? options.outHeight : options.outWidth;
                    int i8 = rotated ? options.outWidth : options.outHeight;
                    double d3 = i7;
                    double d4 = i8;
                    float f = this.scale;
                    if (f < 0.01f) {
                        f = 0.01f;
                    }
                    // The larger of the two ratios makes the image fill both canvas dimensions,
                    // then the user scale multiplies it. Example: canvas 3045x2700, image
                    // 4000x3000, scale 1 gives max(0.761, 0.9) = 0.9, so the image becomes
                    // 3600x2700.
                    double scaleFactor = Math.max(d / d3, d2 / d4) * f;
                    double d5 = d3 * scaleFactor;
                    double d6 = d4 * scaleFactor;
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("imageName", file5.getName());
                    jSONObject3.put("isBlank", false);
                    jSONObject3.put("canMove", true);
                    // Sizes and offsets are stored as brace-wrapped "{x, y}" strings, the same
                    // form used for canvasSize below.
                    jSONObject3.put("imageSize", "{" + d5 + ", " + d6 + "}");
                    Pair pair = this.offset;
                    jSONObject3.put("imageOffset", "{" + (((Number) pair.first).doubleValue() * d) + ", " + (((Number) pair.second).doubleValue() * d2) + "}");
                    jSONObject3.put("imageRotation", this.rotation);
                    jSONObject3.put("filterType", 0);
                    jSONObject3.put("cornerRadius", 0.0d);
                    jSONObject3.put("borderColorHex", "#00000000");
                    jSONObject3.put("borderWidth", 0.0d);
                    jSONObject = new JSONObject();
                    jSONObject.put("id", UUID.randomUUID().toString());
                    jSONObject.put("objectType", "customFrame");
                    // The frame is centred on the canvas and spans its full width and height.
                    jSONObject.put("positionX", d / 2.0d);
                    jSONObject.put("positionY", d2 / 2.0d);
                    jSONObject.put("width", d);
                    jSONObject.put("height", d2);
                    jSONObject.put("rotation", 0.0d);
                    jSONObject.put("colorOpacity", 1.0d);
                    jSONObject.put("opacity", 1.0d);
                    jSONObject.put("isLock", false);
                    jSONObject.put("blendMode", "normal");
                    jSONObject.put("data", new JSONObject().put("customFrameData", jSONObject3));
                } else {
                    jSONObject = null;
                }
                if (jSONObject != null) {
                    jSONArray.put(jSONObject);
                }
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("id", UUID.randomUUID().toString());
            jSONObject2.put("name", context.getString(R.string.project_grid_name, new Integer(this.columns), new Integer(this.rows)));
            jSONObject2.put("folderName", folderName);
            jSONObject2.put("type", "grid");
            jSONObject2.put("projectType", "carousel");
            jSONObject2.put("canvasSize", "{" + i4 + ", " + i6 + "}");
            jSONObject2.put("originalCanvasSize", "{" + i4 + ", " + i6 + "}");
            jSONObject2.put("createdAt", (double) timestamp);
            jSONObject2.put("modifiedAt", (double) timestamp);
            // The type follows the same square test as the cell size; the column and row counts
            // are stored unclamped.
            jSONObject2.put("gridSettings", new JSONObject().put("type", square ? "square" : "portrait").put("customColumns", this.columns).put("customRow", this.rows));
            jSONObject2.put("editor", new JSONObject().put("backgroundModel", new JSONObject().put("type", "solidColor").put("solidColorHex", "#FFFFFF")));
            // A single canvas holds the frame item, if one was built, and globalItemOrder starts
            // empty.
            jSONObject2.put("payload", new JSONObject().put("canvases", new JSONArray().put(new JSONObject().put("id", UUID.randomUUID().toString()).put("items", jSONArray))).put("globalItemOrder", new JSONArray()));
            FileUtils.writeText(new File(file2, "project.json"), jSONObject2.toString(2));
            // If the reload returns null, the create-error string is reported and null is
            // returned, while the written folder is left on disk.
            ProjectSummary projectSummary = legacyStorage.loadProject(file2);
            if (projectSummary != null) {
                return projectSummary;
            }
            String string = context.getString(R.string.project_error_create);
            Preconditions4.reportError(string);
            return null;
        } catch (Throwable th) {
            // Every failure leaves the coroutine through rethrow, keeping its original exception
            // type.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
