/*
 * An abstract list type that declares fast indexed access through RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends c3 implements RandomAccess, s75 {}
