/*
 * Video track candidate that records whether its format passed the support check and the frame's
 * pixel area, and orders candidates by that area so larger frames compare greater.
 */
package unnamed;

public final class VideoResolution extends TrackCandidate implements Comparable {
    public final int rotated;

    public final int area;

    public VideoResolution(int i, TextStyle2 tagGroup, int i2, SelectionParameters parameters, int i3) {
        super(i, tagGroup, i2);
        // rotated is 1 when FormatSupport.isSupported accepts i3 under allowExceeding and 0
        // otherwise; getRotation returns it.
        this.rotated = FormatSupport.isSupported(i3, parameters.allowExceeding) ? 1 : 0;
        MediaFormat format = this.format;
        int width = format.width;
        // The area is unknown (-1) unless both dimensions are known.
        this.area = width == -1 || format.height == -1 ? -1 : width * format.height;
    }

    @Override
    public final int getRotation() {
        return this.rotated;
    }

    @Override
    public final boolean isSameSize(TrackCandidate other) {
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.area, ((VideoResolution) obj).area);
    }
}
