/*
 * Empty base class that MutableContext extends; it adds no state or behaviour.
 */
package com.google.android.libraries.navigation.internal.routevalues;

public class ContextBase {

}
