/*
 * Marker RequestFactory type implemented by PaintConfigBuilder; it adds no methods.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dispatch.RequestFactory;

public interface PaintConfigFactoryContract extends RequestFactory { }
