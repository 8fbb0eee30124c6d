// Stand-in for the tooltip library the app imports under the alias package tooltip
// (obfuscated je0 in its build; no registry serves it): a content view shown in a PopupWindow next
// to an anchor view, with an optional arrow pointing at the anchor.
package tooltip

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity

class TooltipPopup private constructor(private val builder: TooltipPopupBuilder) {

    private var popup: PopupWindow? = null

    /** Free slot for the caller's own marker (BaseStoreFragment keeps a dismissed flag here). */
    var tag: Any? = null

    fun isShowing(): Boolean = popup?.isShowing == true

    fun show() {
        val anchor = builder.anchor ?: return
        val content = builder.content ?: return
        if (!anchor.isAttachedToWindow) return
        content.setPaddingRelative(builder.paddingStart, content.paddingTop, builder.paddingEnd, content.paddingBottom)
        content.layoutDirection = if (builder.rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.elevation = builder.elevation
        val dismissOutside = builder.autoDismiss || builder.alignment == TooltipAlignment.anywhere
        window.isOutsideTouchable = dismissOutside
        window.isFocusable = false
        content.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        val anchorRect = Rect().also { anchor.getGlobalVisibleRect(it) }
        val screenHeight = anchor.rootView.height
        val below = when (builder.animation) {
            TooltipAnimation.top -> false
            TooltipAnimation.bottom -> true
            TooltipAnimation.auto -> anchorRect.bottom + content.measuredHeight + builder.margin <= screenHeight
        }
        builder.arrow?.let { arrow ->
            arrow.translationX = (builder.arrowPosition - arrow.width / 2).toFloat()
            arrow.rotation = if (below) 0f else 180f
            // Above the anchor, the arrow goes below the content, pointing down at the anchor.
            if (!below) (arrow.parent as? ViewGroup)?.run { removeView(arrow); addView(arrow) }
        }
        val yOffset = if (below) builder.margin else -(anchor.height + content.measuredHeight + builder.margin)
        builder.dismissListener?.let { listener -> window.setOnDismissListener { listener.onDismiss() } }
        window.showAsDropDown(anchor, builder.horizontalOffset, yOffset + builder.verticalOffset.toInt())
        popup = window
    }

    /** Lays the shown tooltip out again (after its content changed). */
    fun update() {
        popup?.update()
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    fun close() = dismiss()

    class TooltipPopupBuilder(private val context: Context) {
        internal var content: View? = null
        internal var anchor: View? = null
        internal var arrow: View? = null
        internal var alignment: TooltipAlignment = TooltipAlignment.anywhere
        internal var animation: TooltipAnimation = TooltipAnimation.auto
        internal var margin = 0
        internal var elevation = 0f
        internal var paddingStart = 0
        internal var paddingEnd = 0
        internal var rtl = false
        internal var autoDismiss = false
        internal var arrowPosition = 0
        // The popup spans the window's width, so every gravity lines up the same way.
        internal var gravity: TooltipGravity = TooltipGravity.auto
        internal var horizontalOffset = 0
        internal var verticalOffset = 0f

        fun contentView(view: View) = apply { content = view }
        fun anchorView(view: View?) = apply { anchor = view }
        fun arrowView(view: View?) = apply { arrow = view }
        fun alignment(alignment: TooltipAlignment) = apply { this.alignment = alignment }
        fun animation(animation: TooltipAnimation) = apply { this.animation = animation }
        fun margin(px: Int) = apply { margin = px }
        fun elevation(value: Float) = apply { elevation = value }
        fun paddingStart(px: Int) = apply { paddingStart = px }
        fun paddingEnd(px: Int) = apply { paddingEnd = px }
        fun padding(px: Int) = apply { paddingStart = px; paddingEnd = px }
        fun rtl(isRtl: Boolean) = apply { rtl = isRtl }
        fun autoDismiss() = apply { autoDismiss = true }
        fun arrowPosition(x: Int) = apply { arrowPosition = x }
        fun gravity(gravity: TooltipGravity) = apply { this.gravity = gravity }
        fun horizontalOffset(px: Int) = apply { horizontalOffset = px }
        fun verticalOffset(px: Float) = apply { verticalOffset = px }
        fun build(): TooltipPopup = TooltipPopup(this)

        // CouponTooltipPresenter's guide listener
        internal var dismissListener: DismissListener? = null
        fun dismissListener(listener: DismissListener) = apply { dismissListener = listener }
    }

    /** Told when a shown tooltip goes away (touched away or dismissed by the code). */
    fun interface DismissListener {
        fun onDismiss()
    }
}
