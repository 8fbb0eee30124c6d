/*
 * Sealed root type; each subclass passes or overrides its string id.
 */
package com.prilaria.butler.ui.model

sealed class ButlerMessage(open val id: String)
