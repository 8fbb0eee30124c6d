/*
 * Lifecycle states of a poll, mapped by Gson from lowercase wire strings.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

enum class ButlerPollStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("failed") FAILED,
    /**
     * The wire string is "completed".
     */
    @SerializedName("completed") COMPLETE;
}
