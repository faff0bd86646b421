/*
 * Adapts Consumer2 to one of two list receivers chosen by the constructor. Selector 0 routes to
 * ListCallback.onListChanged, and 1 routes to DispatchFunction3.invoke.
 */
package unnamed;

import androidx.window.reflection.Consumer2;

import java.util.List;

public final class ListConsumerAdapter
		implements
			Consumer2
{

	public final Object target;
	public final int switchingField;
	public ListConsumerAdapter(Counter counter, ListCallback listCallback)
	{
		super();
		target = listCallback;
		switchingField = 0;
	}
	@Override
	public final void accept(Object obj)
	{
		// The cast to List is unchecked, so a non-list argument raises ClassCastException.
		switch (switchingField)
		{
			case 0:
				 
				((ListCallback) target).onListChanged((List) obj);
				return;
			default:
				((DispatchFunction3) target).invoke((List) obj);
				 
				return;
		}
	}
	public ListConsumerAdapter(DispatchFunction3 dispatchFunction3)
	{
		super();
		target = dispatchFunction3;
		switchingField = 1;
	}
}
