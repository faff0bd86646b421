/*
 * Contract that lays out one item from an input and a context, producing a LayoutResult.
 */
package unnamed;

public interface Layouter {
   LayoutResult layout(Object item, LayoutInput input, LayoutContext context);
}
