/*
 * Checks that an Integer lies within the inclusive bounds of an IntRange annotation and records
 * why a value failed.
 */
package app.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraint.IntRange;

public class IntRangeValidator implements Validator<IntRange, Integer> {

    private int min;
    private int max;
    /**
     * Set only when validate fails and not cleared on success, so it keeps the last failure text.
     */
    private String message;
    private String fieldName;

    @Override
    public void init(String fieldName, IntRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
        this.fieldName = fieldName;
    }

    @Override
    public boolean validate(Integer value) {
        if (value == null) {
            message = fieldName + " is null";
            return false;
        }

        // Bounds are inclusive: with min 1 and max 10, a value of 0 gives "<fieldName> must >= 1",
        // while 1 and 10 pass.
        if (min > value) {
            message = fieldName + " must >= " + min;
            return false;
        }

        if (max < value) {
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
