/*
 * Final screen after deletion succeeds. It shows a farewell message and the account creation value
 * taken from the stored user details. It removes every way back: the back icon is hidden and the
 * back press is ignored, so logging out through btnGoToLogin is the only way forward.
 */
package com.prilaria.me.deletion

import android.os.Bundle
import android.view.View
import app.graphql.BaseBindingActivity
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import app.common.AppConstants
import app.binding.DeleteAccountSummaryBinding
import app.extensions.notNull

class DeleteAccountSummaryActivity : BaseBindingActivity<DeleteAccountSummaryBinding>() {

    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: DeleteAccountSummaryBinding by lazy {
        DeleteAccountSummaryBinding.inflate(layoutInflater)
    }

    // Back navigation is blocked on this screen
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        loadUserDetail()
    }

    private fun setupToolbar() {
        // Hidden together with the empty onBackPressed above.
        binding.toolbar.ivBack.visibility = View.GONE
        binding.toolbar.txtTitle.text = getString(R.string.title_delete_account)
    }

    private fun loadUserDetail() {
        // The block takes the stored detail as receiver, which is why user is read without
        // qualification.
        AppConstants.getUserDetail().notNull {
            binding.tvDetail.text = getString(
                R.string.lbl_sorry_to_see_you,
                user.vFullName.replace("\"", " ")
            )
            binding.tvUserName.text = getString(R.string.msg_delete_summary, user.createdAt)
        }
        // This listener is set whether or not user details were found, so logout stays reachable
        // either way.
        binding.btnGoToLogin.setOnClickListener {
            AppPrefs.logout(this)
        }
    }

}
