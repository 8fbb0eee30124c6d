/*
 * Holds the visible text of a link and the URL it opens.
 */
package ru

data class ClickableLink(
    val text: String,
    val url: String
)
