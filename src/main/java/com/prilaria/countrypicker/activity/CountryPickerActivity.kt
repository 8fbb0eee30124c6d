package com.prilaria.countrypicker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.model.ItemInfo
import com.google.i18n.phonenumbers.PhoneNumberUtil
import countries.CountryListAdapter
import listeners.ItemClickListener
import util.CountryCodeHelper
import java.util.Locale

/**
 * The countries by name, the one of the calling code in [AppConstants.COUNTRY_CODE] checked; a
 * chosen country returns its calling code and flag ([AppConstants.COUNTRY_CODE], [AppConstants.COUNTRY_FLAG]).
 */
class CountryPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phoneNumbers = PhoneNumberUtil.getInstance()
        val countries: List<Any> = phoneNumbers.supportedRegions.map { region ->
            ItemInfo().apply {
                label = region
                text = Locale("", region).displayCountry
                url = "+" + phoneNumbers.getCountryCodeForRegion(region)
            }
        }.sortedBy { it.text }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = CountryListAdapter(this, countries, intent.getStringExtra(AppConstants.COUNTRY_CODE).orEmpty(),
            object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    val country = countries[position] as ItemInfo
                    setResult(Activity.RESULT_OK, Intent()
                        .putExtra(AppConstants.COUNTRY_CODE, country.url)
                        .putExtra(AppConstants.COUNTRY_FLAG, CountryCodeHelper.getDrawableId(country.label.lowercase(Locale.ENGLISH), this@CountryPickerActivity)))
                    finish()
                }
            })
        setContentView(list)
    }
}
