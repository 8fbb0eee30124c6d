/*
 * Provides a base screen for the app's activities. In onCreate it initializes the app singleton if
 * needed, applies the stored language, registers a broadcast receiver when a subclass lists
 * permissions, creates a floating support button and starts watching dispatch state to raise an
 * auto-assign bottom sheet. Toolbar, toast, dialog and loader helpers share the public view
 * fields, and there is one loadingDialog and one toast reference, so each new loader or toast
 * replaces the previous one. The setContentView overrides and onResume all use the support button,
 * so they depend on onCreate having created it first.
 */
package app.graphql;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.prilaria.R;
import com.prilaria.SplashActivity;
import com.prilaria.appmodel.ImagePath;
import com.prilaria.courier.autoAssign.AutoAssignFalseBottomSheetDialog;
import com.prilaria.courier.dispatcher.DispatchStateHolder;
import com.prilaria.courier.dispatcher.OrderAssignmentActivity;
import com.prilaria.subscription.activities.PrilariaBlackLandingPageActivity;
import com.prilaria.subscription.activities.PostSubscriptionDetailActivity;
import com.prilaria.support.IntercomHelper;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.AppUtils;
import com.prilaria.utils.PrilariaApp;

import app.common.AppConstants;
import app.common.BroadcastRegistrar;
import app.common.SessionManager;
import app.common.Utils;
import app.common.ViewUtils;

import app.dialog.ConfirmListener;
import app.dialog.DialogListener;
import app.dialog.DialogUtils;

import app.support.ui.FloatingSupportButton;

import app.checkout.AssignmentAutoCloseWarningEventData;

import subscription.BannerSource;
import subscription.SubscriptionStateObserver;

public class BaseActivity extends AppCompatActivity {

    public ProgressDialog pd;
    public LinearLayout leftImage;
    public ImageView leftBtn;
    public ImageView imgClose;
    public ImageView backImage;
    public TextView txtTitle;
    public Dialog dialog;
    public Toolbar toolbar;
    public Utils objUtils;

    private BroadcastRegistrar permissionChecker;

    private SubscriptionStateObserver subscriptionChecker;
    private Toast toast = null;

    /**
     * Reads windowTranslucentStatus from the activity's theme, defaulting to false when the theme
     * doesn't set it; the TypedArray is recycled before the value is returned.
     */
    public static boolean isStatusBarTranslucent(Activity activity) {
        int[] attrs = new int[]{android.R.attr.windowTranslucentStatus};
        TypedArray typedArray = activity.getTheme().obtainStyledAttributes(attrs);
        boolean isStatusBarTranslucent = typedArray.getBoolean(0, false);
        typedArray.recycle();
        return isStatusBarTranslucent;
    }

    private void observeAutoAssign() {

        // Splash and order-assignment screens never observe dispatch state, so the sheet is not
        // raised over them; the other screens pass themselves as the observer's owner.
        if (this instanceof SplashActivity || this instanceof OrderAssignmentActivity) return;
        DispatchStateHolder.getState().observe(this, this::showAutoAssignSheet);

    }

    private void showAutoAssignSheet(Event event2) {
        if (event2 == null) return;
        // The event is consumed and cast to AssignmentAutoCloseWarningEventData; a null result or
        // an expired state shows no sheet.
        AssignmentAutoCloseWarningEventData autoAssignState = (AssignmentAutoCloseWarningEventData) event2.consume();
        if (autoAssignState != null && !autoAssignState.isExpired()) {

            // Picks the sheet type: the eleven type gives 11, otherwise the twelve type gives 12,
            // and any other state returns without showing anything. If both checks hold, the
            // eleven check wins.
            int value = 0;
            if (autoAssignState.isTypeEleven()) value = 11;
            else if (autoAssignState.isTypeTwelve()) value = 12;
            else return;

            AutoAssignFalseBottomSheetDialog autoAssignFalseBottomSheetDialog = AutoAssignFalseBottomSheetDialog.newInstance(value);
            // Uses the dialog's simple class name as the fragment tag.
            autoAssignFalseBottomSheetDialog.show(getSupportFragmentManager(), AutoAssignFalseBottomSheetDialog.class.getSimpleName());
        }
    }

