package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Draws the slides of an editor design (EditorDocument) into bitmaps for export. Written from its
 * callers (PdfExportCoroutine, the export jobs): positions and sizes of the layers are fractions
 * of the canvas, rotation is in degrees around the layer's centre, font sizes are fractions of
 * the canvas height, and crops scale and shift the media inside the layer's frame.
 */
public final class SlideExporter {
    public final Context context;
    /** Resolves a font name to a typeface (the font store), or null to use the system fonts. */
    public final Function1 typefaceResolver;
    public final ExportConfig config;
    /** Set for users who have not paid (ExportConfirmAction): every rendered slide carries the app's mark. */
    public boolean watermarked;
    /** Render pixels per design unit for the slide being drawn; stroke widths and dashes are scaled by it. */
    private float strokeScale = 1f;

    public SlideExporter(Context context, Function1 typefaceResolver, ExportConfig config) {
        this.context = context;
        this.typefaceResolver = typefaceResolver;
        this.config = config;
    }

    /** Renders slide index with its longer side at longSide pixels. */
    public Bitmap renderSlide(EditorDocument document, int index, float longSide) {
        float scale = longSide / Math.max(1, Math.max(document.width, document.height));
        int width = Math.max(1, Math.round(document.width * scale));
        int height = Math.max(1, Math.round(document.height * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        SlideGroup slide = (SlideGroup) document.slides.get(index);
        drawBackground(canvas, slide.background, width, height);
        strokeScale = scale;
        try {
            for (Object item : slide.items) {
                drawObject(canvas, (EditorObject) item, width, height);
            }
        } finally {
            strokeScale = 1f;
        }
        if (watermarked) {
            drawWatermark(canvas, width, height);
        }
        return bitmap;
    }

    /** Images keep the design's own size; only a longer side above this is shrunk (the export screen's cap). */
    public static final float MAX_IMAGE_EDGE = 8000f;

    /**
     * Writes slide index as one image file exports/<name>-<timestamp>-<index + 1>.<extension> in
     * the cache (the export jobs hand these on to the gallery or a share) and returns it.
     */
    public File exportImage(EditorDocument document, int index, long timestamp, ExportFormat format) throws java.io.IOException {
        return writeImage(renderSlide(document, index, longSide(document, Event.Normal)), timestamp, index + 1, format);
    }

    /** The file exports/<name>-<timestamp><suffix> in the cache; the folder is made when missing. */
    private File exportFile(long timestamp, String suffix) {
        File dir = new File(context.getCacheDir(), "exports");
        dir.mkdirs();
        return new File(dir, config.name + "-" + timestamp + suffix);
    }

    /** Writes bitmap (then recycled) as exports/<name>-<timestamp>-<number>.<extension> in the cache. */
    private File writeImage(Bitmap bitmap, long timestamp, int number, ExportFormat format) throws java.io.IOException {
        File file = exportFile(timestamp, "-" + number + "." + format.extension);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            format.write(bitmap, out);
        } catch (RuntimeException e) {
            file.delete();
            throw e;
        } finally {
            bitmap.recycle();
        }
        return file;
    }

    /** Instagram's package, to which the Instagram target hands the saved files. */
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /** The long side of a render at quality: Normal keeps the design's size, Medium 1.5x, High 2x, within MAX_IMAGE_EDGE. */
    private static float longSide(EditorDocument document, Event quality) {
        float scale = quality == Event.High ? 2f : quality == Event.Medium ? 1.5f : 1f;
        return Math.min(Math.max(1, Math.max(document.width, document.height)) * scale, MAX_IMAGE_EDGE);
    }

    /**
     * The export hub's render (SlideExportViewModel, on the IO dispatcher): every slide as one
     * image of format at quality, in slide order, or all slides as one PDF.
     */
    public List<File> renderSlides(EditorDocument document, ExportFormat format, Event quality) throws java.io.IOException, InterruptedException {
        long timestamp = System.currentTimeMillis();
        if (format.isPdf()) {
            kotlin.jvm.functions.Function2 noProgress = (done, total) -> kotlin.Unit.INSTANCE;
            return java.util.Collections.singletonList((File) kotlinx.coroutines.BuildersKt.runBlocking(
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new PdfExportCoroutine(this, timestamp, document, format, noProgress, null)));
        }
        List<File> files = new java.util.ArrayList<>();
        for (int i = 0; i < document.slides.size(); i++) {
            files.add(writeImage(renderSlide(document, i, longSide(document, quality)), timestamp, i + 1, format));
        }
        return files;
    }

    /**
     * A grid design cut into its cells (SlideExportViewModel): the first slide at quality, split
     * into gridRows x gridColumns pages of equal size, row by row from the top left; one image per
     * cell, or one PDF with a page per cell. onProgress gets the number of pages done after each.
     */
    public List<File> renderGrid(EditorDocument document, ExportFormat format, Function1 onProgress, Event quality) throws java.io.IOException {
        int rows = Math.max(1, document.gridRows);
        int columns = Math.max(1, document.gridColumns);
        long timestamp = System.currentTimeMillis();
        Bitmap whole = renderSlide(document, 0, longSide(document, quality));
        int cellWidth = whole.getWidth() / columns;
        int cellHeight = whole.getHeight() / rows;
        android.graphics.pdf.PdfDocument pdf = format.isPdf() ? new android.graphics.pdf.PdfDocument() : null;
        List<File> pages = new java.util.ArrayList<>();
        try {
            for (int cell = 0; cell < rows * columns; cell++) {
                Bitmap tile = Bitmap.createBitmap(whole, cell % columns * cellWidth, cell / columns * cellHeight, cellWidth, cellHeight);
                if (pdf != null) {
                    android.graphics.pdf.PdfDocument.Page page = pdf.startPage(new android.graphics.pdf.PdfDocument.PageInfo.Builder(cellWidth, cellHeight, cell + 1).create());
                    page.getCanvas().drawBitmap(tile, 0f, 0f, null);
                    pdf.finishPage(page);
                    tile.recycle();
                } else {
                    pages.add(writeImage(tile, timestamp, cell + 1, format));
                }
                onProgress.invoke(cell + 1);
            }
            if (pdf != null) {
                File file = exportFile(timestamp, ".pdf");
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    pdf.writeTo(out);
                }
                pages.add(file);
            }
        } finally {
            whole.recycle();
            if (pdf != null) pdf.close();
        }
        return pages;
    }

