/*
 * Checks that an entire string matches the pattern from a Regex annotation.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraint.Regex;

public class RegexValidator implements Validator<Regex, String> {

    private String regex;
    private String message;

    @Override
    public void init(String fieldName, Regex annotation) throws KfsValidationException {
        // fieldName is not stored, so the failure messages don't name the field.
        regex = annotation.regex();
    }

    @Override
    public boolean validate(String value) {
        if (value == null) {
            message = "string is null";
            return false;
        }

        // String.matches needs the whole value to match: with the pattern "\d+", the value "12a"
        // fails.
        if (!value.matches(regex)) {
            message = "value is not match";
            return false;
        }

        return true;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
