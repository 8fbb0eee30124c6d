/*
 * Names which wallet balance an amount uses, each with a readable label.
 */
package com.prilaria.bean

enum class WalletAmountType(val value: String) {
    PROMOTIONAL("Promotional balance"),
    CASH("Cash balance"),
    PROMOTIONAL_AND_CASH("Promotional balance & Cash balance"),
    NONE("none"),
}
