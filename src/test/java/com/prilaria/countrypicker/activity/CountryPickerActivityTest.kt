package com.prilaria.countrypicker.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.common.SessionManager
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.zendesk.bean.SupportContext
import com.prilaria.zendesk.complaint.CreateGeneralComplaintActivity
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The country list a guest's inquiry opens from its country code (CountryPickerActivity). */
@RunWith(RobolectricTestRunner::class)
class CountryPickerActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun guest() {
        ScreenKit.forgetLastClick()
        (AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager)
            .saveBoolean("isLogin", false)
        app.getPrefs().saveBoolean("isLogin", false)
    }

    @Test
    fun aChosenCountryGivesTheInquiryItsCode() {
        val inquiry = Robolectric.buildActivity(
            CreateGeneralComplaintActivity::class.java,
            CreateGeneralComplaintActivity.createIntent(app, "", SupportContext.BUYER, null),
        ).setup()
        ScreenKit.tap(inquiry.get().findViewById<View>(R.id.llCountryCode)!!)
        val opened = shadowOf(inquiry.get()).nextStartedActivityForResult
        assertEquals(CountryPickerActivity::class.java.name, opened.intent.component!!.className)
        assertEquals("+966", opened.intent.getStringExtra(AppConstants.COUNTRY_CODE))

        val picker = Robolectric.buildActivity(CountryPickerActivity::class.java, opened.intent).setup()
        val list = (picker.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
        }
        val first = list.getChildAt(0)
        // the first country by name in the app's language (its names follow the locale)
        val name = first.findViewById<TextView>(R.id.row_title)!!.text.toString()
        ScreenKit.tap(first.findViewById<View>(R.id.llMain)!!)
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).resultCode)
        val chosen = shadowOf(picker.get()).resultIntent
        val code = chosen.getStringExtra(AppConstants.COUNTRY_CODE)!!
        val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(code.removePrefix("+").toInt())
        assertEquals(name, Locale("", region).displayCountry)

        shadowOf(inquiry.get()).receiveResult(opened.intent, Activity.RESULT_OK, chosen)
        assertEquals(code, FormatUtils.toWesternDigits(inquiry.get().findViewById<TextView>(R.id.txtCC)!!.text.toString()))
        picker.pause().stop().destroy()
        inquiry.pause().stop().destroy()
    }
}
