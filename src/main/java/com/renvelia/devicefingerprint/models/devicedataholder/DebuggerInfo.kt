/*
 * Two nullable Boolean flags, so an unset null stays distinct from a false result.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class DebuggerInfo(
	var isDebuggerAttached_: Boolean? = null,
	var isRooted_: Boolean? = null
)
