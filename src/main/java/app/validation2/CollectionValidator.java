/*
 * Checks the not-empty constraint for collections, returning the message that init resolved from
 * the template.
 */
package app.validation2;

import java.util.Collection;

import app.validation.messages.MessageResolver;

import constraint.NotEmpty;

import app.validation.Validator;

public class CollectionValidator implements Validator<NotEmpty, Collection> {

    private String message;

    @Override
    public void init(String template, NotEmpty context) {
        message = MessageResolver.resolve(context, template);
    }

    @Override
    public boolean validate(Collection data) {
        // Null passes; only a non-null collection of size zero fails.
        if (data == null) return true;
        return data.size() > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
