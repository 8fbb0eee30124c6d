/*
 * Mutable holder for an optional ID string and an optional integer scope, both null by default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class AppSetId(
	var appSetId: String? = null,
	var appSetScope: Int? = null
)
