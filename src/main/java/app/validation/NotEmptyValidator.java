/*
 * Rejects null or zero-length strings, using a message resolved once at init.
 */
package app.validation;

import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraint.NotEmpty;
import app.validation.messages.MessageResolver;

public class NotEmptyValidator implements Validator<NotEmpty, String> {

    private String message;

    @Override
    public void init(String fieldName, NotEmpty annotation) throws KfsValidationException {
        message = MessageResolver.resolve(annotation.message(), fieldName + " can't be empty");
    }

    @Override
    public boolean validate(String value) {
        // Whitespace-only text passes, since only null and length 0 count as empty.
        return !TextUtils.isEmpty(value);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
