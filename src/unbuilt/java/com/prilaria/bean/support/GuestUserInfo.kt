package com.prilaria.bean.support


import com.google.gson.annotations.SerializedName
import app.graphql.CreateGuestUserMutation

/**
 * Guest session identity, serialized under the same JSON keys as the field names.
 */
data class GuestUserInfo(

    @SerializedName("id")
    val id: String,

    @SerializedName("authToken")
    val authToken: String,

    @SerializedName("intercomIdentityHash")
    val intercomIdentityHash: String
) {

    /**
     * Copies the three fields from the guest-user mutation result so the GraphQL type stays out of
     * stored state.
     */
    constructor(userInfo: CreateGuestUserMutation.GuestUser) : this(
        userInfo.id,
        userInfo.authToken,
        userInfo.intercomIdentityHash
    )
}
