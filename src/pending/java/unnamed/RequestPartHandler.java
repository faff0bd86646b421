/*
 * Applies one method argument to a request state. Kind 0 copies each header pair into the state's
 * header builder, while any other kind sets the URL from the value's toString. A null value throws
 * the parameter error tied to the method and argument index.
 */
package unnamed;

import java.lang.reflect.Method;

public final class RequestPartHandler extends ItemVisitor {
    public final int kind;
    public final Method method;
    public final int parameterIndex;

    public RequestPartHandler(Method method,int index, int value) {
        this.kind = value;
        this.method = method;
        this.parameterIndex = index;
        super();
    }

    @Override
    public final void apply(ParserState state, Object value) {
        // Nonzero kind means the argument is the URL.
        if(this.kind != 0) {
            if(value == null) {
                throw SubscriptionKt.parameterError(this.method, this.parameterIndex, "@Url parameter is null.");
            }

            state.url = value.toString();
            return;
        }

        // A value that is not a StringPairList fails this cast.
        StringPairList headers = (StringPairList)value;
        if(headers != null) {
            WrapperAdapter headersBuilder = state.headers;
            headersBuilder.getClass();
            int size = headers.size();
            int j;
            // Pairs are added in index order through HeaderUtils.
            for(j = 0; j < size; ++j) {
                HeaderUtils.addHeader(headersBuilder, HeaderUtils.nameAt(headers, j), HeaderUtils.valueAt(headers, j));
            }

            return;
        }

        throw SubscriptionKt.parameterError(this.method, this.parameterIndex, "Headers parameter must not be null.");
    }
}
