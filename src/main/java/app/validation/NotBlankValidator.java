/*
 * Rejects character sequences made only of whitespace, with a message fixed at init.
 */
package app.validation;

import constraint.NotBlank;
import app.validation.messages.MessageResolver;

public class NotBlankValidator implements Validator<NotBlank, CharSequence> {

    private String message;

    @Override
    public void init(String fieldName, NotBlank annotation) {
        message = MessageResolver.resolve(annotation.message(), fieldName + " can't be blank");
    }

    @Override
    public boolean validate(CharSequence value) {
        // Null counts as valid here; trim drops characters up to U+0020, so "  " fails.
        if (value == null) return true;
        return value.toString().trim().length() > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
