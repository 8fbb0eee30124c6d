/*
 * Extension helpers for views: enabling with dimming, recursive enabling, a looping Lottie loader,
 * tinting, title bar binding and a cycling text animation. The Lottie loader keeps one animator
 * per view in a shared weak map, so every start and stop for a view goes through that map.
 * startRotatingText reads AppConstants.selectedStrings on each cycle and runs a coroutine loop
 * that stops when the view is detached from its window.
 */
package app.extensions

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.util.WeakHashMap
import androidx.annotation.ColorRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.common.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Enabling always restores full opacity, while disabling dims to 0.5 only when isDownAlpha is true
 * and otherwise leaves alpha as it was.
 */
fun View.setEnabledWithAlpha(isEnable: Boolean, isDownAlpha: Boolean) {
    if (isEnable) {
        isEnabled = true
        alpha = 1f
    } else {
        isEnabled = false
        if (isDownAlpha) {
            alpha = 0.5f
        }
    }
}

/**
 * Each nested ViewGroup sets itself and then recurses, so every descendant at any depth receives
 * the same enabled value.
 */
fun ViewGroup.setEnabledRecursive(enabled: Boolean) {
    isEnabled = enabled
    children.forEach { child ->
        if (child is ViewGroup) {
            child.setEnabledRecursive(enabled)
        } else {
            child.isEnabled = enabled
        }
    }
}

/**
 * Weak keys let a discarded view be collected without its entry keeping it alive, and the map
 * holds at most one animator per view.
 */
private val lottieLoadingAnimators = WeakHashMap<LottieAnimationView, ValueAnimator>()

fun LottieAnimationView.setLottieLoading(isStart: Boolean) {

    if (isStart) {
        progress = 0f
        visibility = View.VISIBLE
        // Cancelling the previous animator first keeps repeated start calls from stacking several
        // animators on the same view.
        lottieLoadingAnimators.remove(this)?.cancel()

        // The animator runs from 0 to 1 every 800 ms and repeats forever, and each frame writes
        // the value into progress to loop the animation.
        ValueAnimator.ofFloat(0f, 1f).setDuration(800).apply {
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener {
                updateLottieProgress(it)
            }
            lottieLoadingAnimators[this@setLottieLoading] = this
            start()
        }
    } else {

        progress = 0f
        visibility = View.INVISIBLE
        // This cancels the view's own Animation, and the tracked ValueAnimator is then removed and
        // cancelled separately.
        animation?.cancel()
        lottieLoadingAnimators.remove(this)?.cancel()

    }
}

private fun LottieAnimationView.updateLottieProgress(valueAnimator: ValueAnimator) {
    progress = (valueAnimator.animatedValue) as Float
}

fun RecyclerView.clearRecycledViews() {
    // The pool is cleared only while AppConstants.isLocationEnabled is set, and scrolling is
    // stopped before that.
    if (AppConstants.isLocationEnabled) {
        stopScroll()
        recycledViewPool.clear()
    }
}

/**
 * Null or empty colors are ignored, and runCatching swallows the exception from an unparseable
 * color, so the existing filter stays in place.
 */
fun ImageView.setTintColor(color: String?, mode: PorterDuff.Mode) {
    if (color?.isNotEmpty() == true) {
        kotlin.runCatching {
            setColorFilter(Color.parseColor(color), mode)
        }
    }
}

fun TextView.tintCompoundDrawables(
    @ColorRes colorRecId: Int,
) {
    // Null drawable slots are skipped, and each present drawable gets the same SRC_IN filter built
    // from the color resource.
    compoundDrawables.forEach { drawable ->
        drawable?.let {
            it.colorFilter = PorterDuffColorFilter(
                ViewUtils.getColor(context, colorRecId),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}

/**
 * The scale is set to an absolute -1, so calling this twice does not flip the image back.
 */
fun ImageView?.flipHorizontally() {
    this?.let { view ->
        view.scaleX = -1f
                }
}

fun EditText.setMaxLength(maxLength: Int) {
    // Negative values leave the filters untouched, while any other value replaces the whole filter
    // array, including filters set earlier.
    if (maxLength > -1) {
        filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
    }
}

fun setupTitleBar(
    root: View,
    title: String?,
    onBackClickListener: View.OnClickListener
) {
    // Both lookups use !!, so a layout without tvTitle or ivBack throws NullPointerException here.
    val tvTitle = root.findViewById<TextView>(R.id.tvTitle)!!
    val ivBack = root.findViewById<ImageView>(R.id.ivBack)!!
    bindTitleBar(tvTitle, ivBack, title, onBackClickListener)
}

fun bindTitleBar(
    tvTitle: TextView,
    ivBack: ImageView,
    title: String?,
    onBackClickListener: View.OnClickListener
) {
    tvTitle.text = title ?: ""
    ivBack.setOnClickListener(onBackClickListener)
    // Under Arabic the back icon is mirrored horizontally.
    if(AppPrefs.isArabic()) {
        ivBack.scaleX = -1f
    }
}

/**
 * Each cycle fades and slides the text out for 500 ms, swaps in the next string, fades it in, and
 * then waits 2000 ms, so strings change every 2500 ms. With an empty list a fixed fallback string
 * is shown and no loop starts.
 */
fun TextView.startRotatingText() {
    if(AppConstants.selectedStrings.isNotEmpty()){
        var index = 0
        val displayDuration = 1500L
        val animationDuration = 500L

        // Fade out animation (existing text)
        val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
        }
        val slideOutUp = ObjectAnimator.ofFloat(this, "translationY", 0f, -20f).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
        }

        // Fade in animation (new text)
        val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
        }
        val slideInUp = ObjectAnimator.ofFloat(this, "translationY", 20f, 0f).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
        }

        // Coroutine scope to handle animations
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        scope.launch {
            while (isActive) {
                // Step 1: Start fade out and slide up animations (existing text)
                fadeOut.start()
                slideOutUp.start()
                delay(animationDuration)  // Wait until the fade-out is complete

                // Step 2: Update text once after fade and slide out complete
                if (AppConstants.selectedStrings.isNotEmpty()) {
                    // Because index starts at 0 and is advanced before the first update, a list of
                    // three strings is shown in the order 1, 2, 0, 1.
                    index = (index + 1) % AppConstants.selectedStrings.size
                    if (index < AppConstants.selectedStrings.size) {
                        text = " \"${AppConstants.selectedStrings[index]}\""
                    }
                }

                // Reset properties for smooth animations
                this@startRotatingText.translationY = 20f  // Set it below before sliding in
                this@startRotatingText.alpha = 0f          // Invisible before fade in

                // Step 3: Start fade in and slide up animations (new text)
                fadeIn.start()
                slideInUp.start()

                // Step 4: Wait for display duration (after animations complete)
                delay(animationDuration + displayDuration)
            }
        }

        // Detaching cancels the loop and then removes this listener, so a later reattach does not
        // restart the animation.
        this.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {}

            override fun onViewDetachedFromWindow(v: android.view.View) {
                scope.cancel()
                this@startRotatingText.removeOnAttachStateChangeListener(this)
            }
        })
    } else{
        this.text = this.context.getString(R.string.anything)
    }

}

/**
 * Returns null for null or non-integer text, so "12" gives 12 while "1.5" or "" gives null.
 */
fun parseIntOrNull(s: String?): Int? {
    return s?.toIntOrNull()
}
