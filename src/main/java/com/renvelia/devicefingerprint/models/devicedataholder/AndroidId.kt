/*
 * Holds one mutable nullable string, which stays null until a caller assigns it.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class AndroidId(
	var id_: String? = null
)
