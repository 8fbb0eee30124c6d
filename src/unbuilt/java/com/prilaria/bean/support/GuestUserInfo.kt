package com.prilaria.bean.support

import app.graphql.CreateGuestUserMutation
import json.JsonField

/**
 * Guest session identity, serialized under the same JSON keys as the field names.
 */
data class GuestUserInfo(

    @JsonField("id")
    val id: String,

    @JsonField("authToken")
    val authToken: String,

    @JsonField("intercomIdentityHash")
    val intercomIdentityHash: String
) {

    /**
     * Copies the three fields from the guest-user mutation result so the GraphQL type stays out of
     * stored state.
     */
    constructor(userInfo: CreateGuestUserMutation.UserInfo) : this(
        userInfo.id(),
        userInfo.authToken(),
        userInfo.intercomIdentityHash()
    )
}
