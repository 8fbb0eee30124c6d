/*
 * Checks the not-empty constraint for maps, returning the message init resolved from the template.
 */
package app.validation2;

import java.util.Map;

import app.validation.messages.MessageResolver;

import constraint.NotEmpty;

import app.validation.Validator;

public class MapValidator implements Validator<NotEmpty, Map> {

    private String message;

    @Override
    public void init(String template, NotEmpty context) {
        message = MessageResolver.resolve(context, template);
    }

    @Override
    public boolean validate(Map data) {
        // Null passes; only a non-null map with no entries fails.
        if (data == null) return true;
        return data.size() > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
