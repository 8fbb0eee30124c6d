/*
 * Callback that receives the cd_2 payload of an accepted MAPS_API_PARAMETERS entry.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.messages2.cd_2;

public interface go_2 {
    void j(cd_2 config);
}
