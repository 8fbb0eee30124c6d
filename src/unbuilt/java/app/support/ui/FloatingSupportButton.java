package app.support.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilaria.R;
import com.prilaria.support.IntercomHelper;

import io.intercom.android.sdk.UnreadConversationCountListener;

/**
 * The floating support button of a screen: sits at the bottom end of the content, shows while the
 * user has unread support conversations and opens the support home when tapped.
 */
public class FloatingSupportButton {

    private final Activity activity;
    private final IntercomHelper helper;
    private final UnreadConversationCountListener unreadListener = count -> scheduleLayout();
    private ImageView button;

    public FloatingSupportButton(Activity activity, IntercomHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    /** Attaches the button to the screen's content once its layout is set. */
    public void register() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || (button != null && button.getParent() == content)) return;
        if (button == null) {
            button = new ImageView(activity);
            button.setImageResource(R.drawable.ic_customer_support);
            button.setOnClickListener(v -> helper.openHome());
            helper.addUnreadListener(unreadListener);
        } else if (button.getParent() != null) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
        int size = Math.round(56 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        int margin = size / 3;
        params.setMargins(margin, margin, margin, margin);
        button.setVisibility(View.GONE);
        content.addView(button, params);
        scheduleLayout();
    }

    /**
     * Re-anchors the button to the bottom end of anchorView (instead of the bottom of the content),
     * once the anchor is laid out.
     */
    public void updatePosition(View anchorView) {
        if (button == null) return;
        anchorView.post(() -> {
            if (!(button.getParent() instanceof ViewGroup)) return;
            ViewGroup content = (ViewGroup) button.getParent();
            int[] anchor = new int[2];
            int[] parent = new int[2];
            anchorView.getLocationInWindow(anchor);
            content.getLocationInWindow(parent);
            int anchorBottom = anchor[1] - parent[1] + anchorView.getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
            params.bottomMargin = Math.max(content.getHeight() - anchorBottom, 0) + params.topMargin;
            button.setLayoutParams(params);
        });
    }

    /** Shows or hides the button by the unread count, on the next frame. */
    public void scheduleLayout() {
        if (button == null) return;
        button.post(() -> button.setVisibility(helper.getUnreadCount() > 0 ? View.VISIBLE : View.GONE));
    }
}
