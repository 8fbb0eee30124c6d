package app.common

import android.animation.ValueAnimator
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/**
 * View helpers that respect the system's accessibility settings: animations run only while the
 * user has not turned animations off.
 */
object AccessibilityHelper {

    /**
     * For text that changes by itself (a rotating hint): screen readers skip it, so each change
     * is not read out.
     */
    @JvmStatic
    fun applyAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /** Shows the loader (animating it when animations are on) or hides and stops it. */
    @JvmStatic
    fun setLoaderVisible(loader: LottieAnimationView, visible: Boolean) {
        if (visible) {
            loader.visibility = View.VISIBLE
            if (ValueAnimator.areAnimatorsEnabled()) loader.playAnimation()
        } else {
            loader.cancelAnimation()
            loader.visibility = View.GONE
        }
    }

    /**
     * Called before a list's items change: while a screen reader is on, the list becomes a polite
     * live region, so the changed rows are announced.
     */
    @JvmStatic
    fun prepareForUpdate(recyclerView: RecyclerView) {
        val manager = recyclerView.context.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (manager?.isTouchExplorationEnabled == true) {
            ViewCompat.setAccessibilityLiveRegion(recyclerView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
        }
    }

    /** Caps the text a field takes at [maxLength] characters; 0 or less leaves it uncapped. */
    fun setMaxLength(editText: android.widget.EditText, maxLength: Int) {
        if (maxLength > 0) editText.filters = arrayOf(android.text.InputFilter.LengthFilter(maxLength))
    }

    /** Mirrors a directional icon (such as a back arrow) for right-to-left layouts. */
    fun mirrorView(view: View) {
        view.scaleX = -1f
    }

    /** Enables or disables a view and its clicks; with [dimWhenDisabled] a disabled view is drawn at half opacity. */
    fun setViewEnabled(view: View, enabled: Boolean, dimWhenDisabled: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
        if (dimWhenDisabled) view.alpha = if (enabled) 1f else 0.5f
    }

    /** Hides a view and its children from screen readers while something covers it; shows them again otherwise. */
    @JvmStatic
    fun setAccessibilityFocusable(view: View, focusable: Boolean) {
        view.importantForAccessibility =
            if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
