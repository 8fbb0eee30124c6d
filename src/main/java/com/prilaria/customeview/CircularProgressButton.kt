/*
 * Builds a button from an inflated card that holds a text label and an indeterminate progress
 * spinner, and switches between showing the label and showing the spinner. The constructor reads
 * XML attributes once through applyAttributes, which styles the card, the label and the spinner.
 * The public setters change the same views later. showLoader and showText are the two display
 * states, and handleState picks one of them from a ResultInfo.
 */
package com.prilaria.customeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.prilaria.R
import app.common.Utils
import app.graphql.ResourceIds
import app.extensions.hide
import app.extensions.show

class CircularProgressButton : FrameLayout {

    /**
     * The three child views come from R.layout.layout_loader_button and are found by id in the
     * constructor; each !! throws if that layout lacks the view.
     */
    private val progressBar: ProgressBar
    private val buttonLabel: TextView
    private val buttonCard: CardView
    private var buttonCornerRadius = 0
    private var buttonBackgroundColor = 0
    private var buttonTextColor = 0
    /**
     * 14f is the fallback passed to getDimension when the text size attribute is read.
     */
    private var buttonTextSize = 14f
    private var progressBarColor = 0

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflated with attachToRoot false so the attributes reach the child views before addView
        // attaches the tree to this FrameLayout.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.layout_loader_button,
            this, false
        )
        progressBar = rootView.findViewById<ProgressBar>(R.id.pbAPI)!!
        buttonLabel = rootView.findViewById<TextView>(R.id.btnDone)!!
        buttonCard = rootView.findViewById<CardView>(R.id.cvDone)!!
        if (attrs != null) {
            applyAttributes(context, attrs)
        }
        addView(rootView)
        // In the layout editor preview the spinner is hidden, so the label is what shows.
        if (isInEditMode()) {
            progressBar.hide()
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val themedAttributes = context.obtainStyledAttributes(
            attrs,
            ResourceIds.circularProgressButtonAttrs
        )
        // indexCount covers only the attributes actually set, so every attribute left out keeps
        // the layout's own default.
        val n = themedAttributes.indexCount
        for (i in 0 until n) {
            val attr = themedAttributes.getIndex(i)
            when (attr) {
                1 -> {
                    buttonBackgroundColor = themedAttributes.getColor(attr, ContextCompat.getColor(this.context, R.color.colorPrimary))
                    buttonCard.setCardBackgroundColor(buttonBackgroundColor)
                }
                2 -> {
                    buttonCornerRadius = themedAttributes.getDimension(attr, 0f).toInt()
                    buttonCard.radius = buttonCornerRadius.toFloat()
                }
                3 -> {
                    // This index ignores the attribute's value and always applies a 4 dp radius
                    // converted to pixels, replacing any radius set earlier in the loop.
                    buttonCornerRadius = Utils(this.context).dpToPx(4).toInt()
                    buttonCard.radius = buttonCornerRadius.toFloat()
                }
                4 -> {
                    val elevation = themedAttributes.getDimensionPixelSize(attr, 0)
                    buttonCard.cardElevation = elevation.toFloat()
                }
                5 -> {
                    // A resource id of 0 means the attribute holds literal text, which is read
                    // with getString; otherwise the string resource it points to is loaded.
                    if (themedAttributes.getResourceId(attr, 0) == 0)
                        buttonLabel.text = themedAttributes.getString(attr)
                    else
                        buttonLabel.text = resources.getString(themedAttributes.getResourceId(attr, 0))
                }
                6 -> {
                    buttonTextColor = themedAttributes.getColor(attr, ContextCompat.getColor(this.context, R.color.white))
                    buttonLabel.setTextColor(buttonTextColor)
                }
                7 -> {
                    buttonTextSize = themedAttributes.getDimension(attr, buttonTextSize)
                    // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to
                    // avoid scaling it a second time.
                    buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
                }
                8 -> {
                    val fontRes = themedAttributes.getResourceId(attr, 0)
                    // Zero means no font resource was given, and the label keeps its current
                    // typeface.
                    if (fontRes > 0) {
                        buttonLabel.typeface = ResourcesCompat.getFont(this.context, fontRes)
                    }
                }
                9 -> setButtonDrawablePadding(themedAttributes.getDimensionPixelSize(attr, 0))
                10 -> setButtonStartDrawable(themedAttributes.getResourceId(attr, 0))
                11 -> {
                    progressBarColor = themedAttributes.getColor(attr, ContextCompat.getColor(this.context, R.color.white))
                    // BlendModeColorFilter exists from Android Q onward; older versions use the
                    // PorterDuff overload with the same SRC_ATOP mode, which tints the spinner
                    // while keeping its shape.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        progressBar.indeterminateDrawable.colorFilter =
                                BlendModeColorFilter(progressBarColor, BlendMode.SRC_ATOP)
                    } else {
                        progressBar.indeterminateDrawable.setColorFilter(
                                progressBarColor, PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }
        }
        // A TypedArray must be recycled once it has been read, and the loop above is finished with
        // it.
        themedAttributes.recycle()
    }

    /**
     * The label and the spinner are shown one at a time; showLoader does the reverse.
     */
    fun showText() {
        buttonLabel.show()
        progressBar.hide()
    }

    /**
     * Turns the card into a flat, transparent container with no padding and no foreground, so only
     * the label's own styling shows.
     */
    fun resetStyle() {
        buttonCard.cardElevation = 0f
        buttonCard.setPadding(0, 0, 0, 0)
        buttonCard.setCardBackgroundColor(Color.TRANSPARENT)
        buttonCard.setForeground(null)
        buttonLabel.setPadding(0, 0, 0, 0)
    }

    fun showLoader() {
        buttonLabel.hide()
        progressBar.show()
    }

    fun setButtonBackgroundColor(@ColorInt backgroundColor: Int) {
        buttonBackgroundColor = backgroundColor
        buttonCard.setCardBackgroundColor(backgroundColor)
    }

    fun setButtonCornerRadius(cornerRadius: Int) {
        buttonCornerRadius = cornerRadius
        buttonCard.radius = cornerRadius.toFloat()
    }

    fun setButtonDrawablePadding(drawablePadding: Int) {
        buttonLabel.compoundDrawablePadding = drawablePadding
    }

    fun setButtonEnabled(enabled: Boolean) {
        buttonCard.isEnabled = enabled
        // Both the card and this layout take the flag, so click handling on either one follows the
        // same enabled state.
        isEnabled = enabled
    }

    fun setButtonHeight(buttonHeight: Int) {
        val viewLayoutParams = buttonCard.layoutParams
        // The height is in pixels; reassigning layoutParams makes the card measure again with it.
        viewLayoutParams.height = buttonHeight
        buttonCard.layoutParams = viewLayoutParams
    }

    fun setButtonStartDrawable(@DrawableRes buttonStartDrawable: Int) {
        // Passing 0 clears the start icon, and the relative variant places the icon on the right
        // in RTL layouts.
        buttonLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            buttonStartDrawable, 0, 0, 0
        )
    }


    fun setButtonText(buttonText: String) {
        buttonLabel.text = buttonText
    }

    fun setButtonTextColor(@ColorInt textColor: Int) {
        buttonTextColor = textColor
        buttonLabel.setTextColor(buttonTextColor)
    }

    fun setButtonTextSize(textSize: Float) {
        buttonTextSize = textSize
        // The textSize property takes scaled sp units, unlike the attribute path that sets pixels,
        // so 14f here means 14 sp.
        buttonLabel.textSize = buttonTextSize
    }

    fun setProgressBarColor(@ColorInt progressBarColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(progressBarColor, BlendMode.SRC_ATOP)
        } else {
            progressBar.indeterminateDrawable.setColorFilter(
                    progressBarColor, PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * A ColorStateList lets the card colour follow states such as enabled or pressed;
     * buttonBackgroundColor keeps its previous value.
     */
    fun setButtonBackgroundColor(backgroundColor: ColorStateList) {
        buttonCard.setCardBackgroundColor(backgroundColor)
    }



    /** Spinner while the request runs, the label otherwise (AbsherAccountAuthActivity). */
    fun handleState(result: com.prilaria.ResultInfo<*>) {
        if (result.isProgress) showLoader() else showText()
    }
}
