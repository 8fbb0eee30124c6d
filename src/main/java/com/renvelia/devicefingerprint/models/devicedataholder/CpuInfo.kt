/*
 * Mutable holder for an ABI string, a core count and a string-to-string map, all null by default.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import java.util.HashMap

class CpuInfo(
	var abiType_: String? = null,
	var coreCount_: Int? = null,
	var cpuInfo_: HashMap<String, String>? = null
)
