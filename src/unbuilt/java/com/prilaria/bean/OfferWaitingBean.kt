package com.prilaria.bean

import json.JsonField
import java.io.Serializable

/**
 * Labels for the offer-waiting screen; the JSON keys keep their server spelling ("toogle",
 * "buton"), so renaming a key breaks parsing. showNeedHelp defaults to false only when the field
 * is absent.
 */
data class OfferWaitingBean(
    @JsonField("auto_accept_enabled_bubble") val autoAcceptEnable: AutoAcceptLabels,
    @JsonField("auto_accept_disabled_bubble") val autoAcceptDisable: AutoAcceptLabels,
    @JsonField("tooltip") val tooltip: Tooltip,
    @JsonField("toogle_button_enabled") val toggleButtonEnabled: String?,
    @JsonField("toogle_button_disabled") val toggleButtonDisable: String?,
    @JsonField("waiting") val waitingLabel: String?,
    @JsonField("help_buton_label") val helpButtonLabel: String?,
    @JsonField("show_need_help") val showNeedHelp: Boolean? = false,
    @JsonField("auto_accept_hint") val autoAcceptHint: String?
) : Serializable
