/*
 * Small working replacement for uCrop's ExifInfo (uCrop is not served by a registry): the EXIF
 * orientation of a decoded picture, as degrees and translation.
 */
package com.yalantis.ucrop.model;

public class ExifInfo {
    private final int exifOrientation;
    private final int exifDegrees;
    private final int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() { return exifOrientation; }

    public int getExifDegrees() { return exifDegrees; }

    public int getExifTranslation() { return exifTranslation; }
}
