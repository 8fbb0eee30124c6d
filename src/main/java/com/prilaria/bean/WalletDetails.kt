/*
 * Wallet balances and display data that Gson reads from snake_case JSON keys, and that can be
 * passed between Android components as a Parcelable. Of its properties, only promotions is
 * declared nullable; walletBalanceStatus is read from the wallet_balance_type key.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin builds the parcel code from the constructor properties, so every property
 * type must itself be parcelable.
 */
@Parcelize
data class WalletDetails(
    @SerializedName("wallet_balance")
    val walletBalance: Double,
    @SerializedName("cash_balance")
    val cashBalance: Double,
    @SerializedName("discount_type")
    val discountType: Int,
    @SerializedName("source_id")
    val sourceId: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("wallet_balance_type")
    val walletBalanceStatus: WalletBalanceStatus,
    @SerializedName("labels")
    val labels: Map<String, String>,
    @SerializedName("promotional_balance")
    val promotions: PromotionBalance?,
) : Parcelable
