/*
 * Stateless final class; ReporterFactory creates one after querying its providers.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class Reporter {
}
