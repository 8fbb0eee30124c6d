/*
 * Implementations read state set by init, so init must run before validate; getMessage explains
 * the last failure.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

/**
 * Base interface for kfs validations
 */
public interface Validator<A extends Annotation, T> {

    boolean validate(T value);

    void init(String fieldName, A annotation) throws KfsValidationException;

    String getMessage();
}
