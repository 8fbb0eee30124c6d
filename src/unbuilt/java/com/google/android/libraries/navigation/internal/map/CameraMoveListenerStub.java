package com.google.android.libraries.navigation.internal.map;

/** An empty {@link CameraMoveListener}. */
public class CameraMoveListenerStub implements CameraMoveListener {}
