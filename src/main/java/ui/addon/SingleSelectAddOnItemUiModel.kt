package ui.addon

/**
 * An add-on group where exactly one option is picked; defaultSelectedId is picked until the user
 * chooses.
 */
data class SingleSelectAddOnItemUiModel(
    override val id: String,
    val name: String,
    val addOnOptions: List<AddOnOptionUiModel>,
    val defaultSelectedId: String = "",
) : AddOnItemUiModel(id, name, addOnOptions, AddOnType.SINGLE_SELECT)
