package unnamed;

public final class OffsetCombiner implements TooltipScope {
    public final OffsetCalculator helper;

    public OffsetCombiner(OffsetCalculator helper) {
        this.helper = helper;
    }

    @Override
    public final long b(Bounds bounds, long j, LayoutDirection direction, long popupSize) {
        // Packs d() into the high 32 bits and b() into the low 32, so d() = 100 and b() = 40 give
        // (100 << 32) | 40.
        long boundsSize = (((long) bounds.d()) << 32) | (bounds.b() & 4294967295L);
        OffsetCalculator helper = this.helper;
        long anchorOffset = helper.a(0L, boundsSize, direction);
        long popupOffset = helper.a(0L, popupSize, direction);

        // Moves by the anchor's aligned offset and back by the negated popup offset
        return PackedPoint.d(PackedPoint.d(PackedPoint.d(bounds.c(), anchorOffset),
                (((long) -(int) (popupOffset >> 32)) << 32) | (4294967295L & -(int) (popupOffset & 4294967295L))),
                ((long) 0) << 32);
    }
}
