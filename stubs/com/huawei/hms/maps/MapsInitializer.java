// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app reads back (markers, camera, settings).
package com.huawei.hms.maps;

import android.content.Context;

/** Takes the API key the map kit is started with (no map service is reached here). */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
