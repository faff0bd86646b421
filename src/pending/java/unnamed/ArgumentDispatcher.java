/*
 * Handles a dispatch by casting the first argument to a DispatchEvent, appending it to the
 * targets' event list, and only then handing the same event to the targets' handler sink. DEFAULT
 * shares one instance built with 0, 1, 1.
 */
package unnamed;

public final class ArgumentDispatcher extends BaseDispatcher {
    public static final ArgumentDispatcher DEFAULT = new ArgumentDispatcher(0, 1, 1);

    public ArgumentDispatcher(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void dispatch(DispatchArgs dispatchArgs, DispatchContext dispatchContext,
                         DispatchSink dispatchSink, DispatchTargets dispatchTargets,
                         DispatchReporter dispatchReporter) {
        DispatchEvent dispatchEvent = (DispatchEvent) dispatchArgs.argumentAt(0);
        ((ObjectArrayList2) dispatchTargets.events).append(dispatchEvent);
        ((EventHandlerSink) dispatchTargets.handlers).accept(dispatchEvent);
    }
}
