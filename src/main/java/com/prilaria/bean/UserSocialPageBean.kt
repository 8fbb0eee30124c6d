/*
 * Holds a user's twitter, facebook and instagram page ids, either mapped by Gson from JSON or
 * copied from a GetUserDetailsQuery.SocialPageIds result.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import com.prilaria.GetUserDetailsQuery

data class UserSocialPageBean(
    @SerializedName("twitter") val twitter: String? = "exampleapp",
    @SerializedName("facebook") val facebook: String? = "exampleapp",
    @SerializedName("instagram") val instagram: String? = "exampleapp",
) {
    /**
     * Passes each query value straight through, so a null id stays null rather than taking the
     * default.
     */
    constructor(socialPageIds: GetUserDetailsQuery.SocialPageIds) : this (
        twitter = socialPageIds.twitter,
        facebook = socialPageIds.facebook,
        instagram = socialPageIds.instagram,
    )
}
