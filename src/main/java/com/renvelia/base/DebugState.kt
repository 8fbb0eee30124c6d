/*
 * Global debug flag that starts false and can only be changed inside this object.
 */
package com.renvelia.base

object DebugState {
    var debug = false
        private set
}
