/*
 * Base for the app's fragments, giving dialog helpers, locale setup and optional broadcast
 * handling. onAttach creates objUtils, which onCreate then uses to apply the stored language. A
 * subclass that returns action names from getActionFilters gets onIntentReceived called for
 * matching broadcasts. The receiver is registered in onViewCreated and unregistered in onDestroy.
 */
package com.prilaria;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilaria.appmodel.ImagePath;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.PrilariaApp;

import app.common.BroadcastRegistrar;
import app.common.SessionManager;
import app.common.Utils;

import app.dialog.ConfirmListener;
import app.dialog.DialogUtils;

public abstract class BaseFragment extends Fragment {
    protected Utils objUtils;
    private BroadcastRegistrar actionReceiver;

    /**
     * Returning null, the default, means no receiver is ever registered.
     */
    protected String[] getActionFilters() {
        return null;
    }

    /**
     * Empty by default; subclasses override it to handle intents matching their filters.
     */
    protected void onIntentReceived(Intent intent) {

    }
    public SessionManager getAppSettings() {
        return PrilariaApp.getInstance().getSessionManager();
    }
    public Dialog showErrorDialog(String err_msg) {
        return DialogUtils.showDialogWithTitle(getContext(), err_msg, getContext().getString(R.string.app_name));
    }
    public void showDialogWithCallback(String message, ConfirmListener callback) {
        DialogUtils.showDialogWithPositiveText(getContext(), message, getString(R.string.app_name), true, callback, getString(R.string.lbl_ok));
    }
    public void showMessage(String message, String title) {
        DialogUtils.showDialogWithTitle(getContext(), message, title);
    }
    public void showErrorAndStop(String message) {
        // The dialog is requested first, then the host activity is finished through AppUtils.
        showErrorDialog(message);
        AppUtils.finishActivity(getActivity());
    }
    public void showImageDialog(String title, String message, boolean cancelable, String button_title, Integer btnIcon, ConfirmListener callback) {
        DialogUtils.showImageDialog(getContext(), title, message, cancelable, button_title, new ImagePath.Resource(btnIcon), callback);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Must run before onCreate, which dereferences objUtils to set the locale.
        objUtils = new Utils(context);
    }

    // update language string with this
    @Override
    public void onCreate(final  Bundle saved) {
        // The language is read with the key "language" and applied before super.onCreate runs.
        objUtils.setAppLocale(getAppSettings().getUniLanguage("language"));
        super.onCreate(saved);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no filters were given or no view was ever created, so there is nothing to
        // unregister.
        if (actionReceiver != null) {
            actionReceiver.unregister();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver is created only on the first onViewCreated, so a recreated view does not
        // register again; it is unregistered in onDestroy.
        if (actionReceiver == null && getActionFilters() != null) {
            // Incoming intents are passed to onIntentReceived.
            actionReceiver = new BroadcastRegistrar(requireContext(), getActionFilters(), this::onIntentReceived);
            actionReceiver.register();
        }

    }
}
