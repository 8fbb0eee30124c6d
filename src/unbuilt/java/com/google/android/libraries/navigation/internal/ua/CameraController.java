/*
 * Camera operations a navigation UI exposes: entering and leaving follow mode, recentering, and
 * setting the camera mode, bearing and tilt.
 */
package com.google.android.libraries.navigation.internal.ua;

public interface CameraController
{
    void enterFollowMode();

    void exitFollowMode();

    void recenter();

    void setCameraMode(com.google.android.libraries.navigation.internal.eh.g_2 mode);

    void setBearing(Float bearing);

    void setTilt(Float tilt);
}
