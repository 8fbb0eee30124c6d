/*
 * Keeps a sub-order screen's state and callbacks so the pull-to-refresh body can be rendered
 * inside a BoxScope. With a status it renders the full sub-order layout and connects step display,
 * the mixed-cart delivery choice and marker storage to the MutableStates it holds. Without a
 * status it shows only the message text. Both branches fill the parent box and scroll vertically.
 */
package app.order.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.order.ui.SubOrderUiStatus
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.location.LatLng
import n30.b_2
import q1.g_2

class PullToRefreshContentLambda(private val status: SubOrderUiStatus?,
    private val isRefreshing: Boolean,
    private val isLoading: Boolean,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onCancel: () -> Unit,
    private val onPhotoChange: (ImagePath) -> Unit,
    private val onOption: (Boolean) -> Unit,
    private val onSelect: (String) -> Unit,
    private val message: String?,
    private val dialogFlag: MutableState<Boolean>,
    private val refreshFlag: MutableState<Boolean>,
    private val locations: MutableState<b_2<Pair<LatLng,
            g_2>>>) {
    @Composable
    public fun renderPullToRefresh(scope: BoxScope) {
        // The onOption lambda below captures this non-null local, so it can pass a non-null status
        // on.
        val uiStatus: SubOrderUiStatus? = status
        if (uiStatus != null) {
            // onShowStep sets dialogFlag to true. onOption hands off to
            // resolveMixedCartDeliveryDialog with refreshFlag as the dialog state, so a delivery
            // next action sets refreshFlag and any other action reports false. mark replaces the
            // marker list held in locations.
            renderSubOrderLayout(status = uiStatus,
                isRefreshing = isRefreshing,
                isLoading = isLoading,
                onRetry = onRetry,
                onRefresh = onRefresh,
                onCancel = onCancel,
                onPhotoChange = onPhotoChange,
                onShowStep = { ->
                    setRefreshingTrue(flag = dialogFlag)
                },
                onOption = { ->
                    resolveMixedCartDeliveryDialog(status = uiStatus, onOption = onOption,
                        dialogFlag = refreshFlag)
                },
                onSelect = onSelect,
                mark = { list ->
                    storeLocations(locations = locations, list = list)
                },
                modifier = with(scope) { Modifier.matchParentSize() }
                    .verticalScroll(state = rememberScrollState())
            )
        } else {
            // With no status the message takes the layout's place, and a null message falls back
            // to an empty text.
            InfoText(text = message ?: "",
                modifier = with(scope) { Modifier.matchParentSize() }
                    .verticalScroll(state = rememberScrollState()))
        }
    }

    /**
     * Sets the given flag to true through setStepVisible; the only caller passes dialogFlag.
     */
    private fun setRefreshingTrue(flag: MutableState<Boolean>) {
        setStepVisible(
            flag = flag,
            aValue = true
        )
    }

    // Opens the dialog when the next action is a delivery, otherwise reports the option directly.
    private fun resolveMixedCartDeliveryDialog(status: SubOrderUiStatus,
        onOption: (Boolean) -> Unit,
        dialogFlag: MutableState<Boolean>) {
        val action =
            status.nextAction

        // A null nextAction takes the else branch, just like a non-delivery action, so onOption
        // gets false and the flag is left unchanged.
        if (action != null && action.isDeliver) {
            updateDialogFlag(
                flag = dialogFlag,
                aValue = true
            )
        } else {
            onOption.invoke(false)
        }
    }

    /**
     * The list type matches the locations state, so a new list replaces the stored one with no
     * conversion.
     */
    private fun storeLocations(locations: MutableState<b_2<Pair<LatLng,
        g_2>>>,
        list: b_2<Pair<LatLng,
            g_2>>) {
        // Passes the locations state to setMarkerList as its target.
        setMarkerList(flag = locations, list = list)
    }
}
