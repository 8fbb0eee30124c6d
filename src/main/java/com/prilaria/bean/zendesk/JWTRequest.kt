/*
 * Gson request body that sends a user token under the "user_token" key.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class JWTRequest(@SerializedName("user_token") val userToken: String)
