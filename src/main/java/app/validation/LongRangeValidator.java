/*
 * Checks that a Long lies within the inclusive bounds of a LongRange annotation and stores a
 * failure message.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraint.LongRange;

public class LongRangeValidator implements Validator<LongRange, Long> {

    /**
     * These boxed bounds are unboxed in each comparison once init has set them.
     */
    private Long min;
    private Long max;
    private String message;
    private String fieldName;

    @Override
    public void init(String fieldName, LongRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
        this.fieldName = fieldName;
    }

    @Override
    public boolean validate(Long value) {
        // Null fails first; with max 100, a value of 101 yields "<fieldName> must <= 100" while
        // 100 passes, and the message stays set after later passes.
        if (value == null) {
            message = fieldName + " is null";
            return false;
        }

        if (value < min) {
            message = fieldName + " must >= " + min;
            return false;
        }
        if (value > max) {
            message = fieldName + " must <= " + max;
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
