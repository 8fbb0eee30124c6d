package com.prilaria.bean

import android.os.Parcelable
import ij.c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so fields must stay parcelable; promotions is the only nullable field.
 */
@Parcelize
data class WalletDetails(
    @c_2("wallet_balance")
    val walletBalance: Double,
    @c_2("cash_balance")
    val cashBalance: Double,
    @c_2("discount_type")
    val discountType: Int,
    @c_2("source_id")
    val sourceId: Int,
    @c_2("currency")
    val currency: String,
    @c_2("wallet_balance_type")
    val walletBalanceStatus: WalletBalanceStatus,
    @c_2("labels")
    val labels: Map<String, String>,
    @c_2("promotional_balance")
    val promotions: PromotionBalance?,
) : Parcelable
