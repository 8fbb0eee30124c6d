/*
 * Serializable type with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.sp;

import java.io.Serializable;

public final class a_2 implements Serializable {}
