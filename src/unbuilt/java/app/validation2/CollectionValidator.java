package app.validation2;

import java.util.Collection;

import app.message.MessageResolver;

import app.constraint.NotEmpty;

import app.validation.Validator;

public class CollectionValidator implements Validator<NotEmpty, Collection> {

    private String message;

    @Override
    public void setMessage(String template, NotEmpty context) {
        message = MessageResolver.resolve(context, template);
    }

    @Override
    public boolean isValid(Collection data) {
        // A null collection passes; only an existing collection with no elements fails this
        // constraint.
        if (data == null) return true;
        return data.size() > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
