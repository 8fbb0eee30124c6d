/*
 * Dialog callback base that also registers as the cancel listener of a DialogInterface. Its
 * onCancel is final, so subclasses cannot change it.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import android.content.DialogInterface;

public class CancelableDialogBase extends DialogCallbackBase
        implements DialogInterface.OnCancelListener {

    /** Always throws. */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        throw null;
    }

}
