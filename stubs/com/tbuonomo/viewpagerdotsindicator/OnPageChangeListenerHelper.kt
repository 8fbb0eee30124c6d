// Stands in for com.tbuonomo:dotsindicator's OnPageChangeListenerHelper (see DotsIndicator.kt for why
// the library cannot be had): turns a pager's scroll callback into the selected and next page and
// the offset between them.
package com.tbuonomo.viewpagerdotsindicator

abstract class OnPageChangeListenerHelper {
    private var lastSelectedPage = 0

    abstract val pageCount: Int

    abstract fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float)

    abstract fun resetPosition(position: Int)

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var offset = position + positionOffset
        val lastPageIndex = (pageCount - 1).toFloat()
        if (offset == lastPageIndex) offset = lastPageIndex - .0001f
        val leftPosition = offset.toInt()
        val rightPosition = leftPosition + 1
        if (rightPosition > lastPageIndex || leftPosition == -1) return
        onPageScrolled(leftPosition, rightPosition, offset % 1)
        if (lastSelectedPage != -1) {
            if (leftPosition > lastSelectedPage) {
                (lastSelectedPage until leftPosition).forEach { resetPosition(it) }
            }
            if (rightPosition < lastSelectedPage) {
                resetPosition(lastSelectedPage)
                ((rightPosition + 1)..lastSelectedPage).forEach { resetPosition(it) }
            }
        }
        lastSelectedPage = leftPosition
    }
}
