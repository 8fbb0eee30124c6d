/*
 * Checks that a string's length, counted in UTF-16 chars, lies within the inclusive bounds of a
 * Length annotation.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraint.Length;

public class LengthValidator implements Validator<Length, String> {

    private int min;
    private int max;
    /**
     * Written only on failure and kept across later passing calls.
     */
    private String message;
    private String fieldName;

    @Override
    public void init(String fieldName, Length annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
        this.fieldName = fieldName;
    }

    @Override
    public boolean validate(String value) {
        if (value == null) {
            message = fieldName + " is null";
            return false;
        }

        // With min 3, "ab" fails with "<fieldName> length must >= 3"; null fails before any length
        // check.
        if (value.length() < min) {
            message = fieldName + " length must >= " + min;
            return false;
        }

        if (value.length() > max) {
            message = fieldName + " length must <= " + max;
            return false;
        }

        return true;
    }


    @Override
    public String getMessage() {
        return message;
    }
}
