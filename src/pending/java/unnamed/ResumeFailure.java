package unnamed;

public final class ResumeFailure extends CompletedFailure {
    // Looked up by name for the Unsafe field offset below.
    private volatile int _resumed$volatile;

    public ResumeFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    static {
        try {
            // The offset lookup depends on the field name string, so renaming _resumed$volatile
            // makes this throw and class initialization fail.
            resumeField = UnsafeAccess.unsafe.objectFieldOffset(ResumeFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final long resumeField;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
