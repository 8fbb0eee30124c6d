/*
 * Two deployment targets; @Keep stops shrinking from removing or renaming them.
 */
package com.renvelia.base

import androidx.annotation.Keep

@Keep
enum class Environment {
    ENV_SANDBOX,

    ENV_PRODUCTION;

    /**
     * The empty companion lets extension functions be declared on Environment itself.
     */
    companion object
}
