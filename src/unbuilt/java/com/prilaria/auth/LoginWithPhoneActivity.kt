package com.prilaria.auth

import android.os.Bundle
import android.widget.TextView
import app.graphql.BaseActivity
import com.prilaria.R

/**
 * Where MainActivity's phone option leads: signing in with a mobile number.
 */
class LoginWithPhoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        findViewById<TextView>(R.id.tvProfileTitle)?.setText(R.string.lbl_login_with_phone)
    }
}
