/*
 * Holds one response as a value: status code, request and response times in milliseconds, headers,
 * optional body and an optional delegate object. Equality compares all six fields.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final ResponseBody body;
    public final Object delegate;
    public final Headers headers;
    public final long requestMillis;
    public final long responseMillis;

    public NetworkResponse(int i, long j, long j2, Headers headers, ResponseBody responseBody, Object obj) {
        this.code = i;
        this.requestMillis = j;
        this.responseMillis = j2;
        this.headers = headers;
        this.body = responseBody;
        this.delegate = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse networkResponse = (NetworkResponse) obj;
        return this.code == networkResponse.code && this.requestMillis == networkResponse.requestMillis && this.responseMillis == networkResponse.responseMillis && Intrinsics.areEqual(this.headers, networkResponse.headers) && Intrinsics.areEqual(this.body, networkResponse.body) && Intrinsics.areEqual(this.delegate, networkResponse.delegate);
    }

    @Override
    public final int hashCode() {
        // Starts from code times 31 and mixes in both timestamps through combineLongHash.
        int combineLongHash = CoreUtils.combineLongHash(CoreUtils.combineLongHash(this.code * 31, 31, this.requestMillis), 31, this.responseMillis);
        // Hashes the headers' values and the body's content rather than the objects themselves, so
        // headers must be non-null here; a null body or delegate adds 0.
        int hashCode = (this.headers.values.hashCode() + combineLongHash) * 31;
        ResponseBody responseBody = this.body;
        int hashCode2 = (hashCode + (responseBody == null ? 0 : responseBody.content.hashCode())) * 31;
        Object obj = this.delegate;
        return hashCode2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkResponse(code=" + this.code + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ')';
    }
}
