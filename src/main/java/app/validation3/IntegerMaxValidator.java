/*
 * Checks that an Integer is at most the limit read from a MaxValue annotation; null passes, and
 * the message is resolved once in init.
 */
package app.validation3;

import app.validation.Validator;

import app.validation.messages.MessageResolver;

import app.validation.constraints.MaxValue;

public class IntegerMaxValidator implements Validator<MaxValue, Integer> {
    private long maxValue;
    private String message;
    @Override
    public void init(String field,MaxValue constraintAnnotation) {
        this.message = MessageResolver.resolve(constraintAnnotation,field);
        this.maxValue = constraintAnnotation.value();
    }

    @Override
    public boolean validate(final Integer number) {
        if (number == null) {
            return true;
        }
        // A limit at or above Integer.MAX_VALUE lets every Integer pass, and it also keeps
        // parseInt from getting an out-of-range string such as 3000000000.
        if (maxValue >= Integer.MAX_VALUE) {
            return true;
        }
        return number.compareTo(Integer.parseInt(maxValue + "")) <= 0;
    }
    @Override
    public String getMessage() {
        return message;
    }
}
