/*
 * Empty final class; SupplierFactory creates a new instance on each call.
 */
package com.google.android.libraries.navigation.internal.factories;

public final class RouteSettings {
}
