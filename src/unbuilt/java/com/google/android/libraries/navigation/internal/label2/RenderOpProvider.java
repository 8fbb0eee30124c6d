/*
 * Single-method interface exposing a ServiceStatus through getRenderOp, with no further contract
 * declared.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

public interface RenderOpProvider {
    ServiceStatus getRenderOp();
}
