package app.constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Length of a char sequence, or size of a collection or map, within min..max (both inclusive).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SizeRange {
    int min() default 0;

    int max() default Integer.MAX_VALUE;

    String message() default "{field} size must >= {min} and <= {max}";
}