    /**
     * The system share sheet for exported files (SlideExportViewModel): ACTION_SEND for one file,
     * ACTION_SEND_MULTIPLE for more, carrying uris (the gallery's) when given, else the files'
     * content URIs from the app's FileProvider, with read access for the app picked.
     */
    public void shareFiles(List<File> files, List<Uri> uris) {
        java.util.ArrayList<Uri> streams = new java.util.ArrayList<>();
        if (uris != null) {
            streams.addAll(uris);
        } else {
            for (File file : files) {
                streams.add(androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".files", file));
            }
        }
        String type = null;
        for (File file : files) {
            String mime = MimeTypes.INSTANCE.forFile(file);
            String family = mime.substring(0, mime.indexOf('/') + 1);
            type = type == null || type.equals(mime) ? mime : type.startsWith(family) ? family + "*" : "*/*";
        }
        Intent chooser = Intent.createChooser(streamIntent(streams, type == null ? "*/*" : type), null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser);
    }

    /** Opens Instagram itself (the user picks the saved items there); false when it is not installed. */
    public boolean openInstagram() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_PACKAGE);
        if (launch == null) {
            return false;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
        return true;
    }

    /** Hands the saved items (gallery URIs) to Instagram's share screen; false when Instagram cannot take them. */
    public boolean shareToInstagram(List<Uri> uris, boolean isVideo) {
        Intent intent = streamIntent(new java.util.ArrayList<>(uris), isVideo ? "video/*" : "image/*");
        intent.setPackage(INSTAGRAM_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    private static Intent streamIntent(java.util.ArrayList<Uri> streams, String type) {
        Intent intent;
        if (streams.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, streams.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        return intent.setType(type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * The mark of an unpaid export: the app's name in white on a dark translucent pill in the
     * bottom-right corner, sized from the slide's shorter side so it reads alike at any size.
     */
    private void drawWatermark(Canvas canvas, int width, int height) {
        float unit = Math.min(width, height);
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xE6FFFFFF);
        text.setTextSize(Math.max(10f, unit * 0.04f));
        text.setTypeface(Typeface.DEFAULT_BOLD);
        String label = context.getString(com.welmero.instagrids.R.string.app_name);
        float pad = text.getTextSize() * 0.5f;
        float margin = unit * 0.03f;
        float right = width - margin;
        float bottom = height - margin;
        RectF pill = new RectF(right - text.measureText(label) - 2 * pad, bottom - text.getTextSize() - 2 * pad, right, bottom);
        Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
        back.setColor(0x80000000);
        canvas.drawRoundRect(pill, pill.height() / 2f, pill.height() / 2f, back);
        Paint.FontMetrics metrics = text.getFontMetrics();
        float baseline = pill.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(label, pill.left + pad, baseline, text);
    }

    /**
     * Suspending: writes every slide as one PDF page on the IO dispatcher (PdfExportCoroutine) and
     * returns the file; progress gets (pages done, page count) after each page.
     */
    public Object exportPdf(EditorDocument document, long timestamp, ExportFormat format, kotlin.jvm.functions.Function2 progress,
                            kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                new PdfExportCoroutine(this, timestamp, document, format, progress, null), continuation);
    }

    private void drawBackground(Canvas canvas, EditorBackground background, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List colors = background.colors;
        if (background.kind == FillType.Texture && !background.textureUri.isEmpty()) {
            Bitmap texture = decode(background.textureUri);
            if (texture != null) {
                canvas.drawBitmap(texture, null, new RectF(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
                return;
            }
        }
        if (background.kind != FillType.Solid && background.kind != FillType.Texture && colors.size() >= 2) {
            paint.setShader(gradient(background.kind, colors, background.angle, background.radius, width, height));
        } else {
            paint.setColor((int) background.firstColor());
        }
        canvas.drawRect(0, 0, width, height, paint);
    }

    private static Shader gradient(FillType kind, List colors, float angle, float radius, float width, float height) {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (int) ((Number) colors.get(i)).longValue();
        }
        float cx = width / 2f;
        float cy = height / 2f;
        if (kind == FillType.RadialGradient) {
            return new RadialGradient(cx, cy, Math.max(1f, radius * Math.max(width, height) / 2f), argb, null, Shader.TileMode.CLAMP);
        }
        if (kind == FillType.SweepGradient) {
            return new SweepGradient(cx, cy, argb, null);
        }
        double radians = Math.toRadians(angle);
        float dx = (float) Math.cos(radians) * width / 2f;
        float dy = (float) Math.sin(radians) * height / 2f;
        return new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, argb, null, Shader.TileMode.CLAMP);
    }

    /** Draws one layer onto a canvas of the slide's size in pixels. */
    public void drawObject(Canvas canvas, EditorObject item, int width, int height) {
        float w = item.width * width;
        float h = item.height * height;
        RectF frame = new RectF(-w / 2f, -h / 2f, w / 2f, h / 2f);
        int save = canvas.save();
        canvas.translate(item.positionX * width, item.positionY * height);
        canvas.rotate(item.rotation);
        if (item.opacity < 1f) {
            canvas.saveLayerAlpha(frame, Math.round(255 * Math.max(0f, item.opacity)));
        }
        switch (item.type) {
            case Text:
                drawText(canvas, item, frame, height);
                break;
            case Image:
            case CustomFrame:
                drawMedia(canvas, item, frame);
                break;
            case Shape:
                drawShape(canvas, item, frame);
                break;
            default:
                break;
        }
        canvas.restoreToCount(save);
    }

    private void drawText(Canvas canvas, EditorObject item, RectF frame, int height) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor((int) item.fillColor);
        paint.setTextSize(Math.max(1f, item.fontSize * height));
        paint.setTypeface(typeface(item));
        paint.setUnderlineText(item.textUnderline);
        paint.setStrikeThruText(item.textStrikethrough);
        String text = item.content;
        if (item.textCaps == 1) {
            text = text.toUpperCase(Locale.getDefault());
        } else if (item.textCaps == 2) {
            text = text.toLowerCase(Locale.getDefault());
        }
        Layout.Alignment alignment = item.textAlignment == TextAlignment.Start ? Layout.Alignment.ALIGN_NORMAL
                : item.textAlignment == TextAlignment.End ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        int layoutWidth = Math.max(1, Math.round(frame.width()));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, layoutWidth)
                .setAlignment(alignment)
                .setLineSpacing(item.lineSpacing, 1f)
                .build();
        canvas.translate(frame.left, -layout.getHeight() / 2f);
        layout.draw(canvas);
    }

    private Typeface typeface(EditorObject item) {
        Typeface base = null;
        if (typefaceResolver != null) {
            base = (Typeface) typefaceResolver.invoke(item.fontName);
        }
        if (base == null) {
            base = Typeface.create(item.fontName, Typeface.NORMAL);
        }
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(base, Math.max(1, Math.min(1000, item.fontWeight)), item.textItalic);
        }
        int style = (item.fontWeight >= 600 ? Typeface.BOLD : 0) | (item.textItalic ? Typeface.ITALIC : 0);
        return Typeface.create(base, style);
    }

    private void drawMedia(Canvas canvas, EditorObject item, RectF frame) {
        Bitmap media = decode(item.mediaUri.isEmpty() ? item.previewUri : item.mediaUri);
        canvas.save();
        float corner = item.cornerRadius * Math.min(frame.width(), frame.height());
        Path clip = new Path();
        clip.addRoundRect(frame, corner, corner, Path.Direction.CW);
        canvas.clipPath(clip);
        if (media != null) {
            // Centre-crop into the frame, then apply the layer's crop: zoom, offset (fractions of
            // the frame), rotation and flips.
            BorderStyle crop = item.crop;
            float fill = Math.max(frame.width() / media.getWidth(), frame.height() / media.getHeight()) * Math.max(0.01f, crop.scale);
            canvas.translate(crop.offsetX * frame.width(), crop.offsetY * frame.height());
            canvas.rotate(crop.rotation);
            canvas.scale(crop.flipHorizontal ? -1f : 1f, crop.flipVertical ? -1f : 1f);
            float mw = media.getWidth() * fill;
            float mh = media.getHeight() * fill;
            canvas.drawBitmap(media, null, new RectF(-mw / 2f, -mh / 2f, mw / 2f, mh / 2f), new Paint(Paint.FILTER_BITMAP_FLAG));
        } else {
            Paint placeholder = new Paint();
            placeholder.setColor((int) item.fillColor);
            canvas.drawRect(frame, placeholder);
        }
        canvas.restore();
        if (item.strokeWidth > 0f && item.strokeColor != 0L) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(item.strokeWidth * strokeScale);
            border.setColor((int) item.strokeColor);
            canvas.drawRoundRect(frame, corner, corner, border);
        }
    }

    private void drawShape(Canvas canvas, EditorObject item, RectF frame) {
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor((int) item.fillColor);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(item.strokeWidth * strokeScale);
        stroke.setColor((int) item.strokeColor);
        if (item.strokeStyle == StrokeStyle.Dashed) {
            stroke.setPathEffect(new DashPathEffect(new float[]{item.lineDashLength * strokeScale, item.lineDashGap * strokeScale}, 0f));
        } else if (item.strokeStyle == StrokeStyle.Dotted) {
            stroke.setStrokeCap(Paint.Cap.ROUND);
            stroke.setPathEffect(new DashPathEffect(new float[]{0.1f, Math.max(item.strokeWidth * strokeScale * 2f, 1f)}, 0f));
        }
        boolean hasStroke = item.strokeWidth > 0f && item.strokeColor != 0L;
        switch (item.shapeType) {
            case Line:
            case DashedLine:
            case DottedLine:
                Paint line = hasStroke ? stroke : fill;
                line.setStyle(Paint.Style.STROKE);
                line.setStrokeWidth(Math.max(1f, item.strokeWidth * strokeScale));
                canvas.drawLine(frame.left, 0f, frame.right, 0f, line);
                return;
            case Circle:
                canvas.drawOval(frame, fill);
                if (hasStroke) canvas.drawOval(frame, stroke);
                return;
            case Capsule: {
                float r = Math.min(frame.width(), frame.height()) / 2f;
                canvas.drawRoundRect(frame, r, r, fill);
                if (hasStroke) canvas.drawRoundRect(frame, r, r, stroke);
                return;
            }
            default: {
                float r = item.cornerRadius * Math.min(frame.width(), frame.height());
                canvas.drawRoundRect(frame, r, r, fill);
                if (hasStroke) canvas.drawRoundRect(frame, r, r, stroke);
            }
        }
    }

    /**
     * Before Android Q (GalleryExporter): copies the file into the public folder rel (e.g.
     * "DCIM/Grid Post") and registers it in the media store; returns its content URI.
     */
    public Uri saveToGallery(File file, String rel, boolean isVideo, boolean isPdf) throws java.io.IOException {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), rel);
        dir.mkdirs();
        File target = new File(dir, file.getName());
        kotlin.io.FilesKt.copyTo(file, target, true, 8192);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DATA, target.getPath());
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, MimeTypes.INSTANCE.forFile(file));
        Uri collection = isVideo ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : isPdf ? android.provider.MediaStore.Files.getContentUri("external")
                : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return context.getContentResolver().insert(collection, values);
    }

    /** A file or content URI (or a plain path) decoded, or null when it cannot be read. */
    private Bitmap decode(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        try {
            Uri parsed = Uri.parse(uri);
            if ("content".equals(parsed.getScheme())) {
                try (java.io.InputStream in = context.getContentResolver().openInputStream(parsed)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            String path = "file".equals(parsed.getScheme()) ? parsed.getPath() : uri;
            if (!new File(path).isFile()) {
                return null;
            }
            try (java.io.InputStream in = new java.io.BufferedInputStream(new java.io.FileInputStream(path))) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
