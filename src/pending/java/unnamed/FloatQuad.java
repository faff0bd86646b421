/*
 * Abstract accessors for four float edges: start, top, end, bottom.
 */
package unnamed;

public abstract class FloatQuad
{
	public abstract float getBottom();

	public abstract float getEnd();

	public abstract float getStart();
	public abstract float getTop();
}
