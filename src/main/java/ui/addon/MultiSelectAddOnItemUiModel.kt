package ui.addon

/**
 * An add-on group where between minSelections and maxSelections options are ticked.
 */
data class MultiSelectAddOnItemUiModel(
    override val id: String,
    val name: String,
    val addOnOptions: List<AddOnOptionUiModel>,
    val minSelections: Int,
    val maxSelections: Int,
) : AddOnItemUiModel(id, name, addOnOptions, AddOnType.MULTI_SELECT)
