/*
 * Rejects null values; its message is built once at init from the annotation and a default that
 * names the field.
 */
package app.validation;

import constraint.NotNull;
import app.validation.messages.MessageResolver;

public class NotNullValidator implements Validator<NotNull, Object> {

    private String message;

    @Override
    public boolean validate(Object value) {
        // Any non-null object passes, including empty strings.
        return value != null;
    }

    @Override
    public void init(String fieldName, NotNull annotation) {
        message = MessageResolver.resolve(annotation.message(), fieldName + " can't be null");
    }

    @Override
    public String getMessage() {
        return message;
    }


}
