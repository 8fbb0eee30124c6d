/*
 * Checks that a Long does not exceed the MaxValue limit stored in init; null always passes.
 */
package app.validation3;

import app.validation.Validator;

import app.validation.messages.MessageResolver;

import app.validation.constraints.MaxValue;

public class LongMaxValidator implements Validator<MaxValue, Long> {
	private long maxValue;
	private String message;

	@Override
	public void init(String field,MaxValue constraintAnnotation) {
		this.message = MessageResolver.resolve(constraintAnnotation,field);
		maxValue = constraintAnnotation.value();
	}

	@Override
	public boolean validate(final Long number) {
		if (number == null) {
			return true;
		}
		// The bound is inclusive: with a limit of 100, 100 passes and 101 fails.
		return number.compareTo(maxValue) <= 0;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
