package app.search

import android.content.Context
import android.content.Intent
import com.prilaria.order.courier.CaltaVanDetailsActivity

/**
 * The when is exhaustive over the sealed type, so a new subtype must add a branch here.
 */
fun LaasType.openOrderDetailsIntent(context: Context, orderId: String): Intent {
    return when (this) {
        LaasType.LaasStacked -> CaltaVanDetailsActivity.newLaasIntent(
            context, orderId
        )

        // The stacked-item case passes true as an extra argument to newLaasIntent.
        LaasType.LaasStackedItem -> CaltaVanDetailsActivity.newLaasIntent(
            context, orderId, true
        )
    }
}
