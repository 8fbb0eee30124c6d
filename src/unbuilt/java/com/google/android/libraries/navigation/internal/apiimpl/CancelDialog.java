/*
 * Concrete subclass of CancelableDialogBase that adds nothing beyond a public constructor.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

public final class CancelDialog extends CancelableDialogBase {

    public CancelDialog() {
    }

}
