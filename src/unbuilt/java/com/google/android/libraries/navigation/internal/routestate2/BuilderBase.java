/*
 * Empty base class with no members; LayerBuilder extends it.
 */
package com.google.android.libraries.navigation.internal.routestate2;

public class BuilderBase {
}
