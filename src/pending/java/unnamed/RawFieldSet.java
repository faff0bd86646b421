/*
 * Stores protobuf wire-format fields as parallel arrays of tags and values, and can size, write,
 * compare and merge them. Each tag packs the field number above its low three bits and the wire
 * type in those bits. Values are Long for varint and fixed64, Integer for fixed32, ByteStrings for
 * length-delimited and a nested RawFieldSet for groups. Parsing goes through mergeFieldFrom, which
 * appends with addField. getSerializedSize keeps its result in memoizedSize, and writeTo emits the
 * fields in stored order.
 */
package unnamed;

import java.util.Arrays;

public final class RawFieldSet {

    /**
     * Shared instance with mutable set to false, so addField or mergeFieldFrom on it ends in the
     * ensureMutable failure path.
     */
    public static final RawFieldSet EMPTY = new RawFieldSet(0, new int[0], new Object[0], false);

    /**
     * Number of used slots; the arrays can be longer, and entries past count are spare capacity
     * that every loop ignores.
     */
    public int count;

    public int[] tags;

    public Object[] values;

    public boolean mutable;

    /**
     * -1 means not yet computed; getSerializedSize returns any other value directly.
     */
    public int memoizedSize = -1;

    /**
     * Starts with room for eight fields and accepts additions.
     */
    public RawFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * The arrays are kept as given, not copied, and count must not exceed either length.
     */
    public RawFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Builds a new mutable set with first's fields followed by second's, leaving both inputs
     * unchanged; counts 2 and 3 give five slots, with second's entries at indices 2 to 4. Value
     * objects are shared by reference.
     */
    public static RawFieldSet mergeFrom(RawFieldSet first, RawFieldSet second) {
        int total = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, total);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, total);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new RawFieldSet(total, mergedTags, mergedValues, true);
    }

    // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 group, 5 fixed32
    public final int getSerializedSize() {
        int cached = memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int index = 0; index < count; index++) {
            int tag = tags[index];
            // Example: tag 26 splits into field 3 and wire type 2, a length-delimited field.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int headerSize, valueSize;
            if (wireType != 0) {
                int fieldSize;
                if (wireType == 1) {
                    ((Long) values[index]).getClass();
                    // Fixed64 always costs the tag plus 8 bytes; the cast only checks the value's
                    // type.
                    fieldSize = OutputEncoder.tagSize(fieldNumber) + 8;
                    total = fieldSize + total;
                } else {
                    if (wireType == 2) {
                        ByteStrings bytes = (ByteStrings) values[index];
                        int tagBytes = OutputEncoder.tagSize(fieldNumber);
                        int length = bytes.size();
                        total = StringBuilderUtil.addLengthDelimited(length, length, tagBytes, total);
                        continue;
                    }
                    if (wireType != 3) {
                        if (wireType != 5) {
                            NavigationState.rethrow(zf3.c());
                            return 0;
                        }
                        ((Integer) values[index]).getClass();
                        fieldSize = OutputEncoder.tagSize(fieldNumber) + 4;
                        total = fieldSize + total;
                    } else {
                        // A group is framed by a start tag and an end tag with the same field
                        // number, hence twice the tag size, plus the nested set's own size, which
                        // is computed recursively and cached in that set.
                        headerSize = OutputEncoder.tagSize(fieldNumber) * 2;
                        valueSize = ((RawFieldSet) this.values[index]).getSerializedSize();
                        total = valueSize + headerSize + total;
                    }
                }
            } else {
                long longValue = (Long) values[index];
                headerSize = OutputEncoder.tagSize(fieldNumber);
                // A varint's cost depends on its value, so it is computed for each entry.
                valueSize = OutputEncoder.varintSize(longValue);
                total = valueSize + headerSize + total;
            }
        }
        memoizedSize = total;
        return total;
    }

    /**
     * Grows both arrays together to the larger of minCapacity and 1.5 times count, never below 8;
     * count 8, length 8 and minCapacity 9 give a grown size of 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] current = tags;
        if (minCapacity > current.length) {
            int size = count;
            int grown = size / 2 + size;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            tags = Arrays.copyOf(current, minCapacity);
            values = Arrays.copyOf(values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof RawFieldSet)) {
            return false;
        }
        RawFieldSet other = (RawFieldSet) o;
        int length = count;
        // Sets are equal only when their counts match and each tag and value matches pairwise;
        // spare slots are not compared.
        if (length == other.count) {
            int[] ownTags = tags;
            int[] otherTags = other.tags;
            for (int i = 0; i < length; i++) {
                if (ownTags[i] != otherTags[i]) {
                    return false;
                }
            }
            Object[] ownValues = values;
            Object[] otherValues = other.values;
            int valueCount = count;
            for (int i = 0; i < valueCount; i++) {
                if (!ownValues[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Checks mutability first; ensureCapacity then guarantees that the slot at count exists before
     * it is written.
     */
    public final void addField(int tag, Object value) {
        ensureMutable();
        ensureCapacity(count + 1);
        int[] tagArray = tags;
        int index = count;
        tagArray[index] = tag;
        values[index] = value;
        count = index + 1;
    }

    /**
     * Writes nothing for an empty set; otherwise emits each field through the writer's
     * OutputEncoder, using the same wire-type cases as getSerializedSize.
     */
    public final void writeTo(InkDrawer writer) {
        if (count != 0) {
            writer.getClass();
            OutputEncoder output = (OutputEncoder) writer.output;
            for (int i = 0; i < count; i++) {
                int tag = tags[i];
                Object value = values[i];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    Failures.rethrow(zf3.c());
                                    return;
                                }
                                output.writeFixed32(fieldNumber, (Integer) value);
                            } else {
                                // A group goes out as a start tag with wire type 3, its nested
                                // fields through the same writer, then an end tag with wire type
                                // 4.
                                output.writeTag(fieldNumber, 3);
                                ((RawFieldSet) value).writeTo(writer);
                                output.writeTag(fieldNumber, 4);
                            }
                        } else {
                            output.writeBytes(fieldNumber, (ByteStrings) value);
                        }
                    } else {
                        output.writeFixed64(fieldNumber, (Long) value);
                    }
                } else {
                    // A varint field is written from its Long as uint64.
                    output.writeUInt64(fieldNumber, (Long) value);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int length = count;
        // Mixes the count, a 31-based hash over the first count tags and one over the first count
        // values, so spare slots never affect the hash, matching equals.
        int base = (527 + length) * 31;
        int[] tagArray = tags;
        int valuesHash = 17;
        int index = 0;
        int tagsHash = 17;
        for (int j = 0; j < length; j++) {
            tagsHash = tagsHash * 31 + tagArray[j];
        }
        int combined = (base + tagsHash) * 31;
        Object[] valueArray = values;
        int valueCount = count;
        for (; index < valueCount; index++) {
            valuesHash = valuesHash * 31 + valueArray[index].hashCode();
        }
        return combined + valuesHash;
    }

    public final void ensureMutable() {
        if (mutable) {
            return;
        }
        Failures.unsupported();
    }

    /**
     * Reads the value of a tag that has already been read and appends it. The method returns false
     * only for an end-group tag (wire type 4), which stops the group loop of the caller, and any
     * other unknown wire type throws.
     */
    public final boolean mergeFieldFrom(int tag, CodedInputBase input) throws InvalidWireDataException {
                RawFieldSet group;
                ensureMutable();
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 4) {
                                    if (wireType != 5) {
                                        throw zf3.c();
                                    }
                                    addField(tag, input.readFixed32());
                                    return true;
                                }
                                return false;
                            }
                            // Reads the group's fields until its end tag
                            group = new RawFieldSet();
                            int nextTag;
                            do {
                                nextTag = input.readTag();
                            } while (nextTag != 0 && group.mergeFieldFrom(nextTag, input));
                            // The loop also ends at tag 0; the check then requires the last tag
                            // read to be this field's end-group tag, which for field 5 is (5 << 3)
                            // | 4 = 44.
                            input.checkLastTagWas(fieldNumber << 3 | 4);
                            addField(tag, group);
                            return true;
                        }
                        addField(tag, input.readBytes());
                        return true;
                    }
                    addField(tag, input.readFixed64());
                    return true;
                }
                // Varints are read as int64 into a Long, matching the Long casts in sizing and
                // writing.
                addField(tag, input.readInt64());
                return true;
    }
}
