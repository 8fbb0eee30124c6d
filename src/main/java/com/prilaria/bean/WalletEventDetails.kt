/*
 * Groups a wallet's status, balance type and amount into one event.
 */
package com.prilaria.bean

data class WalletEventDetails(
  val walletStatus: WalletStatus,
  val walletAmountType: WalletAmountType,
  val walletAmount: Double
)
