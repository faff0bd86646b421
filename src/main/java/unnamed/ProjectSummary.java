/*
 * Value record for one project's listing data: identity and names, type, canvas size, modification
 * time, an optional thumbnail file with its stamp, and slide and grid counts. equals, hashCode and
 * toString each cover all eleven fields in declaration order. A field added to the record has to
 * be added to all three, or equal objects may stop hashing alike.
 */
package unnamed;

import java.io.File;

public final class ProjectSummary {
    public final String id;
    public final String name;
    public final String folderName;
    public final String type;
    public final String canvasSize;
    public final long modifiedAt;
    /**
     * May be null: equals compares it null-aware and hashCode counts null as 0. The String fields
     * get no such handling, so equals and hashCode need them non-null.
     */
    public final File thumbnail;
    public final long thumbnailStamp;
    public final int slideCount;
    public final int gridColumns;
    public final int gridRows;

    public ProjectSummary(String id, String name, String folderName, String type, String canvasSize,
                          long modifiedAt, File thumbnail, long thumbnailStamp, int slideCount,
                          int gridColumns, int gridRows) {
        this.id = id;
        this.name = name;
        this.folderName = folderName;
        this.type = type;
        this.canvasSize = canvasSize;
        this.modifiedAt = modifiedAt;
        this.thumbnail = thumbnail;
        this.thumbnailStamp = thumbnailStamp;
        this.slideCount = slideCount;
        this.gridColumns = gridColumns;
        this.gridRows = gridRows;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; a non-ProjectSummary or any differing field
        // returns false.
        if (this != o) {
            if (o instanceof ProjectSummary) {
                ProjectSummary other = (ProjectSummary) o;
                if (id.equals(other.id) && name.equals(other.name) && folderName.equals(other.folderName)
                        && type.equals(other.type) && canvasSize.equals(other.canvasSize) && modifiedAt == other.modifiedAt
                        && Intrinsics.areEqual(thumbnail, other.thumbnail) && thumbnailStamp == other.thumbnailStamp
                        && slideCount == other.slideCount && gridColumns == other.gridColumns && gridRows == other.gridRows) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each helper step computes (fieldHash + previous) * 31, starting from id's hash times 31.
        // With an id hash of 1 and a name hash of 2 that gives 31, then (2 + 31) * 31 = 1023.
        // Overflow simply wraps.
        int hash = hashLong(hashString(hashString(hashString(
                hashString(this.id.hashCode() * 31, 31, name), 31, this.folderName), 31, type), 31, canvasSize), 31, modifiedAt);
        File thumbnail = this.thumbnail;
        int withStamp = hashLong((hash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31, 31, thumbnailStamp);
        int withSlides = hashInt(slideCount, withStamp, 31);
        int withColumns = hashInt(gridColumns, withSlides, 31);
        // The last field is added without a final multiply.
        return Integer.hashCode(gridRows) + withColumns;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProjectSummary(id=").append(id).append(", name=").append(name).append(", folderName=");
        builder.append(folderName).append(", type=").append(type).append(", canvasSize=");
        builder.append(canvasSize);
        builder.append(", modifiedAt=");
        builder.append(modifiedAt);
        builder.append(", thumbnail=");
        builder.append(thumbnail);
        builder.append(", thumbnailStamp=");
        builder.append(thumbnailStamp);
        builder.append(", slideCount=");
        builder.append(slideCount);
        builder.append(", gridColumns=").append(gridColumns).append(", gridRows=").append(gridRows);
        return builder.append(")").toString();
    }

    private static int hashString(int hash, int factor, String value) {
        return (value.hashCode() + hash) * factor;
    }

    private static int hashLong(int hash, int factor, long value) {
        return (Long.hashCode(value) + hash) * factor;
    }

    /**
     * Takes its arguments as value, hash, factor, unlike the other two helpers, which take hash,
     * factor, value.
     */
    private static int hashInt(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }
}
