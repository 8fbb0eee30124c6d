package com.prilaria.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.places.GetCurrentUserUseCase
import app.common.AppConstants
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.SingInBean
import com.prilaria.bean.VerifyOTP
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.UserRepositoryImp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.CountryCodeHelper

/**
 * Where MainActivity's phone option leads (and the account deletion's sign-in again): the mobile number is sent
 * (MainApi.signIn), then the code the user got (MainApi.verifyCode); a verified user is signed in with the
 * preferences the splash reads and goes on to complete the profile, or home.
 */
class LoginWithPhoneActivity : BaseActivity() {

    private lateinit var phoneNumber: EditText
    private lateinit var verificationCode: EditText
    private lateinit var countryCode: TextView
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_with_phone)
        phoneNumber = findViewById(R.id.etPhoneNumber)!!
        verificationCode = findViewById(R.id.etVerificationCode)!!
        countryCode = findViewById(R.id.tvCountryCode)!!
        countryCode.text = CountryCodeHelper(this).getCurrentCountry(this).url
        findViewById<Button>(R.id.btnSendCode)!!.setOnClickListener { sendNumber() }
        findViewById<Button>(R.id.btnVerifyCode)!!.setOnClickListener { sendCode() }
    }

    private fun sendNumber() {
        val number = phoneNumber.text.toString().trim()
        if (number.isEmpty()) {
            phoneNumber.error = getString(R.string.msg_error_blank_phone)
            return
        }
        val params = hashMapOf("vPhone" to number, AppConstants.COUNTRY_CODE to countryCode.text.toString())
        DialogUtils.showProgressDialog(this)
        ApiClient.getMainApi().signIn(params).enqueue(object : Callback<SingInBean> {
            override fun onResponse(call: Call<SingInBean>, response: Response<SingInBean>) {
                DialogUtils.hideProgressDialog(this@LoginWithPhoneActivity)
                val user = response.body()?.data
                if (response.isSuccessful && user?.iUserId != null) {
                    userId = user.iUserId
                    findViewById<View>(R.id.llPhoneStep)!!.visibility = View.GONE
                    findViewById<View>(R.id.llCodeStep)!!.visibility = View.VISIBLE
                } else {
                    DialogUtils.showErrorToast(this@LoginWithPhoneActivity, response.message())
                }
            }

            override fun onFailure(call: Call<SingInBean>, t: Throwable) {
                DialogUtils.hideProgressDialog(this@LoginWithPhoneActivity)
                DialogUtils.showErrorToast(this@LoginWithPhoneActivity, t.message)
            }
        })
    }

    private fun sendCode() {
        val code = verificationCode.text.toString().trim()
        if (code.isEmpty()) {
            verificationCode.error = getString(R.string.msg_error_blank_otp)
            return
        }
        val id = userId ?: return
        DialogUtils.showProgressDialog(this)
        ApiClient.getMainApi().verifyCode(id, hashMapOf("otp_code" to code)).enqueue(object : Callback<VerifyOTP> {
            override fun onResponse(call: Call<VerifyOTP>, response: Response<VerifyOTP>) {
                DialogUtils.hideProgressDialog(this@LoginWithPhoneActivity)
                val verified = response.body()
                if (response.isSuccessful && verified != null) {
                    signedIn(id, verified)
                } else {
                    DialogUtils.showErrorToast(this@LoginWithPhoneActivity, getString(R.string.msg_error_invalide_OTP))
                }
            }

            override fun onFailure(call: Call<VerifyOTP>, t: Throwable) {
                DialogUtils.hideProgressDialog(this@LoginWithPhoneActivity)
                DialogUtils.showErrorToast(this@LoginWithPhoneActivity, t.message)
            }
        })
    }

    private fun signedIn(id: String, verified: VerifyOTP) {
        objUtils.prefs.saveString("user_id", id)
        objUtils.prefs.saveString("user_auth_token", verified.authToken)
        // Home picks its tabs by the user's role, so the user is held before it opens; a failed load stays on the code step,
        // and only a held user saves what routes the next start to home.
        val loadUser = GetCurrentUserUseCase(UserRepositoryImp(), objUtils.prefs, PrilariaApp.getInstance().getLocationUpdatesManager())
        DialogUtils.showProgressDialog(this)
        lifecycleScope.launch {
            val result = loadUser().first { !it.isProgress }
            DialogUtils.hideProgressDialog(this@LoginWithPhoneActivity)
            if (result.isFailure) {
                DialogUtils.showErrorToast(this@LoginWithPhoneActivity, result.errorMessage)
            } else {
                objUtils.prefs.saveBoolean("is_profile_complete", verified.isProfileComplete)
                AppPrefs.updateLoginType("isLogin")
                openNext(verified)
            }
        }
    }

    private fun openNext(verified: VerifyOTP) {
        when {
            // The account deletion asked the user to sign in again: the answer goes back to it, with the
            // "open_tab_at" DeleteAccountExplanation looks for (the Me tab it was opened from).
            intent.getStringExtra(AppConstants.fromKey) == "delete_account_flow" ->
                setResult(RESULT_OK, Intent().putExtra("open_tab_at", HomeActivity.Tab.PROFILE.name))
            verified.isProfileComplete -> startActivity(
                Intent(this, HomeActivity::class.java)
                    .putExtra(AppConstants.isReloginKey, true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            else -> startActivity(Intent(this, ProfileActivity::class.java))
        }
        finish()
    }
}
