/*
 * Base type for presenter views; getScreenResult returns null unless overridden.
 */
package app.base;

import app.common.Utils;

public interface ViewScreen {
    default Utils getScreenResult(){return null;}
}
