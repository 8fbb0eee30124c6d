/*
 * Six map actions, used as the values of cd_2's key-code map.
 */
package com.google.android.libraries.navigation.internal.pb;

enum cc_2 {
    PAN_UP,
    PAN_DOWN,
    PAN_LEFT,
    PAN_RIGHT,
    ZOOM_IN,
    ZOOM_OUT
}
