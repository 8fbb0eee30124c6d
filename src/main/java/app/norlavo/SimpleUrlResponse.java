/*
 * Mutable response record whose toString shows the code and body but not attempts.
 */
package app.norlavo;

/** Represents a simple HTTP response with status code and optional body. */
public final class SimpleUrlResponse {
    public int code;
    public String body;
    public int attempts;

    /**
     * Bit 1 of defaultsMask forces code -1 and bit 2 drops the body to null; mask 0 keeps 200 and
     * the body, while mask 3 gives -1 and null.
     */
    public SimpleUrlResponse(String body, int defaultsMask) {
        int code = (defaultsMask & 1) != 0 ? -1 : 200;
        String bodyValue = (defaultsMask & 2) != 0 ? null : body;
        this.code = code;
        this.body = bodyValue;
        this.attempts = 0;
    }

    @Override
    public final String toString() {
        return "SimpleUrlResponse(code=" + this.code + ", body=" + this.body + ')';
    }
}
