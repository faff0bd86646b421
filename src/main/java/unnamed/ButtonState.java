/*
 * Describes one piece of a puzzle layer as a value with final fields: its media location, media
 * kind and aspect, crop, filter, adjustments and corner radius. The short constructor gives the
 * look fields neutral defaults and uses a bit mask to reset kind, aspect and radius. equals and
 * hashCode cover all eight fields.
 */
package unnamed;

import java.util.Objects;

/** One piece of a puzzle layer: its media, crop, filter, adjustments and corner radius (-1 = the layer's). */
public final class ButtonState {
    public final String mediaUri;
    public final String previewUri;
    public final MediaType2 mediaKind;
    public final float mediaAspect;
    public final BorderStyle crop;
    public final String imageFilter;
    public final ColorProvider2 adjustments;
    public final float cornerRadius;

    public ButtonState(String mediaUri, String previewUri, MediaType2 mediaKind, float mediaAspect, BorderStyle crop,
                       String imageFilter, ColorProvider2 adjustments, float cornerRadius) {
        this.mediaUri = mediaUri;
        this.previewUri = previewUri;
        this.mediaKind = mediaKind;
        this.mediaAspect = mediaAspect;
        this.crop = crop;
        this.imageFilter = imageFilter;
        this.adjustments = adjustments;
        this.cornerRadius = cornerRadius;
    }

    /** Each set bit of mask takes the default of parameter n (2 kind, 3 aspect, 4 crop, 5 filter, 6 adjustments, 7 radius). */
    public ButtonState(String mediaUri, String previewUri, MediaType2 mediaKind, float mediaAspect, float cornerRadius, int mask) {
        // Bit 4 resets the kind to None, bit 8 resets the aspect to 0 and bit 128 resets the
        // radius to -1 (the layer's radius). Crop, filter and adjustments always get the neutral
        // crop, an empty filter and DEFAULT, whatever the mask holds. For example, mask 132 (4 +
        // 128) keeps the given aspect but yields kind None and radius -1.
        this(mediaUri, previewUri, (mask & 4) != 0 ? MediaType2.None : mediaKind, (mask & 8) != 0 ? 0f : mediaAspect,
                new BorderStyle(0f, 0f, 0f, 0f, 63), "", ColorProvider2.DEFAULT, (mask & 128) != 0 ? -1f : cornerRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ButtonState)) return false;
        ButtonState b = (ButtonState) o;
        return mediaUri.equals(b.mediaUri) && previewUri.equals(b.previewUri) && mediaKind == b.mediaKind
                && Float.compare(mediaAspect, b.mediaAspect) == 0 && crop.equals(b.crop) && imageFilter.equals(b.imageFilter)
                && adjustments.equals(b.adjustments) && Float.compare(cornerRadius, b.cornerRadius) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaUri, previewUri, mediaKind, mediaAspect, crop, imageFilter, adjustments, cornerRadius);
    }
}
