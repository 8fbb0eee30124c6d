package com.google.android.libraries.navigation.internal.map;

/** Camera idle listener. */
public interface CameraIdleListener {}
