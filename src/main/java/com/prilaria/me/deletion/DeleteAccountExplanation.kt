/*
 * Explains what account deletion means and starts the flow by sending the user to phone login,
 * tagged as the deletion flow. A highlighted, clickable part of the explanation opens profile
 * editing instead, with the user's profile picture value passed along. When login returns
 * RESULT_OK with an "open_tab_at" extra, this screen hands that same result intent back to its
 * caller and closes.
 */
package com.prilaria.me.deletion

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.graphql.BaseBindingActivity
import com.prilaria.R
import com.prilaria.auth.LoginWithPhoneActivity
import com.prilaria.me.EditProfileActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import app.common.AppConstants
import app.binding.ActivityDeleteAccountExplanationBinding

class DeleteAccountExplanation : BaseBindingActivity<ActivityDeleteAccountExplanationBinding>() {

    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: ActivityDeleteAccountExplanationBinding by lazy {
        ActivityDeleteAccountExplanationBinding.inflate(layoutInflater)
    }
    /**
     * Matched against the returning request code in onActivityResult to recognise the login
     * result.
     */
    private val loginRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        setupClickListeners()
        // Mirrors the back icon for the right-to-left Arabic layout.
        if(AppPrefs.isArabic()){
            binding.toolbar.ivBack.scaleX = -1F
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnDeleteAccount.setOnClickListener {
            val intent = Intent(this, LoginWithPhoneActivity::class.java).apply {
                // Tags the login launch with the deletion-flow value under AppConstants.fromKey.
                putExtra(AppConstants.fromKey, "delete_account_flow")
            }
            startActivityForResult(intent, loginRequestCode)
        }
    }


    private fun init() {
        binding.toolbar.txtTitle.text = resources.getText(R.string.title_delete_account)

        val tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        // LinkMovementMethod is what lets the ClickableSpan below receive taps. Without it the
        // highlight would render but not respond.
        binding.tvShouldKnowText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvShouldKnowText.text = objUtils.setStyledSpanText(
            getString(R.string.lbl_delete_change_number),
            R.color.blue_link,
            getString(R.string.lbl_delete_change_number_highlight),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The tap opens the profile editor only when objUtils.isClickAllowed() returns
                    // true.
                    if (objUtils.isClickAllowed()) {
                        openEditProfile()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling, and the underline is then switched
                    // off while the rest is kept.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            tf
        )
    }

    private fun openEditProfile() {
        val intent = Intent(this, EditProfileActivity::class.java)
        intent.putExtra(
            "user_profile",
            FormatUtils.trimString(AppConstants.getUserDetail().user.vProfilePic)
        )
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All four conditions must hold. A cancelled login or a result without "open_tab_at"
        // leaves the user on this explanation screen.
        if (resultCode == RESULT_OK && requestCode == loginRequestCode
            && data != null && data.hasExtra("open_tab_at")
        ) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
