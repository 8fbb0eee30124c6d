package com.prilaria.bean.order

import app.graphql.CaltaVanDetailsQuery
import com.prilaria.bean.Order

class OrderRatingInfo private constructor(
    val orderId: String,
    val buyerId: String,
    val courierId: String,
    val courierPic: String,
    val buyerPic: String,
    val courierRatings: String,
    val shopNameEn: String,
    val shopId: String,
    val serviceId: Int,
    val serviceName: String,
    val mainCategoryId: Int,
    val mainCategoryName: String
) {

    companion object {
        /**
         * Image, rating and shop-name fields fall back to empty text, with the rating defaulting
         * to "0"; ids are passed through unchanged.
         */
        fun getInstance(order: Order): OrderRatingInfo {
            return OrderRatingInfo(
                order.iOrderId,
                order.iBuyerId,
                order.iCourierId,
                order.vCourierPic.orEmpty(),
                order.vBuyerPic.orEmpty(),
                order.fCourierRatings ?: "0",
                order.vEnShopName.orEmpty(),
                order.vShopId,
                order.analyticsData.getServiceId(),
                order.analyticsData.getServiceName(),
                order.analyticsData.getMainCategoryId(),
                order.analyticsData.getMainCategoryName()
            )

        }

        fun getInstance(
            orderId: String?,
            courier: CaltaVanDetailsQuery.Courier?,
            buyer: CaltaVanDetailsQuery.Buyer?,
            shop: CaltaVanDetailsQuery.Shop2?,
            analyticsData: CaltaVanDetailsQuery.AnalyticsData?
        ): OrderRatingInfo {
            // Every null input becomes an empty string or 0, so a rating screen can be built from
            // partial GraphQL data.
            return OrderRatingInfo(
                orderId.orEmpty(),
                buyer?.id.orEmpty(),
                courier?.id.orEmpty(),
                courier?.profilePic.orEmpty(),
                buyer?.profilePic.orEmpty(),
                courier?.averageRating?.toString().orEmpty().ifBlank { "0" },
                shop?.nameEn.orEmpty(),
                shop?.shopId.orEmpty(),
                analyticsData?.serviceType?.serviceId?.toInt() ?: 0,
                analyticsData?.serviceType?.serviceName.orEmpty(),
                analyticsData?.mainCategory?.id?.toInt() ?: 0,
                analyticsData?.mainCategory?.name.orEmpty()
            )
        }
    }
}
