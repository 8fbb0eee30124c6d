/*
 * Gets the final AuthenticationStatus of an authentication attempt.
 */
package com.renvelia.onetaplogin.models

import androidx.annotation.Keep

@Keep
interface AuthCallback {
    fun onResult(status: AuthenticationStatus)
}
