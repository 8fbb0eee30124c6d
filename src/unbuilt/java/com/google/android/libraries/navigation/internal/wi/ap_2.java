/*
 * Empty class; as_2 passes a new instance of it to its superclass constructor.
 */
package com.google.android.libraries.navigation.internal.wi;

public final class ap_2 {
}
