/*
 * Lays out its first child as a target that the user can pull down to start a refresh.
 * onInterceptTouchEvent claims a gesture once the finger moves down past the touch slop.
 * onTouchEvent then shifts the target by offsets from ScrollMath and, on release, decides whether
 * to settle at the refresh position or go back to the top. Two Animation objects move the target
 * frame by frame and share currentOffset, startOffset, dragDistance and startDragDistance with the
 * touch code. Progress is reported through RefreshListener. Nested-scroll calls are handed to the
 * two helpers so the view can sit inside another nested-scrolling parent.
 */
package com.prilaria.utils.widgets.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.Transformation

import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.NestedScrollingChild

import appbar.AppBarState
import pullrefresh.ScrollMath
import pullrefresh.ViewSize

import kotlin.math.abs

/**
 * Child-side nested-scroll methods delegate to nestedScrollingChildHelper. The parent-side
 * callbacks inherited from ViewGroup use nestedScrollingParentHelper and pass the scroll on
 * upward.
 */
class PullToRefreshView : ViewGroup, NestedScrollingChild {
    /**
     * While set, touches are ignored; it is cleared on the next down event
     */
    private var ignoreTouches = false

    /**
     * Current drag progress relative to the total drag distance
     */
    private var dragDistance = 0f

    /**
     * Current top offset of the target view
     */
    private var currentOffset = 0

    /**
     * Set through setRefreshingState, and set straight to false on a short release. While true,
     * intercepting, touch handling and starting a nested scroll are all refused.
     */
    private var refreshing = false
    /**
     * -1 means no pointer is being tracked; it is reset to -1 after each up or cancel.
     */
    private var activePointerId = 0
    /**
     * Becomes true once a downward move exceeds touchSlop; onInterceptTouchEvent returns it to
     * claim the gesture.
     */
    private var isBeingDragged = false
    /**
     * Y of the down event; it is shifted whenever the active pointer changes so the pull distance
     * does not jump.
     */
    private var initialMotionY = 0f
    /**
     * Snapshot of currentOffset taken when an animation starts; the animation frames interpolate
     * from it.
     */
    private var startOffset = 0
    /**
     * Snapshot of dragDistance taken at animation start; it also scales the length of the return
     * animation.
     */
    private var startDragDistance = 0f
    /**
     * Decides whether animateToRefreshPosition calls onRefreshingChanged(true). Touch-driven
     * refreshes pass true, and setRefreshing passes false.
     */
    private var notifyListener = false
    private var pendingNotify = false

    private var listener: RefreshListener? = null
    /**
     * Captured once from the target in ensureTarget; later setPadding calls rebuild the target's
     * padding from these values.
     */
    private var targetPaddingTop = 0
    private var targetPaddingBottom = 0
    private var targetPaddingRight = 0
    private var targetPaddingLeft = 0

    /**
     * Reused holder, refilled with this view's measured size and padding on every layout.
     */
    private var viewSize: ViewSize = ViewSize()
    private var target: View? = null

    private var targetCanScrollUp = false
    /**
     * Stays null until setAppBarState is called, and null never equals EXPANDED, so until then
     * every pull is refused.
     */
    private var appBarState: AppBarState? = null
    /**
     * Scratch buffer handed to dispatchNestedScroll from onNestedScroll.
     */
    private val offsetInWindow = IntArray(2)

    /**
     * Shared by both animations.
     */
    private val interpolator: Interpolator = DecelerateInterpolator(2.0f)
    private val touchSlop: Int
    /**
     * Starts at an eighth of the display height and can be changed by setTotalDragDistance. It is
     * both the pull threshold and the top offset the target settles at while refreshing.
     */
    private var totalDragDistance: Int
    private val nestedScrollingParentHelper: NestedScrollingParentHelper
    private val nestedScrollingChildHelper: NestedScrollingChildHelper

