package com.prilaria.shopmenu

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.AppConstants.MenuData
import app.discount.DiscountCallback
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.utils.AppPrefs
import retrofit2.Response

/**
 * The checkout of a menu cart: the grocery cart passed in (ShopMenuActivity reads it into
 * cartMap) or the items picked in the shop menu, each as "quantity x name", and the total; below
 * them the payment options the discount check answers (CheckoutPaymentView).
 */
class M4bCheckoutActivity : ShopMenuActivity() {

    lateinit var choosePaymentTypeItem: CheckoutPaymentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m4b_checkout)
        val language = if (AppPrefs.isArabic()) "ar" else "en"
        val lines = ArrayList<String>()
        var total = 0.0
        var currency = ""
        if (isFromGrocery) {
            for (item in cartMap.values) {
                lines.add("${item.itemQuantity} x ${item.getName(language).orEmpty()}")
                total += item.itemQuantity * (item.getEffectivePrice().toDoubleOrNull() ?: 0.0)
                currency = item.currency
            }
        } else {
            calculateItemTotals()
            for (category in MenuData.menuCategories) {
                for (menuItem in category.arrayListUsersMenuItems) {
                    if (menuItem.itemQuantity > 0) {
                        lines.add("${menuItem.itemQuantity} x ${menuItem.name.orEmpty()}")
                        total += menuItem.itemQuantity * menuItem.itemTotalPrice
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tvCartItems)!!.text = lines.joinToString("\n")
        findViewById<TextView>(R.id.tvCartTotal)!!.text = "${app.common.Utils.formatAmount(total)} $currency".trim()
        choosePaymentTypeItem = CheckoutPaymentView(objUtils, findViewById<View>(R.id.llPaymentViewRoot)!!, objPrilariaApp.shopDetails, null)
        apiCallBack = object : DiscountCallback {
            override fun onCodeSubmitted(position: Int?, code: String?) {}
            override fun onDiscountChecked(discount: Response<CheckDiscountBean>) {
                choosePaymentTypeItem.updateFromDiscount(discount.body())
            }
            override fun onDiscountCheckedAt(discount: Response<CheckDiscountBean>, position: Int) {}
            override fun onDiscountFailed(discount: Response<CheckDiscountBean>) {}
        }
        checkDiscount(true, true, false, 0, false, total.toString())
    }
}
