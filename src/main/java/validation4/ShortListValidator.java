/*
 * Checks that a Short is one of the int values listed in an AllowedValues rule. init must run
 * first: it copies intArr into a list of boxed Integers and resolves the message, passing a
 * default text with the field name and the allowed values. A null value always passes.
 */
package validation4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constraint.AllowedValues;
import app.validation.messages.MessageResolver;
import app.validation.Validator;

public class ShortListValidator implements Validator<AllowedValues, Short> {
    private List<Integer> values;
    private String errorMessage;
    @Override
    public void init(String name,AllowedValues rule) {
        values = new ArrayList();
        for(int value:rule.intArr()) {
            values.add(value);
        }
        errorMessage = MessageResolver.resolve(rule.message(),name+" must in intArr:"+Arrays.toString(rule.intArr()));
    }

    @Override
    public boolean validate(Short value) {
        if(value==null) {
            return true;
        }
        // allowed values are kept as Integer, so widen before the lookup
        Integer intValue = (int)value;
        // A Short of 7 becomes Integer 7 and matches a listed 7, while listed values outside the
        // short range can never match.
        return values.contains(intValue);
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
