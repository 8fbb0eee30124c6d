/*
 * Checks that an Integer is one of the int values listed in an AllowedValues rule. init must run
 * before validate. It copies intArr into a list of boxed Integers and resolves the message from
 * rule.message(), passing a default text that names the field and lists the allowed values. A null
 * value always passes.
 */
package validation4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constraint.AllowedValues;
import app.validation.messages.MessageResolver;
import app.validation.Validator;

public class IntListValidator implements Validator<AllowedValues, Integer> {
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
    public boolean validate(Integer value) {
        if(value==null) {
            return true;
        }
        // contains compares with Integer.equals, so 5 matches a listed 5.
        return values.contains(value);
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
