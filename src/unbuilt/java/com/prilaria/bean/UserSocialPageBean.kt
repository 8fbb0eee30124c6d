package com.prilaria.bean

import com.prilaria.GetUserDetailsQuery
import ij.c_2

data class UserSocialPageBean(
    @c_2("twitter") val twitter: String? = "exampleapp",
    @c_2("facebook") val facebook: String? = "exampleapp",
    @c_2("instagram") val instagram: String? = "exampleapp",
) {
    /**
     * Copies the query's values as they are, so a null id stays null here instead of taking the
     * "exampleapp" default.
     */
    constructor(socialPageIds: GetUserDetailsQuery.SocialPageIds) : this (
        twitter = socialPageIds.twitter,
        facebook = socialPageIds.facebook,
        instagram = socialPageIds.instagram,
    )
}
