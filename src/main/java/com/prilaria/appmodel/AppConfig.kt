package com.prilaria.appmodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so field names survive shrinking; the three renamed fields take their keys from the SerializedName
 * annotation.
 */
@Keep
data class AppConfig(
    val app_metadata: AppMetadata,
    val search_data: SearchData,
    val gold_bar: GoldBar?,
    val true_menu_price: TrueMenuPrice?,
    @field:SerializedName("auto_select_bookmark_location_radius")
    val autoSelectBookmarkLocationRadius: Int?,
    @field:SerializedName("amplitude_session_replay_sample_rate")
    val amplitudeNorlaVoSampleRate: Float?,
    @field:SerializedName("enable_amplitude_session_replay")
    val isAmplitudeNorlaVoEnabled: Boolean?,
    /** The web page that tells couriers how to pay their dues (the courier home's how-to-pay link). */
    @field:SerializedName("how_to_pay_url")
    val howToPayUrl: String? = null,
)
