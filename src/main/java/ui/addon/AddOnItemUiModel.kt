/*
 * Base for add-on item models; only id can be read from outside.
 */
package ui.addon

sealed class AddOnItemUiModel(
    open val id: String,
    private val name: String,
    private val addOnOptions: List<AddOnOptionUiModel>,
    private val type: AddOnType,
)
