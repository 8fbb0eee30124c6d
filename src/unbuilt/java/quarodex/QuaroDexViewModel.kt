package quarodex

import androidx.lifecycle.ViewModel
import app.common.AppConstants
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexItem
import com.prilaria.mrsooldirect.model.PrilariaQuaroDexTarget
import com.prilaria.utils.AppPrefs

class QuaroDexViewModel : ViewModel() {

    fun getDialogItem(target: PrilariaQuaroDexTarget): PrilariaQuaroDexItem? {
        // Returns null until a dialog config is present. The app language chooses the Arabic or
        // English set.
        val config = AppConstants.quaroDexConfig ?: return null
        val dialog = if (AppPrefs.isArabic) config.ar else config.en
        // The when must cover every target value.
        return when (target) {
            PrilariaQuaroDexTarget.HOME_SCREEN -> dialog.homeScreen
            PrilariaQuaroDexTarget.SHOP_DETAIL_SCREEN -> dialog.shopDetailScreen
            PrilariaQuaroDexTarget.CHECKOUT_SCREEN -> dialog.checkoutScreen
        }
    }
}
