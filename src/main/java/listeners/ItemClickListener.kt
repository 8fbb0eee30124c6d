package listeners

/** Told which row of a list was tapped. */
interface ItemClickListener {
    fun onItemClick(pos: Int)
}
