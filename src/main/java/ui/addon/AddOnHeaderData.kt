/*
 * Pairs a header's text description with its HeaderState.
 */
package ui.addon

data class AddOnHeaderData(
    val description: HeaderDescription,
    val state: HeaderState,
)
