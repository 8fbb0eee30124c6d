package com.prilaria.auth

import android.os.Bundle
import android.widget.TextView
import app.graphql.BaseActivity
import com.prilaria.R

/**
 * Where a signed-in user whose profile is not complete is sent from the splash.
 */
class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        findViewById<TextView>(R.id.tvProfileTitle)?.setText(R.string.lbl_complete_profile)
    }
}
