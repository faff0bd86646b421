/*
 * A plain mutable record of eight public fields with no logic. Flags start false.
 */
package unnamed;

public final class LoadState {
    public Object data;
    public SuspendFunction2 content;
    public ContentDescriptor composer;
    public iz4 result;
    public ErrorInfo2 pending;
    public boolean isLoading;
    public boolean isError;
    public boolean isDone;
}
