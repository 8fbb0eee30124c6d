/*
 * Presenter that can be told to switch night mode on or off.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.presenter.Presenter;

public interface NightModeSetter extends Presenter {

    void setNightMode(boolean enabled);
}
