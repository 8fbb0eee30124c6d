/*
 * Shows the signed-in user's name and profile picture and asks them to confirm deleting the
 * account. Yes opens DeleteAccountReasonFormActivity for a result. When that form returns
 * RESULT_OK, this screen also sets RESULT_OK and finishes, which passes the outcome back to its
 * own caller. No, or the toolbar back arrow, just leaves through onBackPressed. The view binding
 * is created lazily on first access, so the setup calls in onCreate share one inflated layout.
 */
package com.prilaria.me.deletion

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.DeleteAccountConfirmationBinding
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.utils.AppPrefs
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.ViewUtils
import app.common.ViewLayoutWaiter
import app.extensions.notNull
import app.graphql.BaseBindingActivity

class DeleteAccountUserConfirmationActivity : BaseBindingActivity<DeleteAccountConfirmationBinding>(),
    View.OnClickListener {

    /**
     * Returns the lazy delegate, so whichever side asks first inflates the layout, and every later
     * call gets that same instance.
     */
    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: DeleteAccountConfirmationBinding by lazy { createBinding(this) }

    /**
     * Only a result carrying this code and RESULT_OK closes the screen in onActivityResult.
     */
    private val reasonRequestCode = 1

    private fun setupToolbar() {
        // For Arabic the back arrow is mirrored horizontally to suit a right-to-left layout.
        if (AppPrefs.isArabic())
            binding.toolbar.ivBack.scaleX = -1f
        binding.toolbar.ivBack.setOnClickListener { onBackClick(it) }
        binding.toolbar.txtTitle.text = getString(R.string.title_delete_account)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }
    private fun createBinding(activity: Activity): DeleteAccountConfirmationBinding {
        return DeleteAccountConfirmationBinding.inflate(activity.layoutInflater)
    }

    private fun setupClickListeners() {
        binding.btnNo.setOnClickListener(this)
        binding.btnYes.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, for example RESULT_CANCELED when the user backs out of the reason
        // form, leaves this screen open so they can choose again.
        if (requestCode == reasonRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onClick(view: View) {
        // The clicked view is compared with the two buttons by identity; any other view matches no
        // branch and does nothing.
        when (view) {
            binding.btnNo -> onBackPressed()
            binding.btnYes -> startActivityForResult(
                Intent(this, DeleteAccountReasonFormActivity::class.java), reasonRequestCode
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupClickListeners()
        loadUserDetail()
    }

    private fun loadUserDetail() {
        // If there is no stored user detail or user, nothing is bound and the views keep their
        // layout defaults.
        AppConstants.getUserDetail()?.user?.let { user ->
            user.notNull { bindUserName(this) }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun bindUserName(user: UserDetail.User) {
        // Each double quote becomes a space before formatting, so A "B" C is shown as A  B  C in
        // both labels.
        val fullName = user.vFullName.replace("\"", " ")

        binding.tvAccountName.text =
            getString(
                R.string.lbl_is_that_you,
                fullName
            )

        ViewUtils.setTextDirectionByLocale(binding.tvAccountNameDesc)

        binding.tvAccountNameDesc.text =
            getString(
                R.string.lbl_is_that_you_desc,
                fullName
            )

        // The picture is requested only after both name labels have been set.
        Utils.runSafely {
            loadProfilePicture(user)
        }

    }

    private fun loadProfilePicture(user: UserDetail.User) {
        // The image request is deferred until the image view has been laid out.
        ViewLayoutWaiter(binding.ivProfilePic).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                // A null or empty picture value sets the default profile drawable directly; that
                // drawable also serves as the placeholder and the error image for a real load.
                if (!user.vProfilePic.isNullOrEmpty())
                    ImageLoader.with(binding.ivProfilePic)
                        .dataToLoad(user.vProfilePic)
                        .placeholder(R.drawable.user_profile)
                        .error(R.drawable.user_profile)
                        .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                        .build()
                        .load()
                else
                    binding.ivProfilePic.setImageResource(R.drawable.user_profile)
            }
        })
    }
}
