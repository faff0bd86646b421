/*
 * Lazily splits a character sequence into trimmed string items. hasNext does the work: it finds
 * the next separator through the two abstract methods, trims the piece, skips empty pieces when
 * asked and applies the item limit. next only takes the stored item. The state field records
 * whether an item is ready, needed, exhausted or being computed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgty;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzguz;

import java.util.Iterator;

public abstract class SplitterIterator
    implements Iterator
{
	
    public final CharSequence input;
	public final zzgty trimmer;
	public final boolean omitEmpty;
	/**
	 * Items still allowed. When it reaches 1, the next item takes the rest of the input.
	 */
	public int remainingLimit;
	public String nextItem;
	/**
	 * 1 means nextItem is ready, 2 means a new item must be computed, 3 means exhausted, and 4
	 * means a computation is in progress. Value 0 throws.
	 */
	public int state;
	
	/**
	 * Index where the search for the next item starts, or -1 once the input is used up.
	 */
	public int offset;

	public SplitterIterator(zzguz zzguzVar, CharSequence charSequence)
	{
		state = 2;
		offset = 0;
		trimmer = zzguzVar.a;
		omitEmpty = zzguzVar.b;
		remainingLimit = Integer.MAX_VALUE;
		input = charSequence;
	}

	/**
	 * Given a separator's start index, returns the index just past it, which becomes the next
	 * search offset.
	 */
	public abstract int findSeparatorEnd(int i);

	/**
	 * Returns the start of the next separator at or after i, or -1 when there is none.
	 */
	public abstract int findSeparatorStart(int i);

	@Override
	public final boolean hasNext()
	{
		// Checks that state is not 4, so hasNext cannot be re-entered while an item is being
		// computed.
		zzguk.f(state != 4);
		int currentState = state;
		String item = null;
		if (currentState == 0)
		{
			throw null;
		}
		switch (currentState - 1)
		{
		case 0:
			return true;
		case 2:
			return false;
		default:
			break;
		}
		// Marks computation in progress before any abstract method runs.
		state = 4;
		int start = offset;
		while (true)
		{
			int offsetNow = offset;
			if (offsetNow == -1)
			{
				state = 3;
				break;
			}
			int end = findSeparatorStart(offsetNow);
			CharSequence input = this.input;
			int separatorEnd;
			if (end == -1)
			{
				// With no separator left, the item runs to the end of the input and the following
				// pass ends iteration.
				end = input.length();
				offset = -1;
				separatorEnd = -1;
			}
			else
			{
				separatorEnd = findSeparatorEnd(end);
				offset = separatorEnd;
			}
			if (separatorEnd == start)
			{
				// Empty separator match: step past it and search again.
				separatorEnd++;
				offset = separatorEnd;
				// Stepping past the end of the input means no further matches are possible.
				if (separatorEnd > input.length())
				{
					offset = -1;
				}
				continue;
			}
			zzgty trimmer = this.trimmer;
			while (start < end && trimmer.b(input.charAt(start)))
			{
				start++;
			}
			while (end > start && trimmer.b(input.charAt(end - 1)))
			{
				end--;
			}
			// An empty trimmed piece is dropped, and the search resumes from the offset already
			// advanced past it.
			if (omitEmpty && start == end)
			{
				start = offset;
				continue;
			}
			int limit = remainingLimit;
			// With remainingLimit 2, the first item is cut normally and the limit drops to 1, so
			// the second item runs to the end of the input.
			if (limit == 1)
			{
				// The last allowed item takes the rest of the input.
				end = input.length();
				offset = -1;
				while (end > start && trimmer.b(input.charAt(end - 1)))
				{
					end--;
				}
			}
			else
			{
				remainingLimit = limit - 1;
			}
			item = input.subSequence(start, end).toString();
			break;
		}
		nextItem = item;
		if (state != 3)
		{
			state = 1;
			return true;
		}
		return false;
	}
	@Override
	public final Object next()
	{
		// hasNext returns the ready item without recomputing. Setting state to 2 afterwards makes
		// the next call compute a new one.
		if (hasNext())
		{
			state = 2 ;
			String next = nextItem;
			nextItem = null;
			return next;
		}
		// Reports the exhausted iterator through the helper; the null return follows it.
		NavigationState.throwNoSuchElement();
		return null;
	}
	@Override
	public final void remove()
	{
		throw new UnsupportedOperationException();
	}
}
