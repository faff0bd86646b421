/*
 * Handles repeated fields stored at raw offsets inside message objects, reading and writing them
 * through UnsafeAccess. It freezes a list by clearing its isMutable flag, merges another message's
 * list into a message's own, and hands out a writable list, copying a frozen one first.
 */
package unnamed;

import java.util.List;

public final class RepeatedFieldMerger extends FieldSchema {
    @Override
    public final void markImmutable(long offset, Object message) {
        BaseProtobufList list = (BaseProtobufList) UnsafeAccess.getObject(offset, message);
        if (list.isMutable) {
            list.isMutable = false;
        }
    }

    @Override
    public final void mergeList(long offset, Object message, Object extension) {
        ProtobufList thisList = (ProtobufList) UnsafeAccess.getObject(offset, message);
        ProtobufList extensionList = (ProtobufList) UnsafeAccess.getObject(offset, extension);
        int thisSize = thisList.size();
        int extensionSize = extensionList.size();
        // Lists are combined only when both are non-empty. A frozen list is first replaced by a
        // copy sized for both, since addAll needs a mutable list.
        if (thisSize > 0 && extensionSize > 0) {
            if (!((BaseProtobufList) thisList).isMutable) {
                int newCapacity = thisSize + extensionSize;
                thisList = thisList.mutableCopyWithCapacity(newCapacity);
            }
            thisList.addAll(extensionList);
        }
        // If this message's list was empty, the other message's list object itself is stored, so
        // both messages then hold the same instance.
        Object listSource = thisSize > 0 ? thisList : extensionList;
        UnsafeAccess.putObject(offset, message, listSource);
    }

    @Override
    public final List mutableListAt(long offset, Object message) {
        ProtobufList list =  (ProtobufList) UnsafeAccess.getObject(offset, message);
        if (((BaseProtobufList) list).isMutable) {
            return list;
        }
        int size = list.size();
        // A frozen list is copied with capacity 10 if empty, otherwise double its size (4 becomes
        // 8). The copy is written back, so later calls get it directly.
        int newSize = size == 0 ? 10 : size * 2;
        ProtobufList copy = list.mutableCopyWithCapacity(newSize);
        UnsafeAccess.putObject(offset, message, copy);
        return copy;
    }
}
