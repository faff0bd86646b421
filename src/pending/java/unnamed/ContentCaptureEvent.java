/*
 * Immutable record of an event id, timestamp, type and optional StructureCompat, with equality
 * over all four fields and a matching hash.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int eventId;
    public final long timestamp;
    public final EventType type;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int eventId, long timestamp, EventType eventType, StructureCompat structureCompat) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.type = eventType;
        this.structureCompat = structureCompat;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) other;
        // type is compared by reference, while structureCompat goes through areEqual.
        return this.eventId == contentCaptureEvent.eventId && this.timestamp == contentCaptureEvent.timestamp && this.type == contentCaptureEvent.type && Intrinsics.areEqual(this.structureCompat, contentCaptureEvent.structureCompat);
    }

    public int hashCode() {
        // eventId and timestamp are folded together by combineLongHash, then the type's hash is
        // added and the total multiplied by 31. A null structureCompat adds 0, but a null type
        // would throw NullPointerException here.
        int hash = (this.type.hashCode() + CoreUtils.combineLongHash(Integer.hashCode(this.eventId) * 31, 31, this.timestamp)) * 31;
        StructureCompat structureCompat = this.structureCompat;
        return hash + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    public String toString() {
        return "ContentCaptureEvent(id=" + this.eventId + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
