/*
 * Value pair of a key and a composable transition, with equality, hashing and text form written
 * out by hand.
 */
package unnamed;

public final class FadeInFadeOutAnimationItem
{
	public final Object key;
	public final ComposableLambda2 transition;

	public FadeInFadeOutAnimationItem(CancellableContinuationHandle key, ComposableLambda2 transition)
	{
		super();
		this.key = key ;
		this.transition = transition ;
	}
	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj instanceof FadeInFadeOutAnimationItem)
		{
			FadeInFadeOutAnimationItem other = (FadeInFadeOutAnimationItem) obj;
			// Keys compare with the null-safe areEqual, but transitions must be the very same
			// instance.
			if (Intrinsics.areEqual(key, other.key))
			{
				return transition == other.transition;
			}
		}
		return false;
	}
	@Override
	public final int hashCode()
	{
		final Object i0 = this.key  ;
		// The key hash times 31, plus the transition hash, with a null key counting as 0. Equal
		// items share one transition instance, so their hashes agree.
		return this.transition.hashCode() + ( i0 == null ? 0 :
					i0.hashCode() ) * 31;
	}
	@Override
	public final String toString()
	{
		return "FadeInFadeOutAnimationItem(key=" + key + ", transition="
				+ transition + ")";
	}
}
