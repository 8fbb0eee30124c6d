/*
 * Gives the expire wallet icon for EXPIRE balance status, the normal icon for any other.
 */
package app.wallet

import com.prilaria.R
import com.prilaria.bean.WalletBalanceStatus
import com.prilaria.bean.WalletDetails

fun WalletDetails.getWalletIconRes(): Int {
    return when (walletBalanceStatus) {
        WalletBalanceStatus.EXPIRE -> R.drawable.ic_wallet_expire
        else -> R.drawable.ic_wallet_normal
    }
}
