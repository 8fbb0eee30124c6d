package com.prilaria.bean

import json.JsonField

/**
 * Setters are private, so values come only from JSON parsing and stay read-only elsewhere.
 */
class CourierOnBoardingLabels {

    @JsonField("highlight")
    var highlight: MutableList<String>? = null
        private set

    @JsonField("label")
    var label: String? = null
        private set

    @JsonField("title")
    var title: String? = null
        private set
}
