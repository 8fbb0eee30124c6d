/*
 * Holds text labels, two auto-accept bubble label sets, a tooltip and a help flag, filled by Gson
 * from the JSON keys named in each SerializedName annotation. Several keys differ from the
 * property names, so the key strings must follow the server spelling exactly.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferWaitingBean(
    @SerializedName("auto_accept_enabled_bubble") val autoAcceptEnable: AutoAcceptLabels,
    @SerializedName("auto_accept_disabled_bubble") val autoAcceptDisable: AutoAcceptLabels,
    @SerializedName("tooltip") val tooltip: Tooltip,
    @SerializedName("toogle_button_enabled") val toggleButtonEnabled: String?,
    @SerializedName("toogle_button_disabled") val toggleButtonDisable: String?,
    @SerializedName("waiting") val waitingLabel: String?,
    @SerializedName("help_buton_label") val helpButtonLabel: String?,
    @SerializedName("show_need_help") val showNeedHelp: Boolean? = false,
    @SerializedName("auto_accept_hint") val autoAcceptHint: String?
) : Serializable
