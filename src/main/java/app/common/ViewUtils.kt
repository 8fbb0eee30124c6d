/*
 * Static view helpers for window insets, system bar heights, email checks, screen size,
 * locale-aware strings and icons, visibility changes and fades, and resource lookups. Language
 * direction comes from AppPrefs.isArabic, which is read again on each call, so results follow the
 * current app language. Hiding through HIDDEN means View.GONE, so hidden views take no layout
 * space. Many helpers accept null views and do nothing for them.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import android.content.res.Configuration
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import java.util.regex.Pattern

object ViewUtils
{
    // hide, setVisible, setVisibilityFlag and fadeViews all hide through this value, while
    // collapse and hideTabLayout use View.GONE directly, so changing it affects only the first
    // group.
    const val HIDDEN = View.GONE

    @JvmStatic val cachedDecoration: RecyclerView.ItemAnimator? = null

    // Padding is applied again on every insets dispatch, not just once; a null root registers no
    // listener.
    @JvmStatic fun applyWindowInsets(root: View?, isTranslucent: Boolean) {
        root?.let { it ->
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                applyInsetPadding(isTranslucent, view, insets)
            }
        }
    }

    private fun applyInsetPadding(
        isTranslucent: Boolean,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only system bar insets are read. For example, insets of 0, 63, 0, 126 give padding of 0,
        // 63, 0, 126 for an opaque layout, and 0, 0, 0, 126 for a translucent one.
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (!isTranslucent)
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        else
            view.setPadding(0, 0, 0, systemInsets.bottom)

        // Returning CONSUMED reports every inset as used, so child views are left none to apply a
        // second time.
        return WindowInsetsCompat.CONSUMED
    }

    // Looks the height up by the platform's dimen name. Returns null when the resource is missing
    // (id 0) or when the lookup throws.
    @JvmStatic fun getStatusBarHeight(context: Context): Int? {
        return try {
            val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                context.resources.getDimensionPixelSize(resId)
            } else {
                null
            }
        } catch (ignored: Throwable) {
            null
        }
    }

    @JvmStatic fun getResourceName(view: View?): String {
        return when {
            view == null -> "null"
            view.id == View.NO_ID -> "no-id"
            else -> view.resources.getResourceEntryName(view.id)
        }
    }

    // Returns true only for non-empty text that matches the pattern once trimmed. Every false
    // result starts the shake animation when animate is set. Text made only of spaces passes the
    // emptiness check but then fails the match.
    @JvmStatic fun validateEmail(edtEmail: EditText, animate: Boolean): Boolean
    {
        val shakeAnimation = AnimationUtils.loadAnimation(edtEmail.context, R.anim.shake)

        if (edtEmail.text.toString().isNotEmpty()) {
            val emailPattern =
                Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,18}$")

            val isMatched = emailPattern.matcher(edtEmail.text.toString().trim { it <= ' ' }).matches()

            if (isMatched) {
                return true
            } else {
                if (animate) edtEmail.startAnimation(shakeAnimation)
            }
        } else {
            if (animate) edtEmail.startAnimation(shakeAnimation)
        }
        return false
    }

    // Stores screen height and width into these AppConstants fields; a zero or negative reading
    // leaves the earlier value, and any failure is ignored.
    @JvmStatic fun updateScreenSize(context: Activity) {
        try {
            val metrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(metrics)
            val heightPixels = metrics.heightPixels
            val widthPixels = metrics.widthPixels
            if (heightPixels > 0) {
                AppConstants.unreadCount = heightPixels
            }
            if (widthPixels > 0) {
                AppConstants.badgeCount = widthPixels
            }
        } catch (ignored: Exception) {
        }
    }

    // The string as the resources of the given locale hold it, whatever the app's current locale.
    @JvmStatic fun getStringForLocale(context: Context, locale: Locale, id: Int): String {
        // The configuration is copied first, so the caller's own resources keep their locale. A
        // new context is built on every call.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).getString(id)
    }

    // Puts the icon at the start edge: on the left normally, and on the right when
    // AppPrefs.isArabic. The top and bottom drawables and the opposite side are cleared.
    @JvmStatic fun setIconByDirection(textView: TextView, iconRes: Int) {
        val iconSize = AppCompatResources.getDrawable(textView.context, iconRes)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (AppPrefs.isArabic) null else iconSize, null,
            if (AppPrefs.isArabic) iconSize else null, null
        )
    }

    // Null entries are skipped; the direction is RTL when AppPrefs.isArabic is set and LTR
    // otherwise.
    @JvmStatic fun setTextDirectionByLocale(vararg containerView: View?) {
        val direction =
            if (AppPrefs.isArabic) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        for (container in containerView) {
            container?.textDirection = direction
        }
    }

    // The two translucent flags are added here and cleared again further down, so both end unset
    // whatever they were before.
    @JvmStatic fun setStatusBarStyle(window: Window, statusBarColor: Int, isFullScreen: Boolean) {
        window.attributes.flags =
            window.attributes.flags or (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // Full screen lets content lay out behind the status bar; both choices keep LAYOUT_STABLE.
        val visibility = if (isFullScreen) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        else View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // This replaces any earlier system UI visibility flags instead of adding to them.
        window.decorView.systemUiVisibility = visibility
        window.attributes.flags = window.attributes.flags and (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION).inv()
        window.statusBarColor = statusBarColor
    }

    @JvmStatic fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic fun hide(view: View?) {
        view?.visibility = HIDDEN
    }

    /** Shows a tab strip (GroceryCategoryView's child categories when the parent has some). */
    @JvmStatic fun showTabLayout(tabLayout: View?) {
        tabLayout?.visibility = View.VISIBLE
    }

    /** Hides a tab strip so it takes no space. */
    @JvmStatic fun hideTabLayout(tabLayout: View?) {
        tabLayout?.visibility = View.GONE
    }

    /** Shows or hides a tab strip (showTabLayout / hideTabLayout). */
    @JvmStatic fun setTabLayoutVisibility(tabLayout: View?, show: Boolean) {
        if (show) showTabLayout(tabLayout) else hideTabLayout(tabLayout)
    }

    /** Folds a section away so it takes no space (show() brings it back). */
    @JvmStatic fun collapse(view: View?) {
        view?.visibility = View.GONE
    }

    /** Shows the view only while the condition holds (the same as setVisible). */
    @JvmStatic fun displayIf(view: View?, condition: Boolean) = setVisible(view, condition)

    // @JvmOverloads gives Java a one-argument form, which shows the view.
    @JvmStatic @JvmOverloads fun setVisible(view: View?, isVisible: Boolean = true) {
        view?.visibility = if (isVisible) View.VISIBLE else HIDDEN
    }

    @JvmStatic fun getColor(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)

    @JvmStatic fun getColorStateList(context: Context, @ColorRes colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)

    @JvmStatic fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    /** Rounded to whole pixels with the context's display density. */
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int =
        Math.round(dp * context.resources.displayMetrics.density)

    @JvmStatic fun setClickListener(view: View?, listener: View.OnClickListener?) {
        view?.setOnClickListener(listener)
    }

    // The value goes straight to each view, so it must be VISIBLE, INVISIBLE or GONE. Null entries
    // are skipped.
    @JvmStatic fun setVisibilityAll(visibility: Int, vararg views: View?) {
        for (v in views) {
            v?.visibility = visibility
        }
    }

    /** Enables or disables every given view. */
    @JvmStatic fun setViewsState(isEnabled: Boolean, vararg views: View?) {
        views.forEach { it?.isEnabled = isEnabled }
    }

    // Works like setVisible across many views: false applies HIDDEN and true applies VISIBLE.
    @JvmStatic fun setVisibilityFlag(isVisible: Boolean, vararg views: View?) {
        for (v in views) {
            v?.visibility = if (isVisible) View.VISIBLE else HIDDEN
        }
    }

    // One 300 ms AlphaAnimation is shared by all the views. Fading in makes them visible when the
    // animation starts. Fading out sets them to HIDDEN when it ends, because fillAfter is false
    // and their alpha would otherwise return to full.
    @JvmStatic fun fadeViews(isFadingIn: Boolean, vararg v: View) {

        var from = 1.0f
        var to = 0.0f

        if (isFadingIn) {
            from = 0.0f
            to = 1.0f
        }

        val anim = AlphaAnimation(from, to)
        anim.duration = 300
        anim.fillAfter = false

        for (view in v) {
            view.startAnimation(anim)
        }

        // startAnimation only schedules the animation for the next drawn frame, so this listener,
        // added afterwards, still receives the start and end calls.
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                if (isFadingIn) {
                    for (view in v) {
                        view.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!isFadingIn) {
                    for (view in v) {
                        view.visibility = HIDDEN
                    }
                }
            }
        })
    }


    // Returns zero when the device reports no navigation bar or the dimen is missing. Unlike most
    // members, this method and hasNavigationBar lack @JvmStatic, so Java reaches them through
    // ViewUtils.INSTANCE.
    fun getNavigationBarHeight(context: Context): Int {
        if (hasNavigationBar(context)) {
            val resourceId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return 0
    }

    fun hasNavigationBar(context: Context): Boolean {
        // A missing platform flag (id 0) counts as having no navigation bar.
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    // Each call builds a new DefaultItemAnimator, so no animator is shared between lists.
    @JvmStatic fun getDefaultItemAnimator(): RecyclerView.ItemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
}
