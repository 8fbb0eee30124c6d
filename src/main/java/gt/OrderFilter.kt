/*
 * Lists the order filter choices with their label strings. Close is a dismiss row rather than a
 * filter.
 */
package gt

import androidx.annotation.StringRes
import com.prilaria.R

enum class OrderFilter(@StringRes val labelRes: Int) {
  AllOrders(R.string.lbl_all_orders),
  DigitalOrders(R.string.lbl_digital_orders),
  NormalOrders(R.string.lbl_normal_orders),
  Close(R.string.lbl_close)
}
