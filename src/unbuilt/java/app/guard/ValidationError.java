/*
 * Pairs a field name with an ErrorInfo and returns that ErrorInfo as the ErrorNotice message,
 * which the return type requires to be an ErrorMessage.
 */
package app.guard;

import app.event.ErrorMessage;
import app.event.ErrorNotice;

public class ValidationError implements ErrorNotice {

    public ValidationError(final String field, final ErrorInfo errorMessage) {
        this.field = field;
        this.errorMessage = errorMessage;
    }

    public final String field;
    public final ErrorInfo errorMessage;

    @Override
    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
