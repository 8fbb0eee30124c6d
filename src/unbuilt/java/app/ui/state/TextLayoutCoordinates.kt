package app.ui.state

import h2.v_2
import p2.m0_2
import q1.g_2
import q1.i_2

/**
 * Converts offsets between the decoration box and the inner text field of a text layout.
 */
internal class TextLayoutCoordinates(
    val value: m0_2,
    var innerTextFieldCoordinates: v_2? = null,
    var decorationBoxCoordinates: v_2? = null,
) {
    /**
     * Coerces [position] into the bounds of innerTextFieldCoordinates as seen from
     * decorationBoxCoordinates. Missing or unattached coordinates give empty bounds.
     *
     * @param position the position from the top left of decorationBox
     */
    private fun toClippedOffset(position: Long) = with(innerTextFieldCoordinates) {
        // A null innerTextFieldCoordinates, or a null decorationBoxCoordinates while inner is
        // attached, yields null here and falls back to i_2.e.a() below.
        val visibleBounds = if (this == null) {
            null
        } else if (isAttached) {
            decorationBoxCoordinates?.w0(this)
        } else {
            i_2.e.a()
        }

        EcParameterLookup.coerceIn(
            position,
            visibleBounds ?: i_2.e.a(),
        )
    }

    /**
     * @param position [Offset] relative to decorationBoxCoordinates
     * @param coerceInVisibleBounds if the position is not within the bounds of the coordinators,
     * return an offset that is clipped to the bounds. The default value is true.
     * @return the corresponding offset in the original string
     */
    fun getOffsetForPosition(position: Long, coerceInVisibleBounds: Boolean = true): Int {
        // Clipping runs before the conversion because toClippedOffset works on positions relative
        // to decorationBoxCoordinates.
        val textFieldCoordinatesPosition = toInnerCoordinates(
            if (coerceInVisibleBounds) toClippedOffset(position) else position,
        )
        return value.x(textFieldCoordinatesPosition)
    }

    /**
     * @param offset [Offset] relative to decorationBoxCoordinates
     * @return if the offset is inside a [TextLayoutResult].
     */
    fun isOffsetInText(offset: Long): Boolean {
        val textFieldCoordinatesPosition = toInnerCoordinates(toClippedOffset(offset))
        // Looks up the line from one component, then checks the other against that line's bounds,
        // inclusive at both ends.
        val line = value.r(g_2.n(textFieldCoordinatesPosition))
        return g_2.m(
            textFieldCoordinatesPosition,
        ) >= value.s(line) && g_2.m(
            textFieldCoordinatesPosition,
        ) <= value.t(line)
    }

    /**
     * @param offset [Offset] relative to decorationBoxCoordinates
     * @return relative offset to innerTextFieldCoordinates from given offset relative to
     * decorationBoxCoordinates
     */
    fun toInnerCoordinates(offset: Long): Long =
        if (innerTextFieldCoordinates?.isAttached == true && decorationBoxCoordinates?.isAttached == true) {
            // Reached only when both coordinates are non-null and attached, which the !! rely on.
            innerTextFieldCoordinates!!.S(
                decorationBoxCoordinates!!, offset,
            )
        } else {
            // With either side missing or detached, the offset is returned unchanged and stays
            // relative to decorationBoxCoordinates.
            offset
        }

    /**
     * @param offset [Offset] relative to innerTextFieldCoordinates
     * @return relative offset to decorationBoxCoordinates from given offset relative to
     * innerTextFieldCoordinates
     */
    fun toDecorationCoordinates(offset: Long): Long =
        if (innerTextFieldCoordinates?.isAttached == true && decorationBoxCoordinates?.isAttached == true) {
            // Receiver and argument are swapped from toInnerCoordinates, converting the other way.
            decorationBoxCoordinates!!.S(
                innerTextFieldCoordinates!!, offset,
            )
        } else {
            offset
        }
}
