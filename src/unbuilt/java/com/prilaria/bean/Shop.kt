package com.prilaria.bean

import com.prilaria.utils.AppPrefs

/**
 * Resolves the vertical type based on shop information and other parameters
 *
 * @param estimatedVerticalType The estimated vertical type (optional)
 * @param analyticsData Analytics data containing vertical type information (optional)
 * @return Resolved vertical type string, or null if not determined
 */
fun Shop?.resolveVerticalType(
    estimatedVerticalType: String? = null,
    analyticsData: CTAnalyticsData? = null
): String? = estimatedVerticalType ?: when {
    // Order matters: the first matching check wins. A shop with ignoreM4BOrderCreation false
    // resolves to "M4B" even when it is also a butler service. A null shop skips every branch and
    // uses the given analyticsData.
    this?.ignoreM4BOrderCreation == false -> "M4B"
    this?.isButlerService() == true -> "BUTLER"
    this?.isPrilariaDirect() == true -> "PRILARIA_DIRECT"
    // Store type matches case-insensitively, so "laas" also gives "LAAS".
    this?.storeType?.equals("LAAS", true) == true -> "LAAS"
    else -> analyticsData?.serviceName ?: this?.analyticsData?.serviceName
}

/**
 * Determines if advance payment should be checked based on vertical type
 */
fun Shop?.shouldCheckForAdvancePayment(
    estimatedVerticalType: String? = null,
    analyticsData: CTAnalyticsData? = null
): Boolean = resolveVerticalType(estimatedVerticalType, analyticsData)
    .let(AppPrefs::isDirectServiceType)