    private ProgressDialog loadingDialog;

    private void dismissLoader() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        // Clears the reference even when the dialog was not showing, so hideLoader's null check
        // skips later calls until a new loader is created.
        loadingDialog = null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // Wraps the base context with the stored locale; if wrapping throws, the unwrapped
            // context is attached instead, so the activity still starts, just without the locale
            // override.
            super.attachBaseContext(new Utils(newBase).wrapWithLocale(newBase));
        } catch (Exception e) {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Subclasses override this to return permission names; the default null means onCreate
     * registers no BroadcastRegistrar.
     */
    protected String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Receives intents from the BroadcastRegistrar built in onCreate; it does nothing unless a
     * subclass overrides it.
     */
    protected void onPermissionIntent(Intent data) {
    }

    /**
     * Returns the call_from extra, or an empty string when the intent has no extras, lacks the
     * key, or reading it throws.
     */
    protected String getCallFrom() {

        try {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("call_from"))
                return getIntent().getExtras().getString("call_from");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Dismiss listener for the no-internet dialog: clearing the field lets showActiveDialog build
     * a new dialog on its next call.
     */
    private void clearActiveDialog(DialogInterface dialog) {
        this.dialog = null;
    }

    private void onLeftClicked(View v) {
        onBackPressed();
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    /**
     * Created in onCreate and then registered by every setContentView overload and laid out again
     * in onResume.
     */
    public FloatingSupportButton sessionTracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes sure the app singleton is initialized before the preference lookup below uses it.
        if (!PrilariaApp.initialized) PrilariaApp.initialize();
        super.onCreate(savedInstanceState);
        objUtils = new Utils(this);
        objUtils.setAppLocale(getPreferences().getUniLanguage("language"));

        if (getRequiredPermissions() != null) {
            // The permission list is passed to the registrar together with onPermissionIntent as
            // its callback.
            permissionChecker = new BroadcastRegistrar(this, getRequiredPermissions(), this::onPermissionIntent);
            permissionChecker.register();
        }

        sessionTracker = new FloatingSupportButton(this, IntercomHelper.Companion.getInstance(getApplication()));
        observeAutoAssign();
        applyEdgeToEdge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when onCreate registered, which happens only for subclasses that return
        // a non-null permission list.
        if (permissionChecker != null) {
            permissionChecker.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Schedules the support button's layout each time the screen comes back to the foreground.
        sessionTracker.scheduleLayout();
    }

    public SessionManager getPreferences() {
        return PrilariaApp.getInstance().getSessionManager();
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop both re-read keep_screen_on, so the window flag follows the stored
        // setting.
        updateKeepScreenOn();
    }

    @Override
    protected void onStop() {
        super.onStop();
        updateKeepScreenOn();
    }

    public void flipHorizontally(ImageView image) {
        if (image != null) image.setScaleX(-1);
    }

    public void showActiveDialog() {
        if (isFinishing()) return;
        // Keeps one no-internet dialog at a time: while the field holds a dialog, repeat calls do
        // nothing.
        if (dialog == null) {
            dialog = DialogUtils.showNoInternetDialog(this);
            dialog.setOnDismissListener(this::clearActiveDialog);
        }
    }

    public void applyRtlLayout() {
        // All three helpers ignore a null view, so layouts without llContainerMain or ivBack are
        // left as they are.
        setRtl(findViewById(R.id.llContainerMain));
        setTextRtl(findViewById(R.id.llContainerMain));
        flipHorizontally(findView(R.id.ivBack));
    }

    public void setupTitleToolbar(String title) {

        toolbar = findView(R.id.tbTXT);
        // Layouts without tbTXT return here, and the toolbar fields keep their previous values.
        if (toolbar == null) return;

        leftImage = findView(R.id.llLeft);
        leftImage.setOnClickListener(this::onLeftClicked);

        leftBtn = toolbar.findViewById(R.id.ivLeft);
        leftBtn.setImageResource(R.drawable.back_white);

        txtTitle = findView(R.id.txtTitle);
        txtTitle.setText(title);

        setTitle(title);
    }

    public void setupCloseToolbar(String title) {

        toolbar = findView(R.id.toolbar_top);
        if (toolbar == null) return;

        txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        setTitle(title);
        imgClose = toolbar.findViewById(R.id.imgClose);

        // For Arabic the close icon is mirrored with scaleX -1, the same flip that
        // flipHorizontally applies.
        if (AppPrefs.isArabic()) imgClose.setScaleX(-1);

        imgClose.setOnClickListener(this::onCloseClicked);
    }

    public void setupBackToolbar(String title) {

        toolbar = findView(R.id.tbTXT);

        if (toolbar == null) return;

        backImage = findView(R.id.ivBack);

        if (backImage != null) {

            if (AppPrefs.isArabic()) backImage.setScaleX(-1);

            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // Tints the back icon with secondary_color regardless of the drawable's own colour.
            ImageViewCompat.setImageTintList(backImage, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.secondary_color)));
        }

        txtTitle = findView(R.id.txtTitle);

        // A null or empty title leaves both the title view and the window title unchanged.
        if (txtTitle != null && !TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
            setTitle(title);
        }
    }

    public void showMessage(String message) {
        DialogUtils.showMessageDialog(this, message);
    }

    public void showServerError() {
        showToast(getString(R.string.msg_error_server_issue));
    }

    public void showToast(String msg) {
        // Does nothing while the app is in the background or for a null or empty message;
        // cancelling the previous toast means only the latest message stays on screen.
        if (Utils.isAppInBackground(this) || msg == null || msg.isEmpty()) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public void setRtl(View view) {
        if (view != null) view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public void setTextRtl(View view) {
        if (view != null) view.setTextDirection(TextView.TEXT_DIRECTION_RTL);
    }

    public void dismissKeyboard() {
        AppUtils.toggleKeyboard(this);
    }

    public void showKeyboard(View view) {
        AppUtils.showKeyboard(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each setContentView overload registers the support button only after the new layout is
        // in place.
        sessionTracker.register();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        sessionTracker.register();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        sessionTracker.register();
    }

    public void hideKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    public void hideKeyboard(View view) {
        // A null view falls back to the current focus; if that is also null, null is passed to
        // hideSoftInput.
        if (view != null)
            AppUtils.hideSoftInput(view);
        else
            AppUtils.hideSoftInput(getCurrentFocus());
    }

    public Dialog showErrorDialog(String message) {
        return showTitledDialog(message, getString(R.string.app_name));
    }

    /** The error dialog whose OK runs the listener (ServiceDetailActivity closes the screen or reloads with it). */
    public Dialog showErrorDialog(String message, final ConfirmListener listener) {
        return showCallbackDialog(message, getString(R.string.app_name), false, listener);
    }

    public Dialog showTitledDialog(String message, String title) {
        return DialogUtils.showDialogWithTitle(this, message, title);
    }

    public Dialog showConfirmDialog(String message, String title, boolean cancelableOnOutside) {
        return DialogUtils.showCancelableDialog(this, message, title, cancelableOnOutside);
    }

    public Dialog showCallbackDialog(String message, String title, boolean cancelableOnOutside, final ConfirmListener listener) {
        return DialogUtils.showDialogWithCallback(this, message, title, cancelableOnOutside, listener);
    }

    public Dialog showFullDialog(String message, String title, boolean cancelableOnOutside, String positiveText, final ConfirmListener listener, int maxLines, TextUtils.TruncateAt ellipsize) {
        return DialogUtils.showConfigurableDialog(this, message, title, cancelableOnOutside, listener, positiveText, maxLines, ellipsize);
    }

    public void showActionDialog(String title, final ConfirmListener listener) {
        showTitledActionDialog(title, getString(R.string.app_name), listener);
    }

    public void showTitledActionDialog(String message, String title, final ConfirmListener listener) {
        // The dialog is cancelable and its positive button reads lbl_ok.
        DialogUtils.showDialogWithPositiveText(this, message, title, true, listener, getString(R.string.lbl_ok));
    }

    public void showErrorAndHideKeyboard(String error) {
        showErrorDialog(error);
        hideKeyboard();
    }

    public void showImageDialog(String message, String title, boolean cancelableOnOutside, String positiveText, Integer res, final ConfirmListener listener) {
        // Wraps the drawable resource id as an ImagePath for the image dialog.
        ImagePath image = new ImagePath.Resource(res);
        DialogUtils.showImageDialog(this, message, title, cancelableOnOutside, positiveText, image, listener);
    }

    public void showOptionsDialog(String message, String title, final DialogListener listener) {
        // Skips the yes/no alert once the activity is finishing.
        if (!isFinishing()) DialogUtils.showYesNoAlert(this, message, title, listener);
    }

    public void showLoader() {
        showLoaderWithText(null, null);
    }

    public void showLoaderWithText(String title, String message) {

        if (isFinishing()) return;

        try {
            // Dismisses a loader that is already showing before replacing it, so at most one
            // loader is on screen.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            // Back and outside touches cannot close the loader; only hideLoader or another
            // showLoaderWithText call removes it.
            loadingDialog.setCancelable(false);

            // An empty or null title falls back to app_name, and an empty or null message falls
            // back to the loading string.
            if (title != null && title.length() > 0) loadingDialog.setTitle(title);
            else loadingDialog.setTitle(getString(R.string.app_name));
            if (message != null && message.length() > 0) loadingDialog.setMessage(message);
            else loadingDialog.setMessage(getString(R.string.lbl_dg_loader_loading));

            // Checks isFinishing again just before show.
            if (!isFinishing()) loadingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoader() {
        try {
            // The dismissal is posted through runOnUiThread, so hideLoader can be called from any
            // thread; on the UI thread it runs at once.
            if (loadingDialog != null)
                runOnUiThread(
                        this::dismissLoader
                );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkSubscription(boolean shouldRedirectOnSubscription) {
        // The observer is built once per activity and reused, so later calls only refresh it;
        // shouldRedirectOnSubscription is captured from the first call.
        if (subscriptionChecker == null) {
            subscriptionChecker = new SubscriptionStateObserver(this, objUtils, new SubscriptionStateObserver.SubscriptionListener() {
                @Override
                public void onSubscriptionChanged(boolean subscribed) {
                    // Stores the subscribed state in AppConstants.isCameraOpen and broadcasts a
                    // refresh only when it changes: false then true broadcasts, true then true
                    // does not.
                    boolean isChanged = AppConstants.isCameraOpen != subscribed;
                    AppConstants.isCameraOpen = subscribed;
                    if (isChanged)
                        objUtils.broadcast("broadcast_refresh_on_subscription");
                    if (shouldRedirectOnSubscription) {
                        // When redirecting, subscribed users go to the post-subscription detail
                        // screen and others to the landing page, tagged as NOTIFICATION_CLICKED.
                        if (AppConstants.isCameraOpen) {
                            startActivity(new Intent(BaseActivity.this, PostSubscriptionDetailActivity.class));
                        } else {
                            startActivity(PrilariaBlackLandingPageActivity.createIntent(BaseActivity.this, BannerSource.NOTIFICATION_CLICKED));
                        }
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }
        subscriptionChecker.refresh();
    }

    public void updateKeepScreenOn() {
        // The session flag decides whether the keep-screen-on window flag is added or cleared.
        if (PrilariaApp.getInstance().getSessionManager().getBoolean("keep_screen_on")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void applyEdgeToEdge() {
        // Returns on API levels up to UPSIDE_DOWN_CAKE, so insets are applied only on newer
        // releases.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return;
        // Apply window insets to the root view
        View root = getWindow().getDecorView().findViewById(android.R.id.content);
        if (root != null) {
            ViewUtils.applyWindowInsets(root, isStatusBarTranslucent(this));
        }
    }

    public void openAppSettings(int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package URI for this app so the settings screen opens on its details page.
        Uri uri = Uri.fromParts("package",getPackageName(),null);
        intent.setData(uri);
        startActivityForResult(intent,requestCode);
    }
}
