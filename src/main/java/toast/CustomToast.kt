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
 * A toast drawn inside the activity: the given layout laid over the top of its content. It hides
 * by itself after its duration unless auto-hide is off; one activity shows one at a time.
 */
class CustomToast private constructor(private val activity: Activity, @LayoutRes layoutRes: Int) {

    val view: View? = LayoutInflater.from(activity).inflate(layoutRes, FrameLayout(activity), false)

    private var duration = 2500L
    private var autoHide = true
    private var cancelable = true
    private var dismissOnTap = false
    private var fullWidth = false
    @AnimRes private var enterAnimation = android.R.anim.fade_in
    @AnimRes private var exitAnimation = android.R.anim.fade_out
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG_KEY = "custom_toast"

        @JvmStatic
        fun create(activity: Activity, @LayoutRes layoutRes: Int) = CustomToast(activity, layoutRes)

        @JvmStatic
        fun make(activity: Activity, @LayoutRes layoutRes: Int) = CustomToast(activity, layoutRes)

        /** Removes the toast this activity shows, if any; the runnable runs once it is gone. */
        @JvmStatic
        fun hide(activity: Activity, onHidden: Runnable?) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            content?.findViewWithTag<View>(TAG_KEY)?.let { content.removeView(it) }
            onHidden?.run()
        }
    }

    fun setBackgroundColor(@ColorRes colorRes: Int) = setBackgroundColorRes(colorRes)

    fun setBackgroundColorRes(@ColorRes colorRes: Int) {
        view?.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setAutoHide(autoHide: Boolean) {
        this.autoHide = autoHide
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setDismissOnTap(dismissOnTap: Boolean) {
        this.dismissOnTap = dismissOnTap
    }

    fun setFullWidth(fullWidth: Boolean) {
        this.fullWidth = fullWidth
    }

    fun setEnterAnimation(@AnimRes anim: Int) {
        enterAnimation = anim
    }

    fun setExitAnimation(@AnimRes anim: Int) {
        exitAnimation = anim
    }

    fun show() {
        val toastView = view ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        hide(activity, null)
        toastView.tag = TAG_KEY
        val width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        content.addView(toastView, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        toastView.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation))
        if (dismissOnTap || cancelable) {
            toastView.setOnClickListener { dismiss() }
        }
        if (autoHide) {
            handler.postDelayed({ dismiss() }, duration)
        }
    }

    fun dismiss() {
        val toastView = view ?: return
        handler.removeCallbacksAndMessages(null)
        toastView.startAnimation(AnimationUtils.loadAnimation(activity, exitAnimation))
        (toastView.parent as? ViewGroup)?.removeView(toastView)
    }
}
