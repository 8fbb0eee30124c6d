/*
 * No-argument callback that ActionDispatcher calls for each posted action.
 */
package com.google.android.libraries.navigation.internal.ov;

public interface ActionListener {
    void onAction();
}
