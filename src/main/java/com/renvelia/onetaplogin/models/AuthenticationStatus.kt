package com.renvelia.onetaplogin.models

import androidx.annotation.Keep

/**
 * Status of a one-tap authentication; it starts unknown and moves to NetworkUnavailable when no
 * cellular network can be had.
 */
@Keep
sealed class AuthenticationStatus {
    object UnknownState : AuthenticationStatus()

    object NetworkUnavailable : AuthenticationStatus()
}
