/*
 * Animates a courier card between a compact and an expanded layout over 250 ms, moving and
 * resizing the courier image, name, rating text, star, map and call buttons, the car and order
 * rows, and a spacer. animateCard works out every start and end value once, before the animation
 * runs. On expand the start values come from the anchor points in ComponentPoints and the end
 * values from the card's measured size; on collapse the start values are read from the views'
 * current positions and most end values come from ComponentPoints. A ValueAnimator then passes all
 * of these values to the companion's onAnimationFrame on each frame. That function applies one
 * linear interpolation per property through the private set* helpers, so widths and heights read
 * from the binding must already be laid out when animateCard is called.
 */
package app.analytics2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import app.common.Utils
import app.common.spToPx
import app.binding.CourierBonusBinding
import app.common.ViewUtils
import app.common.dpToPx
import app.extensions.show

/**
 * The class keeps no animation state between calls. Each animateCard call captures its own start
 * and end values in the update listener's closure, and `binding` is public so the companion's
 * frame function can reach the views.
 */
class CourierCardAnimator(
    private val context: Context,
    private val objUtils: Utils,
    val binding: CourierBonusBinding
) {

    /**
     * Fades a row in while expanding and out while collapsing. At fraction 0.25 the alpha is 0.25
     * when expanded and 0.75 when collapsed.
     */
    private fun setExpandedAlpha(
        isExpanded: Boolean,
        view: LinearLayout,
        fraction: Float
    ) {
        view.alpha = if(isExpanded) fraction
        else 1F - fraction
    }

    /**
     * Keeps the image square by giving height and width the same interpolated value. Reassigning
     * layoutParams is what makes the view request a new layout, so the size change appears on
     * screen.
     */
    private fun setImageSize(
        imageView: View,
        initialImageWidth: Int,
        targetImageWidth: Int,
        fraction: Float
    ) {
        (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = interpolate(initialImageWidth, targetImageWidth, fraction)
            width = interpolate(initialImageWidth, targetImageWidth, fraction)
            imageView.layoutParams = this
        }
    }

    /**
     * Sizes are in pixels, which is why COMPLEX_UNIT_PX is used. Passing scaled sp here would
     * scale them a second time.
     */
    private fun setTextSizeAnimated(
        view: TextView,
        initialSize: Int,
        targetSize: Int,
        fraction: Float
    ) {
        val currentSize = interpolate(initialSize, targetSize, fraction)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize.toFloat())
    }

    /**
     * Sets View.x, the absolute on-screen left position, so the view moves without any change to
     * its margins or constraints.
     */
    private fun setXAnimated(
        view: View,
        initialX: Int,
        targetX: Int,
        fraction: Float
    ) {
        val currentX = interpolate(initialX, targetX, fraction)
        view.x = currentX.toFloat()
    }

    private fun setYAnimated(
        view: View,
        initialY: Int,
        targetY: Int,
        fraction: Float
    ) {
        val currentY = interpolate(initialY, targetY, fraction)
        view.y = currentY.toFloat()
    }

    /**
     * Linear blend truncated toward zero by toInt. For example, interpolate(10, 30, 0.25f) gives
     * 15, and interpolate(30, 10, 0.33f) gives 23.4, which truncates to 23. At fraction 0 and 1 it
     * returns exactly the initial and target values.
     */
    private fun interpolate(initial: Int, target: Int, fraction: Float): Int {
        return (initial + (target - initial) * fraction).toInt()
    }

    /**
     * isExpanded is the state being animated to: true grows the card and false shrinks it back.
     * When shouldShowCourierOrdersCountAndRatingViews is false, llOrders still gets its margin and
     * alpha changes but is never shown by the frame function.
     */
    fun animateCard(
        isExpanded: Boolean,
        shouldShowCourierOrdersCountAndRatingViews: Boolean,
        componentPoints: ComponentPoints
    ) {
        //measure courier name, use it if needed
        val tvCourierNameDummy = binding.tvCourierNameDummy
        // Measures the name with the dummy view's Paint rather than the real view's width. This
        // gives the unwrapped text width at the dummy's text size, which is then used to centre
        // the name horizontally.
        val paint = tvCourierNameDummy.paint
        val textWidth = paint.measureText(binding.tvCourierName.text.toString())
        var courierNameWidth = textWidth.toInt()

        // Caps the measured width at bigRatingMaxWidth. This is the same limit applied as
        // tvCourierName.maxWidth when an expand ends, so the centring matches the width the text
        // will finally occupy.
        if (courierNameWidth > componentPoints.bigRatingMaxWidth) {
            courierNameWidth = componentPoints.bigRatingMaxWidth
        }

        //<editor-fold desc="image animation">
        var initialImageWidth: Int
        var targetImageWidth: Int
        var initialImageX: Int
        var targetImageX: Int
        var initialImageY: Int
        var targetImageY: Int
        // Image sizes are 32dp compact and 88dp expanded. When expanding, the image starts at the
        // courierIcon anchor; when collapsing, it starts from wherever ivCourierPic currently
        // sits.
        if (isExpanded) {
            initialImageWidth = ViewUtils.dpToPx(32, context)
            initialImageX = componentPoints.courierIcon.x
            initialImageY = componentPoints.courierIcon.y

            targetImageWidth = ViewUtils.dpToPx(88, context)
            // Centres the 88dp image in the card. On a card 360px wide with an 88px image, the
            // image lands at x = 180 - 44 = 136.
            targetImageX = binding.clCourierCard.width / 2 - targetImageWidth / 2
            targetImageY = componentPoints.courierIcon.y + ViewUtils.dpToPx(24, context)
        } else {
            initialImageWidth = ViewUtils.dpToPx(88, context)
            initialImageX = binding.ivCourierPic.x.toInt()
            initialImageY = binding.ivCourierPic.y.toInt()

            targetImageWidth = ViewUtils.dpToPx(32, context)
            targetImageX = componentPoints.courierIcon.x
            targetImageY = componentPoints.courierIcon.y
        }
        //</editor-fold>

        //<editor-fold desc="courierName animation">
        var initialNameX: Int
        var targetNameX: Int
        var initialNameY: Int
        var targetNameY: Int
        if (isExpanded) {
            initialNameX = if (!AppPrefs.isArabic()) {
                componentPoints.courierName.x
            } else {
                componentPoints.courierName.x
            }
            initialNameY = componentPoints.courierName.y
            targetNameX = if (!AppPrefs.isArabic()) {
                binding.clCourierCard.width / 2 - courierNameWidth / 2
            } else {
                binding.clCourierCard.width / 2 - courierNameWidth / 2
            }
            // The expanded name sits below a vertical offset built from ivCourierPic's height as
            // measured now, plus the target image width, plus 8dp.
            targetNameY =
                binding.ivCourierPic.height + targetImageWidth + ViewUtils.dpToPx(8, context)
        } else {
            initialNameX = binding.tvCourierName.x.toInt()
            initialNameY = binding.tvCourierName.y.toInt()
            targetNameX = if (!AppPrefs.isArabic()) {
                componentPoints.courierName.x
            } else {
                componentPoints.courierName.x
            }
            targetNameY = componentPoints.courierName.y
        }
        //</editor-fold>

        //<editor-fold desc="courierName animation">
        var initialNameSize = (
            if (isExpanded) {
                // The name text goes from 18sp to 24sp on expand and from 24sp back to 18sp on
                // collapse, converted to pixels by spToPx.
                18F
            } else {
                24F
            }
        ).spToPx()

        var targetNameSize = (
            if (isExpanded) {
                24F
            } else {
                18F
            }
        ).spToPx()
        //</editor-fold>

        //record initial and target margins
        val initialTopMargin = binding.llCarInfo.layoutParams.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Any layout params without margins count as a 0 top margin. The frame function,
                // however, casts llCarInfo's params to ConstraintLayout.LayoutParams
                // unconditionally.
                layoutParams.topMargin
            } else {
                0
            }
        }
        // llCarInfo and llOrders are pushed below the expanded name with 24dp of space, and return
        // to a 0 top margin on collapse. The rating, star, map and call targets below are all
        // measured from this margin.
        val targetTopMargin = if (isExpanded) {
            targetNameY + binding.tvCourierName.height + ViewUtils.dpToPx(24, context)
        } else {
            0
        }

        //<editor-fold desc="ratings animation">
        var initialRatingsSize = (
            if (isExpanded) {
                // The rating text grows from 14sp to 18sp on expand and shrinks back on collapse.
                14F
            } else {
                18F
            }
        ).spToPx()
        var targetRatingsSize = (
            if (isExpanded) {
                18F
            } else {
                14F
            }
        ).spToPx()

        var initialRatingY: Int
        var targetRatingY: Int
        var initialRatingX: Int
        var targetRatingX: Int
        if (isExpanded) {
            initialRatingX = componentPoints.ratingText.x
            initialRatingY = componentPoints.ratingIcon.y
            if (!AppPrefs.isArabic()) {
                // In LTR the expanded rating starts 56dp from the left edge. In Arabic it ends
                // 56dp from the right edge, using tvRatingDummy's width as the text width.
                targetRatingX = ViewUtils.dpToPx(56, context)
            } else {
                targetRatingX = binding.clCourierCard.width -
                        ViewUtils.dpToPx(56, context) -
                        binding.tvRatingDummy.width
            }
            // Places the rating 21dp above the bottom of the car info row, measured from the row's
            // target top margin.
            targetRatingY = targetTopMargin + binding.llCarInfo.height -
                    ViewUtils.dpToPx(21, context)
        } else {
            initialRatingX = binding.tvRating.x.toInt()
            initialRatingY = binding.tvRating.y.toInt()
            targetRatingX = componentPoints.ratingText.x
            // On collapse the rating returns 4dp above the ratingIcon anchor's y, not to the
            // anchor itself.
            targetRatingY = componentPoints.ratingIcon.y -
                    ViewUtils.dpToPx(4, context)
        }
        //</editor-fold>

        //<editor-fold desc="star animation">
        var initialStarX: Int
        var targetStarX: Int
        var initialStarY: Int
        var targetStarY: Int
        var initialStarSize: Int
        var targetStarSize: Int
        // Star sizes are converted with objUtils.context instead of the class's context. The star
        // grows from 10dp to 16dp on expand and shrinks back on collapse.
        objUtils.context.let { context->
            if (isExpanded) {
                initialStarSize = ViewUtils.dpToPx(10, context)
                targetStarSize = ViewUtils.dpToPx(16, context)
                initialStarX = componentPoints.ratingIcon.x
                initialStarY = componentPoints.ratingIcon.y
                // The expanded star is placed half its own size to the right of the rating text's
                // target x, and level with the car info row's top margin.
                targetStarX = targetRatingX + targetStarSize / 2
                targetStarY = targetTopMargin
            } else {
                initialStarSize = ViewUtils.dpToPx(16, context)
                targetStarSize = ViewUtils.dpToPx(10, context)
                initialStarX = binding.ivStar.x.toInt()
                initialStarY = binding.ivStar.y.toInt()
                targetStarX = componentPoints.ratingIcon.x
                targetStarY = componentPoints.ratingIcon.y
            }
        }
        //</editor-fold>

        //<editor-fold desc="mapView animation">
        var initialMapViewX: Int
        var targetMapViewX: Int
        var initialMapViewY: Int
        var targetMapViewY: Int
        if (isExpanded) {
            // Splits the space left over after both buttons and the 12dp gap between them into two
            // equal side margins. For example, a 360px card with 100px buttons and a 12px gap
            // gives (360 - 100 - 100 - 12) / 2 = 74.
            targetMapViewX = (
                    binding.clCourierCard.width
                            - binding.llViewOnMap.width
                            - binding.llViewOnCall.width
                            - ViewUtils.dpToPx(12, context)
                    ) / 2
            if (binding.clCall.visibility == View.VISIBLE) {
                // in RTL the map button stays on the left of the call button
                if (!AppPrefs.isArabic()) {
                    targetMapViewX += binding.llViewOnCall.width + ViewUtils.dpToPx(12, context)
                }
            } else {
                // Without a visible call button, the map button alone is centred: 360 / 2 - 100 /
                // 2 = 130 in the same example.
                targetMapViewX = binding.clCourierCard.width / 2 - binding.llViewOnMap.width / 2
            }
            initialMapViewX = componentPoints.mapButton.x
            initialMapViewY = componentPoints.mapButton.y
            // Both buttons end up 32dp below the bottom of the car info row.
            targetMapViewY = targetTopMargin + binding.llCarInfo.height + ViewUtils.dpToPx(32, context)
        } else {
            initialMapViewX = binding.clLocation.x.toInt()
            initialMapViewY = binding.clLocation.y.toInt()
            targetMapViewX = componentPoints.mapButton.x
            targetMapViewY = componentPoints.mapButton.y
        }
        //</editor-fold>

        //<editor-fold desc="call animation">
        val padding = ViewUtils.dpToPx(12, context)
        // Uses the same leftover-width formula as the map button. In LTR the call button takes the
        // left slot at free / 2; in Arabic it goes right of the map button at free / 2 + map width
        // + padding. In the example above that is 74 in LTR and 74 + 100 + 12 = 186 in Arabic.
        val free = binding.clCourierCard.width -
                binding.llViewOnMap.width -
                binding.llViewOnCall.width - padding
        val initialCallViewX: Int
        val targetCallViewX: Int
        val initialCallViewY: Int
        val targetCallViewY: Int
        if (isExpanded) {

            initialCallViewX = componentPoints.callButton.x
            initialCallViewY = binding.clCall.y.toInt()
            targetCallViewX = if (!AppPrefs.isArabic()) {
                free / 2
            } else {
                free / 2 + binding.llViewOnMap.width + padding
            }
            targetCallViewY = targetTopMargin + binding.llCarInfo.height + ViewUtils.dpToPx(32, context)
        } else {
            initialCallViewX = binding.clCall.x.toInt()
            initialCallViewY = binding.clCall.y.toInt()
            targetCallViewX = componentPoints.callButton.x
            // The collapse target y is a fixed 16dp from the top of the parent, not a
            // ComponentPoints value.
            targetCallViewY = ViewUtils.dpToPx(16, context)
        }
        //</editor-fold>

        //<editor-fold desc="separate animation">
        val initialSepMargin =
            binding.viewSpace.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // As with llCarInfo, params without margins read as 0 here, but the frame
                    // function casts viewSpace's params to ConstraintLayout.LayoutParams.
                    layoutParams.topMargin
                } else {
                    0
                }
            }
        // When expanded, the separator sits 24dp below the bottom of the map button row; when
        // collapsed, its top margin is 56dp.
        val finishSepMargin = if (isExpanded) {
            targetMapViewY +
                    binding.llViewOnMap.height + ViewUtils.dpToPx(24, context)
        } else {
            ViewUtils.dpToPx(56, context)
        }
        //</editor-fold>

        if (!AppPrefs.isArabic()) {
            // The model name may use the gap between the end of the target rating text and the
            // order row. In LTR that gap is llOrders.x minus the rating's right edge; in Arabic it
            // is the rating's x minus llOrders' right edge. The width is set once, before the
            // animation starts.
            binding.tvModelName.maxWidth =
                binding.llOrders.x.toInt() - (targetRatingX + binding.tvRatingDummy.width)
        } else {
            binding.tvModelName.maxWidth =
                targetRatingX - (binding.llOrders.x.toInt() + binding.llOrders.width)
        }


        // Animates a plain 0 to 1 value using the animator's default interpolator. Each frame maps
        // the current value onto every property.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation ->
            CourierCardAnimator.onAnimationFrame(
                this,
                initialImageWidth,
                targetImageWidth,
                initialImageX,
                targetImageX,
                initialImageY,
                targetImageY,
                initialNameX,
                targetNameX,
                initialNameY,
                targetNameY,
                initialTopMargin,
                targetTopMargin,
                shouldShowCourierOrdersCountAndRatingViews = shouldShowCourierOrdersCountAndRatingViews,
                isExpanded,
                initialNameSize,
                targetNameSize,
                initialRatingsSize,
                targetRatingsSize,
                initialRatingX,
                targetRatingX,
                initialRatingY,
                targetRatingY,
                initialStarSize,
                targetStarSize,
                initialStarX,
                targetStarX,
                initialStarY,
                targetStarY,
                initialMapViewX,
                targetMapViewX,
                initialMapViewY,
                targetMapViewY,
                initialCallViewX,
                targetCallViewX,
                initialCallViewY,
                targetCallViewY,
                initialSepMargin,
                finishSepMargin,
                animation
            )
        }
        // Duration is in milliseconds.
        animator.duration = 250
        // The listener is added before start(): with no start delay, start() notifies start
        // listeners at once, so one added afterwards never gets onAnimationStart.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Runs only once the final frame has been applied. It sets the name's maxWidth and the
            // rating's text appearance for the new state, replacing the text size that was
            // animated.
            override fun onAnimationEnd(animation: Animator) {
                binding.tvCourierName.maxWidth =
                    if (isExpanded) {
                        componentPoints.bigRatingMaxWidth
                    } else {
                        componentPoints.ratingMaxWidth
                    }
                // setTextAppearance can set a text size, and this replaces the per-frame size that
                // setTextSizeAnimated left on tvRating.
                TextViewCompat.setTextAppearance(
                    binding.tvRating,
                    if (isExpanded) {
                        R.style.TextAppearanceBold_ExtraLarge
                    } else {
                        R.style.TextAppearanceMedium_Medium
                    }
                )
                // After a collapse, ViewUtils.setVisibilityFlag is called with false on both
                // expanded-state button rows, which the frame function had made visible.
                if (!isExpanded) {
                    ViewUtils.setVisibilityFlag(false, binding.llViewOnCall, binding.llViewOnMap)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            // Clears the name's end constraint before the first frame, so the frame function sets
            // the name's x directly while it has no end constraint.
            override fun onAnimationStart(animation: Animator) {
                binding.tvCourierName.layoutParams.let { layoutParams ->
                    (layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                        ConstraintLayout.LayoutParams.UNSET
                    binding.tvCourierName.layoutParams = layoutParams
                }
            }
        })
        animator.start()
    }

    companion object {
        /**
         * Applies one frame of the card animation, taking all precomputed start and end values as
         * plain ints. initialImageWidth1 is the target image width. All layout param casts assume
         * the views sit inside a ConstraintLayout, and a view with other params throws
         * ClassCastException.
         */
        private fun onAnimationFrame(
            animationListener: CourierCardAnimator,
            initialImageWidth: Int,
            initialImageWidth1: Int,
            initialImageX: Int,
            targetImageX: Int,
            initialImageY: Int,
            targetImageY: Int,
            initialNameX: Int,
            targetNameX: Int,
            initialNameY: Int,
            targetNameY: Int,
            initialTopMargin: Int,
            targetTopMargin: Int,
            shouldShowCourierOrdersCountAndRatingViews: Boolean,
            isExpanded: Boolean,
            initialNameSize: Int,
            targetNameSize: Int,
            initialRatingsSize: Int,
            targetRatingsSize: Int,
            initialRatingX: Int,
            targetRatingX: Int,
            initialRatingY: Int,
            targetRatingY: Int,
            initialStarSize: Int,
            targetStarSize: Int,
            initialStarX: Int,
            targetStarX: Int,
            initialStarY: Int,
            targetStarY: Int,
            initialMapViewX: Int,
            targetMapViewX: Int,
            initialMapViewY: Int,
            targetMapViewY: Int,
            initialCallViewX: Int,
            targetCallViewX: Int,
            initialCallViewY: Int,
            targetCallViewY: Int,
            initialSepMargin: Int,
            finishSepMargin: Int,
            animation: ValueAnimator
        ) {
            // The animator was built with ofFloat, so animatedValue is always a Float in the range
            // 0 to 1.
            val fraction = animation.animatedValue as Float

            val binding = animationListener.binding
            //courier image animation
            animationListener.setImageSize(
                binding.ivCourierPic,
                initialImageWidth,
                initialImageWidth1,
                fraction
            )
            animationListener.setXAnimated(
                binding.ivCourierPic,
                initialImageX,
                targetImageX,
                fraction
            )
            animationListener.setYAnimated(
                binding.ivCourierPic,
                initialImageY,
                targetImageY,
                fraction
            )

            //courier name animation
            animationListener.setXAnimated(
                binding.tvCourierName,
                initialNameX,
                targetNameX,
                fraction
            )
            animationListener.setYAnimated(
                binding.tvCourierName,
                initialNameY,
                targetNameY,
                fraction
            )


            // llCarInfo and llOrders share the same margin path, so they move down and up
            // together. show() is called on every frame, so llCarInfo becomes visible on the first
            // frame of either direction.
            binding.llCarInfo.layoutParams.let { layoutParams ->
                layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = animationListener.interpolate(
                    initialTopMargin,
                    targetTopMargin,
                    fraction
                )
                binding.llCarInfo.layoutParams = layoutParams
                binding.llCarInfo.show()
            }

            binding.llOrders.layoutParams.let { layoutParams ->
                layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = animationListener.interpolate(
                    initialTopMargin,
                    targetTopMargin,
                    fraction
                )
                binding.llOrders.layoutParams = layoutParams
                // llOrders is only made visible when the caller allows it. Otherwise it keeps
                // whatever visibility it had, even though its margin and alpha still animate.
                if (shouldShowCourierOrdersCountAndRatingViews) {
                    binding.llOrders.show()
                }
            }

            // normalizedFraction rises from 0 to 1 on expand and falls from 1 to 0 on collapse.
            // The expanded-only buttons use it as their alpha, and the compact buttons use 1 minus
            // it.
            var normalizedFraction = fraction
            if (!isExpanded)
                normalizedFraction = 1F - fraction

            // Both rows fade with the same curve as setExpandedAlpha, which does the direction
            // flip itself from the raw fraction.
            animationListener.setExpandedAlpha(isExpanded, binding.llCarInfo, fraction)
            animationListener.setExpandedAlpha(isExpanded, binding.llOrders, fraction)

            //courier name text size animation
            animationListener.setTextSizeAnimated(
                binding.tvCourierName,
                initialNameSize,
                targetNameSize,
                fraction
            )

            //ratings animation
            animationListener.setTextSizeAnimated(
                binding.tvRating,
                initialRatingsSize,
                targetRatingsSize,
                fraction
            )
            animationListener.setXAnimated(
                binding.tvRating,
                initialRatingX,
                targetRatingX,
                fraction
            )
            animationListener.setYAnimated(
                binding.tvRating,
                initialRatingY,
                targetRatingY,
                fraction
            )

            //star animation
            binding.ivStar.layoutParams.let { layoutParams ->
                val starSize = animationListener.interpolate(
                    initialStarSize,
                    targetStarSize,
                    fraction
                )
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The star stays square because width and height share one interpolated value.
                    width = starSize
                    height = starSize
                    binding.ivStar.layoutParams = this
                }
            }
            animationListener.setXAnimated(binding.ivStar, initialStarX, targetStarX, fraction)
            animationListener.setYAnimated(binding.ivStar, initialStarY, targetStarY, fraction)

            //mapView animation
            animationListener.setXAnimated(
                binding.clLocation,
                initialMapViewX,
                targetMapViewX,
                fraction
            )
            animationListener.setYAnimated(
                binding.clLocation,
                initialMapViewY,
                targetMapViewY,
                fraction
            )
            animationListener.setXAnimated(
                binding.llViewOnMap,
                initialMapViewX,
                targetMapViewX,
                fraction
            )
            animationListener.setYAnimated(
                binding.llViewOnMap,
                initialMapViewY,
                targetMapViewY,
                fraction
            )

            // Cross-fades the compact location view with the expanded map button, but only while
            // clLocation is visible. Both views are moved to the same spot each frame, so one
            // replaces the other in place. For example, at fraction 0.3 while collapsing,
            // llViewOnMap is at 0.7 alpha and clLocation at 0.3.
            if (binding.clLocation.visibility == View.VISIBLE) {
                binding.llViewOnMap.alpha = normalizedFraction
                binding.clLocation.alpha = 1F - normalizedFraction
                binding.llViewOnMap.show()
            }

            //call animation
            animationListener.setXAnimated(
                binding.clCall,
                initialCallViewX,
                targetCallViewX,
                fraction
            )
            animationListener.setYAnimated(
                binding.clCall,
                initialCallViewY,
                targetCallViewY,
                fraction
            )
            animationListener.setXAnimated(
                binding.llViewOnCall,
                initialCallViewX,
                targetCallViewX,
                fraction
            )
            animationListener.setYAnimated(
                binding.llViewOnCall,
                initialCallViewY,
                targetCallViewY,
                fraction
            )

            // The same cross-fade for the call button, guarded by clCall's visibility. When it is
            // gone, llViewOnCall is moved but never shown here.
            if (binding.clCall.visibility == View.VISIBLE) {
                binding.llViewOnCall.alpha = normalizedFraction
                binding.clCall.alpha = 1F - normalizedFraction
                binding.llViewOnCall.show()
            }

            //separate animation
            binding.viewSpace.layoutParams.let { layoutParams ->
                layoutParams as ConstraintLayout.LayoutParams
                // The spacer's top margin slides between its current value and the target
                // separator margin, and the spacer is shown on every frame.
                layoutParams.topMargin = animationListener.interpolate(
                    initialSepMargin,
                    finishSepMargin,
                    fraction
                )
                binding.viewSpace.layoutParams = layoutParams
                binding.viewSpace.show()
            }
        }
    }
}
