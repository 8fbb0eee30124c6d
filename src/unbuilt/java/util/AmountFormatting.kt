package util

import app.common.Utils

/** The amount as shown next to a currency (up to two decimals, Western digits). */
fun Double.formatAmount(): String = Utils.formatAmount(this)
