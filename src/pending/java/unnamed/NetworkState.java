/*
 * An immutable snapshot of four network flags with value-based equality, hashing and text form. It
 * carries no behavior beyond those.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order (connected, validated, metered, not roaming) differs from the field
     * declaration order, so callers must pass arguments by this signature.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        if (this.isConnected != networkState.isConnected || this.isValidated != networkState.isValidated || this.isMetered != networkState.isMetered || this.isNotRoaming != networkState.isNotRoaming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order with a multiplier of 31. For all true: 31, then
        // 992, then 30783, and finally 30784.
        int i = (this.isConnected ? 1 : 0) * 31;
        int i3 = (i + (this.isValidated ? 1 : 0)) * 31;
        int i4 = (i3 + (this.isMetered ? 1 : 0)) * 31;
        return i4 + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        return TextUtils2.appendBooleanAndChar(sb, this.isNotRoaming, ')');
    }
}
