/*
 * Activity-style lifecycle hooks a UI component receives, from creation through configuration
 * changes, resume, pause and state saving to destruction.
 */
package com.google.android.libraries.navigation.internal.ua;

import android.content.res.Configuration;
import android.os.Bundle;

public interface LifecycleCallbacks {
    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle bundle);

    void onDestroy();
}
