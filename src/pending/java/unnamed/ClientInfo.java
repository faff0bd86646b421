/*
 * Wraps an AndroidClientDetails value under a fixed ANDROID_FIREBASE client type, with equals,
 * hashCode and toString built over the wrapped details.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientDetails androidClientInfo;

    public ClientInfo(AndroidClientDetails androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfoBase && ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE)) {
            if (this.androidClientInfo.equals(((ClientInfo) o).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = ClientType.ANDROID_FIREBASE.hashCode();
        // Mixes the constant type hash and the details hash using the multiplier 1000003, so equal
        // details give equal hashes.
        return ((i ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        // The client type always prints as ANDROID_FIREBASE.
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
