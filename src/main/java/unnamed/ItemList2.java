/*
 * Mutable holder for an int count and a raw ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public int count;
    public ArrayList items;
}
