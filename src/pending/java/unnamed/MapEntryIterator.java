/*
 * Iterates over a CacheMap. Depending on kind, next() returns a jo6 built on the iterator itself
 * (kind 0), the entry's key (kind 1), or its value (any other kind). Stepping and entry tracking
 * come from BaseListIterator through advance(), currentEntry and nextEntry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends BaseListIterator implements Iterator, mj3 {


    public final int kind;




    public MapEntryIterator(CacheMap map,Iterator listIterator,int kind) {

        super(map,listIterator);
        this.kind=kind;
    }



    @Override
    public final Object next() {
        Object result = null;
        switch (kind) {
            case 0:
                // Kind 0 steps first and then checks the entry that became current.
                advance();
                if ( ((Map.Entry)currentEntry)!= null) {
                    result = new jo6(this);
                } else {
                    Preconditions4.noSuchElement();
                }
                return result;

            case 1: {

                // The entry is captured before advance(), so the key or value returned belongs to
                // the entry that was next when the call began.
                Map.Entry entry = (Map.Entry) this.nextEntry;
                if (entry != null) {
                    this.advance();
                    result = entry.getKey();
                } else {
                    Preconditions4.noSuchElement();
                }
                return result;
            }
            default: {
                Map.Entry entry = (Map.Entry) this.nextEntry;
                if (entry != null) {
                    this.advance();
                    result = entry.getValue();
                } else {
                    Preconditions4.noSuchElement();
                }
                return result;
            }
        }
    }


}
