/*
 * Checks that a Long is one of the int values listed in an AllowedValues rule. init must run
 * first: it copies intArr into a list of Longs and resolves the message, passing a default text
 * with the field name and the allowed values. A null value always passes.
 */
package validation4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constraint.AllowedValues;
import app.validation.messages.MessageResolver;
import app.validation.Validator;

public class LongListValidator implements Validator<AllowedValues, Long> {
    private List<Long> values;
    private String errorMessage;
    @Override
    public void init(String name,AllowedValues rule) {
        values = new ArrayList();
        for(int value:rule.intArr()) {
            // Each int is widened to long because Long.equals never matches an Integer, so an
            // Integer list would reject every Long.
            values.add((long)value);
        }
        errorMessage = MessageResolver.resolve(rule.message(),name+" must in intArr:"+Arrays.toString(rule.intArr()));
    }

    @Override
    public boolean validate(Long value) {
        if(value==null) {
            return true;
        }
        return values.contains(value);
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
