package ui.addon

/**
 * An add-on group where options are taken in quantities whose total lies between minSelections and
 * maxSelections.
 */
data class RepeatedAddOnItemUiModel(
    override val id: String,
    val name: String,
    val addOnOptions: List<AddOnOptionUiModel>,
    val minSelections: Int,
    val maxSelections: Int,
) : AddOnItemUiModel(id, name, addOnOptions, AddOnType.REPEATED_SELECT)
