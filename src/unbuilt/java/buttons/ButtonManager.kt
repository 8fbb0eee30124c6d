package buttons

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.common.dpToPx
import com.prilaria.R
import com.prilaria.customeview.CircularProgressButton
import com.prilaria.utils.dynamicbuttons.models.DynamicButton
import com.prilaria.utils.dynamicbuttons.models.DynamicButtonStyle

/**
 * Lays out one button per server-sent [DynamicButton] in a container, reports taps to the click
 * listener and can put a single button into its loading state by the button's id.
 */
class ButtonManager(private val context: Context) {

    private var cornerRadiusDp = 0
    private var clickListener: ((DynamicButton) -> Unit)? = null
    private val buttonViews = HashMap<String, CircularProgressButton>()

    fun setCornerRadius(radiusDp: Int) {
        cornerRadiusDp = radiusDp
    }

    fun setClickListener(listener: (DynamicButton) -> Unit) {
        clickListener = listener
    }

    /** Replaces whatever the container held with the given buttons, in order. */
    fun showButtons(buttons: List<DynamicButton>, container: ViewGroup) {
        container.removeAllViews()
        buttonViews.clear()
        buttons.forEach { button ->
            val view = CircularProgressButton(context).apply {
                setButtonText(button.text)
                setButtonCornerRadius(cornerRadiusDp.dpToPx())
                when (button.style) {
                    DynamicButtonStyle.PRIMARY -> {
                        setButtonBackgroundColor(ContextCompat.getColor(context, R.color.primary_action))
                        setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    DynamicButtonStyle.SECONDARY -> {
                        setButtonBackgroundColor(ContextCompat.getColor(context, R.color.secondary_action))
                        setButtonTextColor(ContextCompat.getColor(context, R.color.primary_action))
                    }
                    DynamicButtonStyle.TEXT -> {
                        setButtonBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        setButtonTextColor(ContextCompat.getColor(context, R.color.primary_action))
                    }
                }
                setOnClickListener { clickListener?.invoke(button) }
            }
            container.addView(
                view,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            buttonViews[button.id] = view
        }
    }

    /** Shows the loader on the button with [buttonId], or its text again; unknown ids are ignored. */
    fun setLoading(buttonId: String, showLoading: Boolean) {
        val view = buttonViews[buttonId] ?: return
        if (showLoading) view.showLoader() else view.showText()
    }
}
