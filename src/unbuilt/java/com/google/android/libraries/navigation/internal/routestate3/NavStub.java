/*
 * Empty concrete class with no fields or methods, so instances carry only identity.
 */
package com.google.android.libraries.navigation.internal.routestate3;

public class NavStub {

}
