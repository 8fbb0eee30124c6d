/*
 * Callback for a newly selected page: its position, what caused the change, and its view model.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import com.google.android.libraries.navigation.internal.viewmodels.ViewModel;

public interface ItemSelectionListener
{
    void onItemSelected(final int position, final PageChangeSource source, final ViewModel item);
}
