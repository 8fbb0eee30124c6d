package toast

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * An in-app banner shown over the top of an activity's content: the given layout, a background
 * colour, optional enter/exit animations, auto-hide after a duration or dismiss on tap. One banner
 * per activity; showing another replaces it.
 */
class CustomToast private constructor(
    private val activity: Activity,
    @LayoutRes layoutRes: Int
) {

    val view: View? = LayoutInflater.from(activity).inflate(layoutRes, null, false)

    private var durationMillis: Long = 2500L
    private var cancelable = true
    private var dismissOnTap = false
    private var autoHide = true
    private var fullWidth = true
    @AnimRes private var enterAnimation = 0
    @AnimRes private var exitAnimation = 0
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { dismiss() }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) = apply {
        view?.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
    }

    fun setBackgroundColor(@ColorRes colorRes: Int) = setBackgroundColorRes(colorRes)

    fun setDuration(duration: Long) = apply { durationMillis = duration }

    /** A cancelable banner is dismissed by tapping it. */
    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setEnterAnimation(@AnimRes anim: Int) = apply { enterAnimation = anim }

    fun setExitAnimation(@AnimRes anim: Int) = apply { exitAnimation = anim }

    fun setDismissOnTap(dismiss: Boolean) = apply { dismissOnTap = dismiss }

    fun setAutoHide(autoHide: Boolean) = apply { this.autoHide = autoHide }

    fun setFullWidth(fullWidth: Boolean) = apply { this.fullWidth = fullWidth }

    fun show() {
        val banner = view ?: return
        if (activity.isFinishing) return
        hide(activity, null)
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val width = if (fullWidth) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT
        val params = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        banner.tag = TAG
        if (dismissOnTap || cancelable) banner.setOnClickListener { dismiss() }
        root.addView(banner, params)
        if (enterAnimation != 0) banner.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation))
        if (autoHide) handler.postDelayed(hideRunnable, durationMillis)
    }

    fun dismiss() {
        handler.removeCallbacks(hideRunnable)
        val banner = view ?: return
        if (exitAnimation != 0) banner.startAnimation(AnimationUtils.loadAnimation(activity, exitAnimation))
        (banner.parent as? ViewGroup)?.removeView(banner)
    }

    companion object {
        private const val TAG = "custom_toast"

        @JvmStatic
        fun make(activity: Activity, @LayoutRes layoutRes: Int): CustomToast = CustomToast(activity, layoutRes)

        @JvmStatic
        fun create(activity: Activity, @LayoutRes layoutRes: Int): CustomToast = CustomToast(activity, layoutRes)

        /** Removes the banner shown over the activity, if any, then runs onHidden. */
        @JvmStatic
        fun hide(activity: Activity, onHidden: Runnable?) {
            val root = activity.findViewById<ViewGroup>(android.R.id.content)
            root?.findViewWithTag<View>(TAG)?.let { root.removeView(it) }
            onHidden?.run()
        }
    }
}
