/*
 * A callback that reports the adapter position of a clicked row.
 */
package app.payment

interface PositionClickListener {
    fun onItemClick(position: Int)
}
