package listeners

/**
 * Clicks on the rows of a list (and on the add/remove/open controls of image rows), by position.
 * Every method has an empty default, so a screen overrides only the clicks its list offers.
 */
interface ItemClickListener {
    fun onItemClick(position: Int) {}

    /** Some lists report a row's tap here; by default it goes on to [onItemClick]. */
    fun onItemClicked(position: Int) = onItemClick(position)

    /** Image lists report their add control here; by default it goes on to [onAddImageClick]. */
    fun onAddClick(pos: Int) = onAddImageClick(pos)

    /** Image lists report their remove control here; by default it goes on to [onRemoveImageClick]. */
    fun onRemoveClick(pos: Int) = onRemoveImageClick(pos)

    fun onEditClick(pos: Int) {}

    /** A row's delete (or options) control. */
    fun onDeleteClick(pos: Int) {}

    /** A cart row's quantity controls. */
    fun onIncreaseClick(pos: Int) {}

    fun onDecreaseClick(pos: Int) {}

    fun onImageClick(position: Int) {}

    fun onImageLoaded(position: Int) {}

    fun onPickImage() {}

    fun onAddImageClick(pos: Int) {}

    fun onRemoveImageClick(pos: Int) {}

    fun onViewImageClick(pos: Int) {}
}
