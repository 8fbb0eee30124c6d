/*
 * Lists the four phases a session snapshot can report; SessionController starts in INITIALIZING.
 */
package com.google.android.libraries.navigation.internal.session5;

enum SessionPhase {
    INITIALIZING,

    LOADING,

    COMPLETE,

    ERROR
}
