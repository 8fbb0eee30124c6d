/*
 * An empty final class with no members; cs_2 creates new instances of it.
 */
package com.google.android.libraries.navigation.environment;

public final class cq_2 {
}
