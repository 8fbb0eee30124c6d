package com.prilaria.bean

import app.graphql.input.OrderReceivingMode
import app.user.UserMode
import com.prilaria.GetUserDetailsQuery

/**
 * The signed-in user as GetUserDetails returns it, under the profile names the session and
 * UserDetail keep (GetCurrentUserUseCase saves it).
 */
class User(me: GetUserDetailsQuery.Me) {
    val iUserId: String = me.id
    val vFullName: String = me.fullName
    val vEmail: String? = me.email
    val vPhone: String = me.phone
    val vProfilePic: String? = me.profilePic
    val vGender: String? = me.gender?.rawValue
    val vBirthYear: String? = me.birthYear?.toString()
    val countryCode: String? = me.countryCode
    val currency: String = me.currency
    val mode: UserMode = UserMode.values().firstOrNull { it.value == me.mode.rawValue } ?: UserMode.NONE
    val isCourier: Boolean = me.isCourier
    val isFullTimeCourier: Boolean = me.isFullTimeCourier
    val bNotification: Boolean = me.receiveNotifications
    val bAnnouncement: Boolean = me.receiveAnnouncements
    val fAverageRating: Double = me.averageRating
    val showOrderWaitingTab: Boolean = me.showOrderWaitingTab
    val showMyLastOrders: Boolean = me.showMyLastOrders
    val verified: Boolean = me.isVerified
    val activeOrdersCount: Int = me.activeOrdersCount
    val activeDeliveryCount: Int = me.activeDeliveryCount
    val totalOrdersPlaced: Int = me.totalOrdersPlaced
    val totalOrdersDelivered: Int = me.totalOrdersDelivered
    val nationalId: String? = me.nationalId
    val courierStatus: GetUserDetailsQuery.CourierStatus? = me.courierStatus
    val isBlocked: Boolean = me.isBlocked
    val orderReceivingMode: OrderReceivingMode? = me.orderReceivingMode
    // the courier's balance the earnings screen shows
    val finalAccountBalance: Double = me.finalAccountBalance
}
