/*
 * A non-cancelable, indeterminate spinner dialog that can be held on screen for a minimum time.
 * show records when the dialog appeared and ignores repeat calls. dismiss either closes at once or
 * schedules the close on the main looper for the time that is left. Layout, icon and spinner color
 * are chosen in onCreate from the public fields, so those fields must be set before the dialog is
 * first shown.
 */
package app.guard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.R;
import app.text.AppHelpers;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);

        this.activity = activity;

        this.setCancelable(false);
        this.setProgressStyle(STYLE_SPINNER);
        this.setIndeterminate(true);
    }

    public Activity activity;
    /**
     * Zero means no minimum, so dismiss closes immediately.
     */
    public int minShowMillis = 0;
    /**
     * True from show until the next dismiss; the delayed close reads it to decide whether to still
     * close.
     */
    public boolean showing = false;
    public long shownAt;

    public boolean dimBackground = true;
    public boolean customLayout = false;
    public boolean transparentLayout = false;
    /**
     * When false, both show and dismiss return without doing anything.
     */
    public boolean dismissable = true;
    public String iconName = null;

    /**
     * Sets the minimum display time; only applied when the client config requires it.
     */
    public void setMinShowSeconds(int seconds) {
        // Ignored unless the SecurityClient config flag is set, in which case minShowMillis keeps
        // its current value.
        if (SecurityClient.instance.config.required == false) return;
        // For example, 2 seconds become 2000 ms.
        minShowMillis = seconds * 1000;
    }

    @Override
    public void dismiss() {
        if (!dismissable) return;
        showing = false;
        if (minShowMillis > 0) {
            // Until the minimum time has passed since show, the dismiss is posted to the main
            // thread for the time left instead of blocking the caller; a show in between keeps
            // the dialog up.
            long left = shownAt + minShowMillis - System.currentTimeMillis();
            if (left > 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        if (!showing) LoadingDialog.super.dismiss();
                    }
                }, left);
                return;
            }
        }
        // Clearing shownAt marks that no show is being timed.
        shownAt = 0;
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setGravity(Gravity.CENTER);
        // Dialog windows dim what is behind them by default; the flag is cleared only when
        // dimBackground was turned off.
        if (!dimBackground) this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ConstraintLayout layout;

        if (customLayout) {
            setContentView(R.layout.popup_layout);

            layout = this.getWindow().findViewById(R.id.constraintLayout);

            if (!transparentLayout) {
                layout.setBackgroundColor(Color.TRANSPARENT);
            }

            // Stays 0 without an icon name. getIdentifier also returns 0 when no drawable matches,
            // and either way the icon view is removed from the layout.
            int resId = 0;
            if (iconName != null) {
                // The resource name is a fixed prefix followed by the lower-cased icon name.
                String resourceName = AppHelpers.decodeSecond2(392, 14, 43) + iconName.toLowerCase();
                Context context = SecurityClient.instance.context;
                Resources resources = context.getResources();
                resId = resources.getIdentifier(resourceName, AppHelpers.decodeSecond2(406, 8, 39), context.getPackageName());
            }

            ImageView icon = this.getWindow().findViewById(R.id.icon);

            if (resId > 0) {
                icon.setImageResource(resId);
            } else {
                layout.removeView(icon);
            }
        } else {
            setContentView(R.layout.progress_layout);
        }

        ProgressBar pb = findViewById(R.id.progressBar);
        // Layouts without a progressBar view skip tinting.
        if (pb == null) return;

        int taintColor;

        // A color parsed from the client config wins. Otherwise the theme's appPrimaryColor is
        // used, and an int extra on the activity's intent can override that.
        Integer _optColor = AppHelpers.parseColorOrNull(SecurityClient.instance.config.maxLength);

        if (_optColor != null) {
            taintColor = _optColor;
        } else {
            TypedValue tv = new TypedValue();
            TypedArray arr = activity.obtainStyledAttributes(tv.data, new int[]{R.attr.appPrimaryColor});
            taintColor = arr.getColor(0, Color.TRANSPARENT);
            // The TypedArray is recycled after reading, as Android requires for obtained style
            // attributes.
            arr.recycle();
            Intent intent = this.activity.getIntent();

            if (intent != null) {
                taintColor = intent.getIntExtra(AppHelpers.decodeSecond2(418, 12, 26), taintColor);
            }
        }

        pb.setIndeterminateTintList(ColorStateList.valueOf(taintColor));
    }

    @Override
    public void show() {
        if (!dismissable) return;
        // A repeat call while already showing neither resets shownAt nor shows again.
        if (showing) return;
        showing = true;
        shownAt = System.currentTimeMillis();
        super.show();
    }
}
