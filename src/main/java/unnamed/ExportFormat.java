package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * File formats an export is written in; PDF_SMALL renders pages at 1080 px, PDF at 2160 px. The
 * images are written by write: JPEG (the editor's choice for opaque pages) at quality 95, PNG
 * lossless.
 */
public enum ExportFormat {
    PNG("png"), PDF("pdf"), PDF_SMALL("pdf"), JPEG("jpg");

    /** JPEG quality of an exported image (0-100); PNG ignores it. */
    public static final int JPEG_QUALITY = 95;

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    public boolean isPdf() {
        return this == PDF || this == PDF_SMALL;
    }

    /** Writes bitmap as one image of this format; a PDF is not a single image and is refused. */
    public void write(Bitmap bitmap, OutputStream out) {
        if (isPdf()) {
            throw new IllegalStateException("a PDF is written page by page, not as one image");
        }
        if (!bitmap.compress(this == JPEG ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                this == JPEG ? JPEG_QUALITY : 100, out)) {
            throw new IllegalStateException("could not encode the image as " + name());
        }
    }
}
