/*
 * Runtime-retained annotation with a required string value and a non-ASCII flag that is false
 * unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SafeValueAnnotation {
    boolean allowUnsafeNonAsciiValues() default false;
    String value();
}
