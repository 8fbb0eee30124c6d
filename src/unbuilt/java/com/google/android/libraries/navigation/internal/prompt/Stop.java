/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.prompt;

public class Stop {
}
