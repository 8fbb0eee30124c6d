package data.repo

import app.push.PushProvider
import app.search.ModalLabelsException
import app.search.ServiceException
import app.user.UserMode
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The courier's user calls (app resume, skills and settings, online mode, service manual) against a local server. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryImpTest {
    @get:Rule
    val api = ApiServer()
    private val repo = UserRepositoryImp()

    @Test
    fun resumeSendsWhereTheAppIsAndReadsWhatToDo() {
        api.data("""{"updateUserOnResume":{"errors":null,"user":{"appUpdateRequired":true,"trackUser":false}}}""")

        val user = repo.updateCourierLocation(true, LatLng(24.7, 46.6)).last().value!!.user

        assertTrue(user.appUpdateRequired)
        assertTrue(api.sent().contains(""""latitude":24.7"""))
    }

    @Test
    fun stuckOrdersLimitIsRead() {
        api.data("""{"me":{"courierStatus":{"reachedStuckOrdersLimit":true}}}""")

        assertEquals(true, repo.checkPermissionStatus().last().value)
    }

    @Test
    fun skillToggleWithPayloadErrorsFails() {
        api.data("""{"courier":{"toggleSkill":{"errors":[]}}}""")
        api.data("""{"courier":{"toggleSkill":{"errors":[{"message":"not allowed"}]}}}""")

        assertTrue(repo.setSkillActive("s1", true).last().isSuccess)
        assertTrue(repo.setSkillActive("s1", true).last().exception is ServiceException)
    }

    @Test
    fun preferenceUpdateSucceeds() {
        api.data("""{"courier":{"updatePersonalSetting":{"errors":null}}}""")

        assertTrue(repo.updatePreference("set-1", "on").last().isSuccess)
        assertTrue(api.sent().contains("set-1"))
    }

    @Test
    fun settingsAreReadAndGraphQlErrorsBecomeTheMessage() {
        api.data("""{"me":{"courier":{"__typename":"Courier",
            "skills":[{"description":"d","id":"k1","isActive":true,"title":"Bikes"}],
            "settings":{"nodes":[{"id":"n1","identifier":"auto","name":"Auto","description":"d","value":"on"}]}}}}""")
        api.error("Session over")

        val model = repo.fetchUserSettings().last().value!!
        assertEquals("Bikes", model.skills[0].title)
        assertEquals("on", model.settings.nodes!![0]!!.value)
        assertEquals("Session over", repo.fetchUserSettings().last().errorMessage)
    }

    @Test
    fun goingOnlineReadsTheModelOrThePreIssueModal() {
        val model = """"__typename":"UpdateNotificationStatusPayload","errors":null,"message":"m","me":null"""
        api.data("""{"updateNotificationStatus":{$model,"code":200,"showPreIssueOfferModal":false,"modalLabels":null}}""")
        api.data("""{"updateNotificationStatus":{$model,"code":400,"showPreIssueOfferModal":true,
            "modalLabels":["[:title, \"Register\"]","[:cancel_btn, \"Later\"]"]}}""")

        assertEquals(200, repo.changeCourierOnlineOfflineMode("u1", PushProvider.FIREBASE, "tok", true).last().value!!.code)
        val modal = repo.changeCourierOnlineOfflineMode("u1", PushProvider.FIREBASE, "tok", true).last().exception
        assertEquals("Register", (modal as ModalLabelsException).labels.title)
        assertEquals("Later", modal.labels.cancelBtn)
    }

    @Test
    fun modeChangeFailsWithTheBodysMessageAboveCode300() {
        api.rest("""{"code":200,"message":"ok"}""")
        api.rest("""{"code":422,"message":"Finish your shift first"}""")

        assertTrue(repo.changeUserMode(UserMode.values()[0]).take(2).last().isSuccess)
        assertEquals("Finish your shift first", repo.changeUserMode(UserMode.values()[0]).take(2).last().errorMessage)
    }

    @Test
    fun modeChangeEndsWithItsAnswer() {
        api.rest("""{"code":200,"message":"ok"}""")

        // the whole flow is collected: a flow left open after the answer times out and throws
        assertTrue(repo.changeUserMode(UserMode.values()[0]).timeout(10.seconds).last().isSuccess)
    }

    @Test
    fun manualStepsAreReadAndMarkedRead() {
        api.rest("""{"code":200,"data":[{"service_manual_steps":[{"description":"Wear the bag","icon_url":"bag.png"}]}]}""")
        api.rest("""{"code":200}""")

        assertEquals("bag.png", repo.getServiceManualSteps("h1").last().value!![0].iconUrl)
        assertEquals("m7", repo.submitManualAction("h1", "m7").last().value)
        assertTrue(api.server.takeRequest().path!!.startsWith("/api/shops/get_manual?manual_hash=h1"))
    }

    @Test
    fun profileIsRead() {
        val counts = listOf("addressesCount", "totalOrdersDelivered", "totalDelivered", "serviceReviewsCount",
            "totalOrdersPlaced", "feedbacksCount", "activeOrdersCount", "activeDeliveryCount", "couponCount",
            "associatedUsersCount").joinToString(",") { "\"$it\":0" }
        val amounts = listOf("finalAccountBalance", "totalDeliveryRevenue", "totalBillsPaid", "averageRating",
            "averageRatingBuyer", "averageRatingCourier", "totalAmountPaidToPrilaria", "subscriptionTotalSaving")
            .joinToString(",") { "\"$it\":0.0" }
        val flags = listOf("isCourier", "isFullTimeCourier", "canChooseOrderReceivingMode", "receiveNotifications",
            "receiveAnnouncements", "receiveNearbyOrderNotifications", "showOrderWaitingTab", "isVerified",
            "emailVerified", "isBlocked", "showMyLastOrders", "showCourierBadge", "hasSavedCard", "foreignNumber",
            "showDeleteAccount", "showMeemCardsSection", "showApplyForMeemCardButton", "showPaymentMethods",
            "isSubscriber").joinToString(",") { "\"$it\":false" }
        api.data("""{"links":{"meemRegistration":"m"},"dradeLin":null,"me":{"id":"u1","fullName":"Sara Ali",
            "mode":"courier","currency":"SAR","subscriptionStatus":"none","phone":"500000000","createdAt":"2026-01-01",
            "intercomIdentityHash":"h","vatDetails":{"label":"VAT","showVatDetails":false,"vatCertificatePath":""},
            "socialPageIds":{"facebook":"f","twitter":"t","instagram":"i"},$counts,$amounts,$flags}}""")

        assertEquals("Sara Ali", repo.fetchUserProfile().last().value!!.me!!.fullName)
    }
}
