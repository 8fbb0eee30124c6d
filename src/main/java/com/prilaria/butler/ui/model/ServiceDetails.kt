/*
 * Holds one service identifier, compared by value as a data class.
 */
package com.prilaria.butler.ui.model

data class ServiceDetails(val serviceId: String)
