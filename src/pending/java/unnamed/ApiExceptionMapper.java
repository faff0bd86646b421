/*
 * Rethrows an ApiException input as a zzmk carrying its a.a field, its message and the exception
 * itself as cause, so apply never returns normally.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;

public final class ApiExceptionMapper implements ResultMapper {

    public static final ApiExceptionMapper INSTANCE = new ApiExceptionMapper();

    @Override // unnamed.ResultMapper
    public final ListenableTask apply(Object input) {
        ApiException apiException = (ApiException) input;
        throw new zzmk(apiException.a.a, apiException.getMessage(), apiException);
    }
}
