/*
 * One Function1 class whose constructor int picks among five reactions on a shared Layout2. These
 * reactions store draw coordinates on its anchor, set its active flag, apply an editor state
 * change or run an input event's action.
 */
package unnamed;

public final class ViewModelCallback
		implements Function1
{
	public final int switchingField;
	public final Layout2 layout;
	public ViewModelCallback(Layout2 layout2, int i)
	{
		super();
		switchingField = i;
		layout = layout2;
	}
	@Override
	public final Object invoke(Object obj)
	{
		Unit unit = Unit.INSTANCE;
		Layout2 outerLayout = layout;
		switch (switchingField)
		{
			case 0:
			{
				DrawScope drawScope = (DrawScope) obj;
				Anchor2 anchor = outerLayout.anchor();
				if (anchor != null)
				{
					// Without an anchor, the draw scope is simply dropped.
					anchor.coordinates = drawScope;
				}
				return unit;
			}
			case 1:
				outerLayout.activeState.setValue((Boolean) obj);
				return unit;
			case 2:
			{
				MutableState firstHandleVisible = outerLayout.firstHandleVisible;
				EditorState editorState = (EditorState) obj;
				// currentText may be null, in which case any new text, even empty, counts as
				// changed.
				String newText = editorState.annotatedText.text;
				AnnotatedText currentText = outerLayout.currentText;
				// The text changed: hide the selection handles.
				if (!Intrinsics.areEqual(newText, currentText != null ? currentText.text : null))
				{
					SelectionHandleState none = SelectionHandleState.None;
					outerLayout.handleState.setValue(none);
					// Only one handle's visible flag is cleared: the first handle's if it is
					// visible, otherwise the second's.
					if ((Boolean) firstHandleVisible.getValue())
					{
						firstHandleVisible.setValue(Boolean.FALSE);
					}
					else
					{
						outerLayout.secondHandleVisible.setValue(Boolean.FALSE);
					}
				}
				long range = TextRange.DEFAULT;
				// Both selection and composition are reset to TextRange.DEFAULT before the new
				// state reaches onValueChange.
				outerLayout.updateSelection(range);
				outerLayout.updateComposition(range);
				outerLayout.onValueChange.invoke(editorState);
				RecomposeScope recomposeScope = outerLayout.recomposeScope;
				ContentDescriptor owner = recomposeScope.owner;
				// Invalidates the recompose scope only while it has an owner.
				if (owner != null)
				{
					owner.invalidate(recomposeScope, null);
				}
				return unit;
			}
			case 3:
			{
				InputEvent event = (InputEvent) obj;
				// Runs the action but returns Unit, while the default case returns what run gives
				// back.
				outerLayout.actionRunner.run(event.action);
				return unit;
			}
			default:
			{
				InputEvent event = (InputEvent) obj;
				return outerLayout.actionRunner.run(event.action);
			}
		}
	}
}
