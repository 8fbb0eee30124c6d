/*
 * Gson reads onboarding text: title, label and highlight strings.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
class CourierOnBoardingLabels {

    @SerializedName("highlight")
    var highlight: MutableList<String>? = null
        /**
         * Outside code can read but not reassign these properties; Gson writes the fields
         * directly.
         */
        private set

    @SerializedName("label")
    var label: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set
}
