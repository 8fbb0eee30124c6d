/*
 * Checks that a map's entry count falls within a SizeRange annotation's inclusive bounds. init
 * reads min and max and resolves the field's message; it must come before validate, since both
 * bounds otherwise stay at 0.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Map;

import app.validation.messages.MessageResolver;

import app.constraints.SizeRange;

import app.checks.AnnotationChecks;
import app.validation.Validator;

public class MapSizeValidator implements Validator<SizeRange, Map> {

    private String message;
    private int minSize;
    private int maxSize;

    @Override
    public void init(String fieldName, SizeRange annotation) throws KfsValidationException {
        AnnotationChecks.check(annotation);
        minSize = annotation.min();
        maxSize = annotation.max();
        message = MessageResolver.resolve(annotation, fieldName);
    }

    @Override
    public boolean validate(Map map) {
        // A null map is accepted; only a present map is counted.
        if (map == null) {
            return true;
        }
        int size = map.size();
        // Entries are counted as key-value pairs: with max 2, a map of three keys fails.
        return size >= minSize && size <= maxSize;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
