/*
 * Gson model that reads the "jwt" field of a response into jwt.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class JWTResponse(@SerializedName("jwt") val jwt: String)
