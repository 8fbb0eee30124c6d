/*
 * Member-less class; HttpServiceFactory and ResourceCallInvokerProvider each receive an instance.
 */
package com.google.android.libraries.navigation.internal.providers;

public final class RequestsModule {
}
