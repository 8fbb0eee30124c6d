package com.google.android.libraries.navigation.internal.map;

/** Camera move listener. */
public interface CameraMoveListener {}
