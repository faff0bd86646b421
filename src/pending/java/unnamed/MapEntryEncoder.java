/*
 * Encoder chosen by mode. Mode 1 writes a Map.Entry as two fields, the key under ENTRY_KEY and
 * then the value under ENTRY_VALUE, while every other mode throws EncoderException naming the
 * object's canonical class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ComponentRegistrar2 {
    public final int mode;

    public MapEntryEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(Object obj, Object obj1) throws IOException {
        switch (mode) {
            case 0:
                // The cast still runs, so a second argument that is not an EncodingContext fails
                // first with ClassCastException.
                EncodingContext unusedContext = (EncodingContext) obj1;
                throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // An object that is not a Map.Entry fails here with ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                EncodingContext c = (EncodingContext) obj1;
                c.add(EncoderFields.ENTRY_KEY, entry.getKey());
                c.add(EncoderFields.ENTRY_VALUE, entry.getValue());
                return;
            default:
                EncodingContext container = (EncodingContext) obj1;
                throw new EncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
