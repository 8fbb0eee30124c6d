/*
 * Checks that a character sequence's length falls within a SizeRange annotation's bounds. init
 * must run first, to read min and max and resolve the field's message; until then both bounds are
 * 0, so only an empty value would pass.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import app.validation.messages.MessageResolver;

import app.constraints.SizeRange;

import app.checks.AnnotationChecks;
import app.validation.Validator;

public class CharSequenceLengthValidator implements Validator<SizeRange, CharSequence> {

    private String message;
    private int minLength;
    private int maxLength;

    @Override
    public void init(String fieldName, SizeRange annotation) throws KfsValidationException {
        AnnotationChecks.check(annotation);
        minLength = annotation.min();
        maxLength = annotation.max();
        message = MessageResolver.resolve(annotation, fieldName);
    }

    @Override
    public boolean validate(CharSequence value) {
        // A null value counts as valid; only a present value is measured.
        if (value == null) {
            return true;
        }
        int length = value.length();
        // Both bounds are inclusive: with min 2 and max 5, length 5 passes and length 6 fails.
        return length >= minLength && length <= maxLength;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
