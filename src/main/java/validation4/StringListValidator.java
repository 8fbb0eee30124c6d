/*
 * Checks that a String is one of the strArr values of an AllowedValues rule. init must run first:
 * it wraps strArr as a list and resolves the message, passing a default text with the field name
 * and the allowed values. A null value always passes.
 */
package validation4;

import java.util.Arrays;
import java.util.List;

import constraint.AllowedValues;
import app.validation.messages.MessageResolver;
import app.validation.Validator;

public class StringListValidator implements Validator<AllowedValues, String> {
    private String errorMessage;
    private List<String> values;
    @Override
    public void init(String name,AllowedValues rule) {
        values = Arrays.asList(rule.strArr());
        errorMessage = MessageResolver.resolve(rule.message(),name+" must in strArr:"+Arrays.toString(rule.strArr()));
    }

    @Override
    public boolean validate(String value) {
        if(value==null) {
            return true;
        }
        // Matching uses String.equals, so it is exact and case-sensitive.
        return values.contains(value);
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
