/*
 * Plays a two-step slide on a prompt view and hands the end of the prompt to PromptCallback2. Each
 * view event goes to animate, which is synchronized and starts an animation only while the
 * animating flag is clear. A call while the flag is set, or a layout lacking either the prompt
 * child or its confirmation child, ends the prompt at once through the callback instead. The view
 * slides down by its own height, a VisibilitySwapListener gets both children at that step, the
 * view slides back up, and a PromptAnimationListener is attached to the whole set.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.libraries.navigation.internal.animation.Interpolators;
import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.collections.ListBuilder;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.log.LogUtil;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.ed.NavIds;

public final class SlideAnimationController implements ViewEventHandler {
    private static final Logger logger = Logger.forClassName("com.google.android.libraries.navigation.internal.ul.i");
    public final PromptCallback2 callback;
    private final AnimatorSet animatorSet;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler;
    /**
     * Set when an animation starts; while it is set, further calls only end the prompt.
     */
    private boolean animating;

    public SlideAnimationController(PromptCallback2 callback) {
        AnimatorSet animatorSet = new AnimatorSet();
        Handler handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.animatorSet = animatorSet;
        this.handler = handler;
        this.animating = false;
    }

    @Override
    public final void handleView(View view, boolean shouldPlayCallback) {
        animate(view);
    }

    private final synchronized void animate(View view) {
        if (this.animating) {
            this.callback.finish();
            return;
        }

        this.animating = true;

        // Get views we will move in and out with the slide up and down.
        View originalView = view.findViewById(NavIds.navigationPrompt);
        // Without the prompt child there is nothing to animate, so the prompt ends right away and
        // the layout problem is logged at debug-fatal level.
        if (originalView == null) {
            this.callback.finish();
            LogUtil.log(DebugFatalLevel.DEBUG_FATAL, "Layout is badly formed. Cannot perform animation.", '\u0733', logger);
            return;
        }

        // The confirmation child is needed too, and its absence ends the prompt the same way.
        View confirmationView = view.findViewById(NavIds.navigationPromptConfirmation);
        if (confirmationView == null) {
            this.callback.finish();
            LogUtil.log(DebugFatalLevel.DEBUG_FATAL, "Layout is badly formed. Cannot perform animation.", '\u0732', logger);
            return;
        }

        ListBuilder animators = new ListBuilder();

        // Slide the view down.
        ObjectAnimator fortyDown = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationY", 0f, view.getHeight()));
        // Heights are read now, so a view 120 high moves from 0 to 120 in 100 ms, then from 120
        // back to 0 in 250 ms, 350 ms in all.
        fortyDown.setInterpolator(Interpolators.SLIDE_OUT);
        fortyDown.setStartDelay((long) 0);
        fortyDown.setDuration(100);
        // The swap listener receives both children on this first step only.
        fortyDown.addListener(new VisibilitySwapListener(this, originalView, confirmationView));
        animators.add(fortyDown);

        // Slide the view back up.
        ValueAnimator secondSlide = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationY", view.getHeight(), 0f));
        secondSlide.setInterpolator(Interpolators.SLIDE_IN);
        secondSlide.setStartDelay((long) 0);
        secondSlide.setDuration(250);
        animators.add(secondSlide);

        // playSequentially makes the slide up start only after the slide down ends.
        animatorSet.playSequentially(animators.build());
        // The set's listener is given this controller, which holds the callback and the
        // main-looper handler.
        animatorSet.addListener(new PromptAnimationListener(this));
        animatorSet.start();
    }
}
