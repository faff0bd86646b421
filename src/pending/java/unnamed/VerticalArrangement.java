/*
 * Writes into outPositions the start offset of each size in order. The only constructor sets mode
 * 1, so items are stacked from 0 with no gaps: sizes {10, 20, 30} give {0, 10, 30}. The mode 0
 * branch instead starts at totalSize minus the sum, giving {40, 50, 70} for totalSize 100.
 */
package unnamed;

public final class VerticalArrangement implements zl {
    public final int mode;

    public VerticalArrangement() {
        this.mode = 1;
    }

    @Override
    public final void j(DensityConverter density, int totalSize, int[] sizes, int[] outPositions) {
        int sum = 0;
        int mode = this.mode;
        if (mode != 0) {
            int length = sizes.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                int i3 = sizes[i];
                outPositions[i2] = sum;
                sum += i3;
                i++;
                i2++;
            }
        } else {
            // Packs the items against the end of the available space.
            for (int i4 : sizes) {
                sum += i4;
            }
            int length = sizes.length;
            int i5 = 0;
            // When the sizes add up to more than totalSize, the first offset is negative.
            int i6 = 0 + totalSize - sum;
            int i8 = 0;
            while (i5 < length) {
                int i7 = sizes[i5];
                outPositions[i8] = i6;
                i6 += i7;
                i5++;
                i8++;
            }
        }
    }

    @Override
    public final String toString() {
        int mode = this.mode;
        if (mode != 0) {
            // Any nonzero mode is reported as Top, matching the first branch of j.
            return "Arrangement#Top";
        }
        return "Arrangement#Bottom";
    }
}
