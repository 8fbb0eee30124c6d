/*
 * Checks the not-empty constraint for character sequences, using a message resolved once in init.
 */
package app.validation2;

import app.validation.messages.MessageResolver;

import constraint.NotEmpty;

import app.validation.Validator;

public class CharSequenceValidator implements Validator<NotEmpty, CharSequence> {

    private String message;

    @Override
    public void init(String template, NotEmpty context) {
        message = MessageResolver.resolve(context, template);
    }

    @Override
    public boolean validate(CharSequence data) {
        // Null passes, so absence must be rejected by a separate constraint.
        if (data == null) return true;
        return data.length() > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
