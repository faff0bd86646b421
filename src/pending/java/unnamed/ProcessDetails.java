/*
 * Value type holding a process name, pid, importance and default-process flag, with equality,
 * hashing and a text form over all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final boolean isDefaultProcess;
    public final int importance;
    public final int pid;
    public final String processName;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) other;
        // processName must not be null, because both equals and hashCode dereference it.
        return this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, so equal objects hash
        // equally.
        int result = this.processName.hashCode() * 31;
        result = CodeHelpers.hashStep(this.pid, result, 31);
        result = CodeHelpers.hashStep(this.importance, result, 31);
        return Boolean.hashCode(this.isDefaultProcess) + result;
    }

    @Override
    public final String toString() {
        // Writes the class name and each field as name=value separated by commas; the helper adds
        // the flag and the closing parenthesis.
        return CodeHelpers.appendBooleanAndClose(new StringBuilder("ProcessDetails(processName=").append(this.processName).append(", pid=").append(this.pid)
                .append(", importance=").append(this.importance).append(", isDefaultProcess="), this.isDefaultProcess, ')');
    }
}
