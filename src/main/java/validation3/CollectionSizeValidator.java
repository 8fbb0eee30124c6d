/*
 * Checks that a collection's element count falls within a SizeRange annotation's inclusive bounds.
 * init reads min and max and resolves the message for the named field, and must run before
 * validate, since the bounds otherwise stay at 0.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Collection;

import app.validation.messages.MessageResolver;

import app.constraints.SizeRange;

import app.checks.AnnotationChecks;
import app.validation.Validator;

public class CollectionSizeValidator implements Validator<SizeRange, Collection> {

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
    public boolean validate(Collection collection) {
        // A missing collection passes; only a present one has its size checked.
        if (collection == null) {
            return true;
        }
        int size = collection.size();
        // For example, with min 1 and max 3, an empty list fails while three elements pass.
        return size >= minSize && size <= maxSize;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
