/*
 * Empty marker interface with no members; implementing it adds no methods.
 */
package com.google.android.libraries.navigation.internal.tq;

public interface a$a {
}
