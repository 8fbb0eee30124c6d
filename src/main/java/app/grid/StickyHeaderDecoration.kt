/*
 * Draws the current section's header pinned over the top of a RecyclerView and turns taps on parts
 * of it into handler callbacks. Each draw pass maps the top child's adapter position to a header
 * position through the StickyHeaderHandler. It then fetches, or creates and binds, a header view,
 * lays it out at the origin and records the bounds of its clickable views. It draws the header
 * last, shifted up when the next section's header reaches it. A touch listener installed by the
 * draw pass feeds a gesture detector that matches taps against the recorded bounds.
 */
package app.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(private val stickyHeaderInterface: StickyHeaderHandler) :
    RecyclerView.ItemDecoration() {
    private lateinit var gestureDetector: GestureDetector
    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION
    /**
     * Bounds are in each view's parent coordinates. These match the RecyclerView's coordinates
     * only for views placed directly in the header, which is laid out at 0,0.
     */
    private val headerBounds: MutableMap<View, Rect> = mutableMapOf()

    private fun updateHeaderBounds() {
        stickyHeader?.let { header ->
            headerBounds.clear()
            stickyHeaderInterface.getHeaderViews(header).forEach { view ->
                val rect = Rect(view.left, view.top, view.right, view.bottom)
                headerBounds[view] = rect
            }
        }
    }

    private fun initGestureDetector(context: Context) {
        if (!::gestureDetector.isInitialized) {
            gestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // The first recorded rectangle that holds the tap wins, in getHeaderViews
                        // order, since mutableMapOf keeps insertion order. The return inside the
                        // inline forEach leaves onSingleTapUp.
                        headerBounds.forEach { (view, bounds) ->
                            if (bounds.contains(e.x.toInt(), e.y.toInt())) {
                                stickyHeaderInterface.onHeaderClick(view.id, stickyHeaderPosition)
                                return true
                            }
                        }
                        return false
                    }
                })
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // This runs before the touch listener is installed below, so onHeaderTouch never meets an
        // uninitialized detector.
        initGestureDetector(parent.context)

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        val headerPosition = stickyHeaderInterface.getHeaderPositionForItem(topChildPosition)

        // Nothing is drawn when the top child has no adapter position or when the handler returns
        // -1 (RecyclerView.NO_POSITION) for it.
        if (topChildPosition == RecyclerView.NO_POSITION || headerPosition == RecyclerView.NO_POSITION) return

        val header = getHeaderView(headerPosition, parent)
        layoutHeader(parent, header)
        // Taken after layout, so the bounds are those of the header shown now.
        updateHeaderBounds()

        val nextHeader = findPushingHeader(parent, header.bottom)
        if (nextHeader != null && stickyHeaderInterface.isHeaderPosition(
                parent.getChildAdapterPosition(
                    nextHeader
                )
            )
        ) {
            drawPushedHeader(c, header, nextHeader)
        } else {
            drawHeader(c, header)
        }

        // The listener is set again on every draw pass and replaces any other touch listener on
        // the parent.
        parent.setOnTouchListener { view, event -> onHeaderTouch(view, event) }
    }

    private fun drawHeader(canvas: Canvas, header: View) {
        canvas.save()
        canvas.translate(0f, 0f)
        header.draw(canvas)
        canvas.restore()
    }

    private fun layoutHeader(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        header.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                header.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                header.layoutParams.height
            )
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    private fun findPushingHeader(parent: RecyclerView, headerBottom: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // A top in 1..headerBottom means a header item overlaps the drawn copy. A top of 0 is
            // excluded.
            if (stickyHeaderInterface.isHeaderPosition(parent.getChildAdapterPosition(child)) && child.top in 1..headerBottom) {
                return child
            }
        }
        return null
    }

    private fun drawPushedHeader(canvas: Canvas, header: View, nextHeader: View) {
        canvas.save()
        // This makes the copy's bottom meet the next header's top. For example, a 60 px header
        // with the next header at 40 is drawn from -20.
        canvas.translate(0f, (nextHeader.top - header.height).toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun getHeaderView(headerPosition: Int, parent: RecyclerView): View {
        stickyHeaderPosition = headerPosition
        // The cached view is reused only when the parent reports headerPosition for it. Otherwise
        // a new view is created, bound and cached.
        return if (stickyHeader != null && parent.getChildAdapterPosition(stickyHeader!!) == headerPosition) {
            stickyHeader!!
        } else {
            stickyHeaderInterface.createHeaderView(parent).also { header ->
                stickyHeaderInterface.bindHeaderView(header, headerPosition)
                stickyHeader = header
            }
        }
    }

    private fun onHeaderTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
        // handles it.
        return false
    }
}
