/*
 * Bundles seven strings describing an error into final fields and can be serialized. getMessage
 * answers with the message field only.
 */
package app.guard;

import java.io.Serializable;

import app.api.Describable;

public class ErrorDetails implements Describable, Serializable {
    /**
     * Parameter order differs from field order, so callers must pass code before label and source
     * before hint.
     */
    public ErrorDetails(final String code, final String label, final String source, final String hint,
                 final String detail, final String title, final String message) {
        this.label = label;
        this.code = code;
        this.hint = hint;
        this.detail = detail;
        this.source = source;
        this.title = title;
        this.message = message;
    }

    public final String label, code, hint, detail, source, title, message;

    @Override
    public String getMessage() {
        return message;
    }
}
