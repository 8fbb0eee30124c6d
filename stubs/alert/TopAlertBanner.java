// Stand-in for Tapadoo Alerter (com.tapadoo.android:alerter), which the app calls under the alias
// alert.TopAlertBanner; Maven Central does not serve it (JitPack only). Only the members the app
// calls: a custom layout shown across the top of the activity's window for a while, optionally
// sliding in and out, dismissed by a tap when dismissable.
package alert;

import android.app.Activity;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public final class TopAlertBanner {

    private static final long ANIMATION_MS = 300L;

    private final Activity activity;
    private final FrameLayout container;
    private final View layoutContainer;
    private long duration = 3000L;
    private boolean dismissable = true;
    private boolean animationEnabled = true;
    private boolean vibrationEnabled = false;
    private boolean fullWidth = true;

    private TopAlertBanner(Activity activity, int layoutId) {
        this.activity = activity;
        this.container = new FrameLayout(activity);
        this.layoutContainer = LayoutInflater.from(activity).inflate(layoutId, container, false);
        container.addView(layoutContainer);
    }

    public static TopAlertBanner create(Activity activity, int layoutId) {
        return new TopAlertBanner(activity, layoutId);
    }

    public TopAlertBanner setBackgroundColorRes(int colorRes) {
        container.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public TopAlertBanner setDuration(long milliseconds) {
        this.duration = milliseconds;
        return this;
    }

    public TopAlertBanner setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    public TopAlertBanner setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        return this;
    }

    public TopAlertBanner enableVibration(boolean enabled) {
        this.vibrationEnabled = enabled;
        return this;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    /** Full width spans the window; otherwise the banner wraps its content, centred. */
    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /** The inflated custom layout, for the caller to fill in before show(). */
    public View getLayoutContainer() {
        return layoutContainer;
    }

    public void show() {
        if (activity.isFinishing() || container.getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new FrameLayout.LayoutParams(
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, fullWidth ? Gravity.TOP : Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (vibrationEnabled) {
            container.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (dismissable) {
            container.setOnClickListener(v -> hide());
        }
        if (animationEnabled) {
            container.setVisibility(View.INVISIBLE);
            container.post(() -> {
                container.setTranslationY(-container.getHeight());
                container.setVisibility(View.VISIBLE);
                container.animate().translationY(0f).setDuration(ANIMATION_MS).start();
            });
        }
        container.postDelayed(this::hide, duration);
    }

    private void hide() {
        if (container.getParent() == null) {
            return;
        }
        if (animationEnabled) {
            container.animate().translationY(-container.getHeight()).setDuration(ANIMATION_MS)
                    .withEndAction(this::remove).start();
        } else {
            remove();
        }
    }

    private void remove() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
    }
}
