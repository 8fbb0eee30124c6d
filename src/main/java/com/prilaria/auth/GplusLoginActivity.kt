package com.prilaria.auth

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.prilaria.R
import app.graphql.BaseActivity

/**
 * Stand-in for the Google sign-in screen: Google's sign-in service is not part of this build, so
 * the screen answers at once that no account was chosen (RESULT_CANCELED) and says so; the login screen stays.
 */
class GplusLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        Toast.makeText(applicationContext, R.string.msg_google_sign_in_cancelled, Toast.LENGTH_SHORT).show()
        finish()
    }
}
