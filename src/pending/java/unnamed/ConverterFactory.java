/*
 * Hands out request and response body converters according to a variant fixed at construction.
 * Variant 0 serves fixed converters for a few exact types. Any other variant defers requests to
 * the base class and, for responses, only handles Optional, by wrapping the converter found for
 * its type argument.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class ConverterFactory extends BaseConverterFactory {
    /**
     * Only 0 has its own branch in both methods; every other value takes the default branch.
     */
    public final int variant;

    public ConverterFactory(int i) {
        super();
        this.variant = i;
    }

    @Override
    public BodyConverter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, AdEvent adEvent) {
        // With variant 0, the shared AppHelpers.stateTwo is returned when the raw type is my5 or a
        // subtype of it, and null for anything else.
        switch (this.variant) {
            case 0:
                if (my5.class.isAssignableFrom(SubscriptionKt.getRawType(type))) {
                    return AppHelpers.stateTwo;
                }
                return null;
            default:
                return super.requestBodyConverter(type, annotationArr, annotationArr2, adEvent);
        }
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotationArr, AdEvent adEvent) {
        BodyConverter bodyConverter;
        switch (this.variant) {
            case 0:
                BodyConverter nextBodyConverter;
                // Exact class comparison, so parameterized types and subclasses of RawResponse
                // fall through. The RawBody annotation picks one of two fixed converters.
                if (type == RawResponse.class) {
                    if (SubscriptionKt.hasAnnotation(annotationArr, RawBody.class)) {
                        nextBodyConverter = ProcessInfoHelper.DASHED_LINE_V1;
                    } else {
                        nextBodyConverter = zw2.r;
                    }
                    return nextBodyConverter;
                } else if (type == Void.class) {
                    return zw2.s;
                } else {
                    // mf7 is served only while SubscriptionKt.kotlinUnitSupported is set;
                    // otherwise it gets null like any unmatched type.
                    if (!SubscriptionKt.kotlinUnitSupported || type != mf7.class) {
                        return null;
                    }
                    return UnitBodyConverters.INSTANCE;
                }
            default:
                if (SubscriptionKt.getRawType(type) != Optional.class) {
                    bodyConverter = null;
                } else {
                    // adEvent is asked for the next converter for the first type argument's upper
                    // bound, and the result is wrapped in jm3 with the tag 29.
                    bodyConverter = new jm3(29, adEvent.nextBodyConverter(SubscriptionKt.getParameterUpperBound(0, (ParameterizedType) type), annotationArr));
                }
                return bodyConverter;
        }
    }
}
