package com.prilaria.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.common.AppConstants
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.SingInBean
import com.prilaria.utils.AppPrefs
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Where a signed-in user whose profile is not complete is sent (from the splash, and after the phone login): the
 * user's name is saved (MainApi.updateUserWithForm), the profile counts as complete and home opens.
 */
class ProfileActivity : BaseActivity() {

    private lateinit var fullName: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        findViewById<TextView>(R.id.tvProfileTitle)?.setText(R.string.lbl_complete_profile)
        fullName = findViewById(R.id.etFullName)!!
        findViewById<Button>(R.id.btnSaveProfile)!!.setOnClickListener { saveProfile() }
    }

    private fun saveProfile() {
        val name = fullName.text.toString().trim()
        if (name.isEmpty()) {
            fullName.error = getString(R.string.msg_error_blank_name)
            return
        }
        DialogUtils.showProgressDialog(this)
        ApiClient.getMainApi().updateUserWithForm(AppPrefs.getUserId(), hashMapOf("vFullName" to name))
            .enqueue(object : Callback<SingInBean> {
                override fun onResponse(call: Call<SingInBean>, response: Response<SingInBean>) {
                    DialogUtils.hideProgressDialog(this@ProfileActivity)
                    if (response.isSuccessful) {
                        objUtils.prefs.saveBoolean("is_profile_complete", true)
                        startActivity(
                            Intent(this@ProfileActivity, HomeActivity::class.java)
                                .putExtra(AppConstants.isReloginKey, true)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                        finish()
                    } else {
                        DialogUtils.showErrorToast(this@ProfileActivity, response.message())
                    }
                }

                override fun onFailure(call: Call<SingInBean>, t: Throwable) {
                    DialogUtils.hideProgressDialog(this@ProfileActivity)
                    DialogUtils.showErrorToast(this@ProfileActivity, t.message)
                }
            })
    }
}
