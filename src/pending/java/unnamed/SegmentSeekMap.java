/*
 * Seek table built from parallel key and value arrays that must have the same length and be
 * index-aligned; keyForValue and pointsForKey floor-search one array with Util.floorIndex and read
 * the entry at the same index from the other, while rate, length and end value come back exactly
 * as stored.
 */
package unnamed;

public final class SegmentSeekMap implements ColorProvider {
    public final int rate;
    public final long endValue;
    public final long length;
    public final long[] keys;
    public final long[] values;

    public SegmentSeekMap(long[] keys, long[] values, long endValue, long length, int rate) {
        this.keys = keys;
        this.values = values;
        this.endValue = endValue;
        this.length = length;
        this.rate = rate;
    }

    @Override
    public final int getRate() {
        return this.rate;
    }

    @Override
    public final boolean isSearchable() {
        return true;
    }

    @Override
    public final long getLength() {
        return this.length;
    }

    @Override
    public final long keyForValue(long value) {
        // The index found in values picks the key at the same position, so lookups depend on both
        // arrays being aligned.
        int index = Util.floorIndex(this.values, value, true);
        return this.keys[index];
    }

    @Override
    public final PointPair pointsForKey(long key) {
        long[] keyArray = this.keys;
        long[] valueArray = this.values;
        int index = Util.floorIndex(keyArray, key, true);
        long foundKey = keyArray[index];
        PositionPoint point = new PositionPoint(foundKey, valueArray[index]);
        // Add the following point when the key lies between two entries
        if (foundKey < key && index != keyArray.length - 1) {
            // If floorIndex gives 1 for key 1500 on keys {0, 1000, 2000} with values {0, 500,
            // 900}, the pair is (1000, 500) and (2000, 900).
            int next = index + 1;
            return new PointPair(point, new PositionPoint(keyArray[next], valueArray[next]));
        }
        // An exact key match, or a key past the last entry, returns the same point twice.
        return new PointPair(point, point);
    }

    @Override
    public final long getEndValue() {
        return this.endValue;
    }
}
