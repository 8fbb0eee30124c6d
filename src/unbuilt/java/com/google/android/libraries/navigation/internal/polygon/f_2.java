package com.google.android.libraries.navigation.internal.polygon;

/** Base class of the shapes in this package. */
public class f_2 {

}
