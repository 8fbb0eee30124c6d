/*
 * Holds no state; the constructor ignores its argument.
 */
package app.resources;

import android.content.Context;

public class ContextHolder {

    public ContextHolder(Context context) {
    }

    // Returns the given context unchanged.
    public Context wrapContext(Context xmlTypedContext) {
        return xmlTypedContext;
    }
}
