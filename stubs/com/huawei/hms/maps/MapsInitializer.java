// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps, served only by Huawei's repository): a map model
// without a renderer, holding what the app puts on it (markers, polylines, camera, settings).
package com.huawei.hms.maps;

import android.content.Context;

/** Holds the API key the map kit is started with. */
public final class MapsInitializer {
    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static int initialize(Context context) {
        return 0;
    }
}
