/*
 * Pairs the per-screen content sets for the en and ar languages.
 */
package com.prilaria.mrsooldirect.model

data class PrilariaQuaroDexConfig(
    val en: PrilariaQuaroDex,
    val ar: PrilariaQuaroDex
)
