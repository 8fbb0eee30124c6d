/*
 * Empty base class that RenderParamsBuilder extends; it adds no state.
 */
package com.google.android.libraries.navigation.internal.picture;

public class RenderParamsBuilderBase {
}
