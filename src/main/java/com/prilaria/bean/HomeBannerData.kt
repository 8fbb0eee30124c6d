/*
 * Maps a GraphQL information section into banner fields on the Default dispatcher.
 */
package com.prilaria.bean

import app.graphql.HomeScreenQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class HomeBannerData(
  val icon: String? = null,
  val text: String? = null,
  val textColor: String? = null,
  val bgColor: String? = null,
  val show: Boolean = false
) {

  /**
   * False for null or empty text even when show is true.
   */
  val shouldShowBanner: Boolean
    get() = !text.isNullOrEmpty() && show

  companion object {

    /**
     * A null section gives all-null fields and show false, so no banner.
     */
    suspend fun fromInformationSection(
      infoSection: HomeScreenQuery.InformationSection?
    ) = withContext(Dispatchers.Default) {
      HomeBannerData(
        infoSection?.icon,
        infoSection?.text,
        infoSection?.textColor,
        infoSection?.bgColor,
        infoSection?.show ?: false
      )
    }

  }

}
