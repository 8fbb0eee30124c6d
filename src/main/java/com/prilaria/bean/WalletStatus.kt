/*
 * Wallet on or off state, each constant carrying a lowercase string value.
 */
package com.prilaria.bean

enum class WalletStatus(val value: String) {
    ENABLED("enabled"),
    DISABLED("disabled"),
    NONE("none"),
}