    /**
     * Animates the target from its start offset to the refresh position
     */
    private val animateToRefresh: Animation =
        object : Animation() {
            // The top is interpolated from startOffset to totalDragDistance; e.g. start 40, end
            // 200 and time 0.5 give 40 + 80 = 120. The target is then moved by the difference from
            // its current top.
            public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val end = totalDragDistance
                val start = this@PullToRefreshView.startOffset
                val targetTop = start + ((end - start) * interpolatedTime).toInt()
                val offset = targetTop - target!!.top
                // dragDistance eases from its snapshot down to 1.0 at the end of the animation;
                // e.g. snapshot 1.4 at time 0.5 gives 1.2.
                dragDistance = startDragDistance - (startDragDistance - 1.0f) * interpolatedTime
                // The listener receives currentOffset before this frame's move, so it lags the
                // target by one frame.
                listener?.onOffsetChanged(currentOffset, refreshing)
                offsetTarget(offset, true)
            }
        }

    /**
     * if scroll down event is cancelled, call this
     */
    private val animateToStart: Animation =
        object : Animation() {
            public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                moveToInterpolatedPosition(interpolatedTime)
            }
        }

    /**
     * Stores the target's top once the 'to start' animation ends
     */
    private val animateToStartListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Re-reads the target's top after the last frame so later drags and layouts start
                // from where the target actually ended.
                currentOffset = target!!.top
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }

    /**
     * context must not be null, because of the !! on the touch-slop lookup. The drag limit is
     * fixed from the display size here, before any layout.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        nestedScrollingParentHelper = NestedScrollingParentHelper(this)
        nestedScrollingChildHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
        setWillNotDraw(false)
        touchSlop = ViewConfiguration.get(context!!).scaledTouchSlop
        totalDragDistance = calculateDragLimit(context)
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * Animates the target to the refresh position and notifies the listener if requested
     */
    private fun animateToRefreshPosition() {
        // The snapshots must be taken before the animation starts, because its frames read them.
        startOffset = currentOffset
        startDragDistance = dragDistance
        animateToRefresh.reset()
        animateToRefresh.duration = 250L
        animateToRefresh.interpolator = interpolator
        // Clearing first cancels any running return animation, so only one animation drives the
        // target.
        target!!.clearAnimation()
        target!!.startAnimation(animateToRefresh)

        // When not refreshing, animateToStartPosition clears this animation and replaces it, so
        // the target goes back to the top instead.
        if (refreshing) {
            if (notifyListener) {
                listener?.onRefreshingChanged(true)
            }
        } else {
            animateToStartPosition()
        }

        // The animation has not applied a frame yet, so this records the top from before the
        // animation.
        currentOffset = target!!.top
        // The target's bottom padding becomes the drag limit; moveToInterpolatedPosition later
        // brings it back toward the original bottom padding.
        target!!.setPadding(targetPaddingLeft, targetPaddingTop, targetPaddingRight, totalDragDistance)
    }

    /**
     * Animates the target back to its start position
     */
    private fun animateToStartPosition() {
        startOffset = currentOffset
        startDragDistance = dragDistance
        // The length grows with the pull; e.g. a drag progress of 0.8 gives 200 ms, and 0 gives an
        // instant return.
        val duration = abs((250L * startDragDistance).toLong()) // scaled by the drag progress
        animateToStart.reset()
        animateToStart.duration = duration
        animateToStart.interpolator = interpolator
        animateToStart.setAnimationListener(animateToStartListener)
        target!!.clearAnimation()
        target!!.startAnimation(animateToStart)
    }

    /**
     * Moves the target towards its settled position for the given interpolation
     *
     * @param interpolatedTime
     */
    private fun moveToInterpolatedPosition(interpolatedTime: Float) {
        // The top runs from startOffset down to 0; e.g. start 200 at time 0.25 gives 200 - 50 =
        // 150.
        val targetTop = startOffset - (startOffset * interpolatedTime).toInt()
        val extraOffset = startDragDistance * (1.0f - interpolatedTime)
        // The bottom padding shrinks along with the top offset and equals the original bottom
        // padding when the top reaches 0.
        val targetBottom = targetPaddingBottom + targetTop
        val offset = targetTop - target!!.top
        dragDistance = extraOffset
        listener?.onOffsetChanged(currentOffset, refreshing)
        if (pendingNotify) {
            pendingNotify = false
        }

        target!!.setPadding(targetPaddingLeft, targetPaddingTop, targetPaddingRight, targetBottom)
        offsetTarget(offset, false)
    }

    /**
     * Layout view
     *
     * @param size of the view that is going to layout
     */
    private fun layoutTarget(size: ViewSize) {
        if (target == null) return
        // Places the target inside this view's padding, shifted down by currentOffset. E.g. top
        // padding 10, height 800, bottom padding 10 and offset 50 give top 60 and bottom 840.
        val left = size.getLeft()
        val top = size.getTop() + currentOffset
        val right = size.getLeft() + size.getWidth() - size.getRight()
        val bottom = size.getTop() + size.getHeight() - size.getBottom() + currentOffset
        try {
            target!!.layout(left, top, right, bottom)
        } catch (exp: ClassCastException) {
            exp.printStackTrace()
            target!!.offsetTopAndBottom(currentOffset)
        }
    }

    /**
     * Obtain target view to measure
     */
    private fun ensureTarget() {
        // Only the first child is ever used, and it is chosen once. Its padding is recorded at
        // that moment and used as the base for later padding changes.
        if (target != null) return
        if (childCount <= 0) return

        if (childCount > 0) {
            val child = getChildAt(0)
            target = child
            targetPaddingBottom = child.paddingBottom
            targetPaddingLeft = target!!.paddingLeft
            targetPaddingRight = target!!.paddingRight
            targetPaddingTop = target!!.paddingTop
        }
    }

    /**
     * Check if child can scroll up
     *
     * @param mTarget
     * @return Boolean
     */
    private fun canChildScrollUp(mTarget: View): Boolean {
        // A direction of -1 asks whether the content can still scroll toward its top. Pulls are
        // only accepted when it cannot.
        return mTarget.canScrollVertically(-1)
    }

    /**
     * Fill the size holder with the measured size and padding of this view
     *
     * @param size
     * @return ViewSize
     */
    private fun updateViewSize(size: ViewSize): ViewSize {
        // Reads measured values, so this only gives real numbers after onMeasure; onLayout is its
        // caller.
        size.setHeight(measuredHeight)
        size.setWidth(measuredWidth)
        size.setLeft(paddingLeft)
        size.setTop(paddingTop)
        size.setRight(paddingRight)
        size.setBottom(paddingBottom)
        return size
    }

    /**
     * Calculate drag limit: an eighth of the display height
     *
     * @param context
     */
    private fun calculateDragLimit(context: Context): Int {
        // Uses the default display's height; e.g. a height of 1920 gives a limit of 240.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)
        val screenSize: Int = size.y
        return screenSize / 8
    }

    /**
     * Get motion event Y
     *
     * @param event
     * @param activePointerId
     * @return motionEvent Y axis, or -1 if the pointer is missing
     */
    private fun getMotionEventY(event: MotionEvent, activePointerId: Int): Float {
        // findPointerIndex returns a negative index when the pointer is not in this event, and
        // that case is mapped to -1.
        val index = event.findPointerIndex(activePointerId)
        return if (index < 0)
            -1f
        else
            event.getY(index)
    }

    /**
     * Offset to move the target by for the given drag distance
     */
    private fun calculateOffsetToMove(scrollTop: Float): Int {
        // The ScrollMath helpers turn the pull distance and the current drag progress into an
        // absolute top for the target. Subtracting currentOffset gives the relative step that
        // offsetTarget applies.
        val initialOffset = ScrollMath.initialDrag(dragDistance)
        val scrollPercent = ScrollMath.clampUnit(
            ScrollMath.tension(
                ScrollMath.scaleDrag(scrollTop, totalDragDistance),
                totalDragDistance,
            ),
        )
        val extraSpace = ScrollMath.extraSpace(totalDragDistance, scrollPercent)
        val absoluteOffset = ScrollMath.offsetFor(initialOffset, totalDragDistance, extraSpace)
        return absoluteOffset - currentOffset
    }

    /**
     * Move the target by the given offset
     *
     * @param offset         distance
     * @param requiresUpdate whether to invalidate afterwards
     */
    private fun offsetTarget(offset: Int, requiresUpdate: Boolean) {
        target!!.offsetTopAndBottom(offset)
        // currentOffset is read back from the view, not summed, so it always matches the target's
        // real top.
        currentOffset = target!!.top
        if (requiresUpdate) {
            invalidate()
        }
    }

    /**
     * Handle secondary pointer
     *
     * @param event
     */
    private fun onSecondaryPointerUp(event: MotionEvent) {
        // Only matters when the lifted pointer is the active one; the next pointer is then taken
        // from index 0 or 1.
        val pointerIndex = MotionEventCompat.getActionIndex(event)
        val pointerId = event.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            // initialMotionY is shifted by the height difference so the drag distance stays the
            // same.
            initialMotionY += event.getY(newPointerIndex) - event.getY(pointerIndex)
            activePointerId = event.getPointerId(newPointerIndex)
        }
    }

    /**
     * When touch released change our current mState
     *
     * @param refreshing
     * @param notify
     */
    private fun setRefreshingState(refreshing: Boolean, notify: Boolean) {
        // A call that repeats the current state does nothing. notifyListener is stored before the
        // animation code reads it, and a child view is required because the animations use
        // target!!.
        if (this.refreshing != refreshing) {
            notifyListener = notify
            ensureTarget()
            this.refreshing = refreshing
            if (this.refreshing) {
                animateToRefreshPosition()
            } else {
                animateToStartPosition()
            }
        }
    }

    /**
     * These overrides forward to nestedScrollingChildHelper, which tracks the nested-scrolling
     * parent above this view.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    /**
     * Returns the axes recorded by onNestedScrollAccepted; they are cleared again in
     * onStopNestedScroll.
     */
    override fun getNestedScrollAxes(): Int {
        return nestedScrollingParentHelper.getNestedScrollAxes()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingChildHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingChildHelper.isNestedScrollingEnabled()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // target!! below needs at least one child.
        ensureTarget()
        val action = ev.actionMasked
        // A new down event clears the flag, so every fresh gesture is evaluated again.
        if (ignoreTouches && action == MotionEvent.ACTION_DOWN) {
            ignoreTouches = false
        }

        // Same gate as onTouchEvent: returning false leaves the gesture to the child.
        if (!isEnabled || ignoreTouches || canChildScrollUp(target!!) || refreshing ||
                appBarState != AppBarState.EXPANDED ||
                listener != null && !listener!!.canRefresh()
        ) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
            MotionEvent.ACTION_DOWN -> {
                // Moves by 0 only to sync currentOffset with the target's top and redraw.
                offsetTarget(0, true)
                activePointerId = ev.getPointerId(0)
                isBeingDragged = false
                val initialDownY = getMotionEventY(ev, activePointerId)
                if (initialDownY == -1f) {
                    return false
                }
                initialMotionY = initialDownY
            }

            MotionEvent.ACTION_MOVE -> {
                if (activePointerId == -1) {
                    return false
                }

                val y = getMotionEventY(ev, activePointerId)
                if (y == -1f) {
                    return false
                }
                val yDiff = y - initialMotionY
                // Only downward movement counts, because yDiff is negative for upward moves.
                if (yDiff > touchSlop && !isBeingDragged) {
                    isBeingDragged = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = -1
            }
        }

        // Once true, later events of this gesture are sent to onTouchEvent instead of the child.
        return isBeingDragged
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ensureTarget()
        if (target == null) return
        // Measured size and padding are refreshed before each placement of the target.
        viewSize = updateViewSize(viewSize)
        layoutTarget(viewSize)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super measures this view itself; the target is then forced to exactly the inner area
        // left after padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        ensureTarget()
        if (target == null) return
        val measuredWidth = measuredWidth - paddingRight - paddingLeft
        val measuredHeight = measuredHeight - paddingTop - paddingBottom
        val width = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        target!!.measure(width, height)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Scroll passed up from a descendant is sent on to this view's own parent unchanged.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes)
        // Only the vertical-axis bit is kept before starting a nested scroll upward.
        startNestedScroll(axes and 2)
        targetCanScrollUp = canChildScrollUp(target)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts only vertical nested scrolls while enabled, not refreshing and not ignoring
        // touches; the app bar state is not checked here.
        return (isEnabled && !ignoreTouches && !refreshing && nestedScrollAxes and 2 != 0)
    }

    override fun onStopNestedScroll(child: View) {
        nestedScrollingParentHelper.onStopNestedScroll(child)
        targetCanScrollUp = false
        stopNestedScroll()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (ignoreTouches && action == MotionEvent.ACTION_DOWN) {
            ignoreTouches = false
        }

        // target!! requires a child. Each event is checked again, so a refresh started mid-gesture
        // stops further handling.
        if (!isEnabled || canChildScrollUp(target!!) || refreshing || ignoreTouches ||
                appBarState != AppBarState.EXPANDED ||
                listener != null && !listener!!.canRefresh()
        ) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex < 0) {
                    return false
                }
                val gDistance = ScrollMath.verticalDelta(ev, pointerIndex, initialMotionY)

                // A negative value means the finger is above its start point, and the event is
                // dropped.
                dragDistance = ScrollMath.dragFraction(gDistance, totalDragDistance)
                if (dragDistance < 0) {
                    return false
                }
                /*
                 * Reaching the total drag distance starts refreshing;
                 * the target is not moved beyond it
                 */
                val t = calculateOffsetToMove(gDistance)
                // Refreshing starts once the resulting top reaches the limit; the target is moved
                // only while it stays below it.
                if (currentOffset + t >= totalDragDistance) {
                    setRefreshingState(true, true /* notify */)
                }
                if (currentOffset + t < totalDragDistance) {
                    // The listener gets the offset from before this move.
                    listener?.onOffsetChanged(currentOffset, refreshing)
                    offsetTarget(t, true)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (activePointerId == -1) {
                    return false
                }
                // Here the outcome depends on the raw finger travel, not on the target's offset.
                val y: Float = ev.getY(ev.findPointerIndex(activePointerId))
                // Half the distance from the down Y to the release Y decides the outcome, e.g.
                // down 100 and up 600 give 250, compared against the drag limit.
                val pointer: Float = (y - initialMotionY) * 0.5f
                isBeingDragged = false
                if (pointer > totalDragDistance) {
                    /**
                     * This allows the refresh view to animate to
                     * ideal position for refreshing
                     */
                    setRefreshingState(true, true /* notify */)
                } else {
                    /**
                     * If the offset is under than the ideal position
                     * cancel the loading event
                     */
                    refreshing = false
                    animateToStartPosition()
                }
                activePointerId = -1
                // The gesture ends here with the pointer cleared; returning false marks the event
                // as not consumed.
                return false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = ev.actionIndex
                // A newly pressed pointer becomes the active one; initialMotionY is shifted by the
                // height difference so the drag distance stays the same.
                val oldIndex = ev.findPointerIndex(activePointerId)
                if (oldIndex >= 0) {
                    initialMotionY += ev.getY(index) - ev.getY(oldIndex)
                }
                activePointerId = ev.getPointerId(index)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
            }
        }

        // Any other action this far through the gate counts as handled.
        return true
    }

    /** Public API  */
    /**
     * Changes the refresh state without the refresh notification;
     * the listener is then told the new refreshing state
     *
     * @param refreshing the state
     */
    fun setRefreshing(refreshing: Boolean) {
        // Nothing happens if the state is unchanged. notify is false, so the listener hears the
        // new state exactly once, from the call below, for both true and false.
        if (this.refreshing != refreshing) {
            setRefreshingState(refreshing, false /* notify */)
            pendingNotify = false
            // The listener is told the new state.
            listener?.onRefreshingChanged(refreshing)
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingChildHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollingChildHelper.stopNestedScroll()
    }

    /**
     * Changes both the threshold and the refresh position; the view is not laid out again here.
     */
    fun setTotalDragDistance(totalDragDistance: Int) {
        this.totalDragDistance = totalDragDistance
    }

    /**
     * Only EXPANDED lets a pull start.
     */
    fun setAppBarState(appBarState: AppBarState?) {
        this.appBarState = appBarState
    }

    /** Listener  */
    interface RefreshListener {
        /**
         * Called with true from a touch-driven refresh, and with either value from setRefreshing.
         */
        fun onRefreshingChanged(isRefreshing: Boolean)
        /**
         * Receives currentOffset before each move step or animation frame.
         */
        fun onOffsetChanged(offset: Int, isRefreshing: Boolean)
        /**
         * Asked on every intercepted and touched event; false blocks the pull.
         */
        fun canRefresh(): Boolean
    }

    /**
     * Set a listener
     *
     * @param listener
     */
    fun setOnRefreshListener(listener: RefreshListener?) {
        // With null, no callbacks are made and the canRefresh check is skipped.
        this.listener = listener
    }
}
