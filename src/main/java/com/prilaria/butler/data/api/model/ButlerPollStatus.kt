package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

enum class ButlerPollStatus {
    @JsonField("pending") PENDING,
    @JsonField("failed") FAILED,
    /**
     * The wire value "completed" maps to the constant COMPLETE.
     */
    @JsonField("completed") COMPLETE;
}
