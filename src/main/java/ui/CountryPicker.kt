package ui

import android.app.Activity
import com.google.i18n.phonenumbers.PhoneNumberUtil
import util.CountryCodeHelper
import java.util.Locale

/** The country of a phone field: [CountryCodeHelper], plus choosing a country by its calling code. */
class CountryPicker(private val activity: Activity) : CountryCodeHelper(activity) {

    private var listener: ((code: String, name: String, dialCode: String, flag: Int) -> Unit)? = null

    fun setOnCountrySelectedListener(listener: (code: String, name: String, dialCode: String, flag: Int) -> Unit) {
        this.listener = listener
    }

    /** The country of calling code [dialCode] ("+966") is chosen: the listener gets its region, name, code and flag. */
    fun selectCountry(dialCode: String) {
        val number = dialCode.removePrefix("+").toIntOrNull() ?: return
        val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(number)
        listener?.invoke(region, Locale("", region).displayCountry, dialCode, getDrawableId(region.lowercase(Locale.ENGLISH), activity))
    }
}
