/*
 * Shows a courier onboarding walkthrough whose texts come from a StaticLabelViewModel. The
 * activity observes the model's Resource states: Idle toggles the progress bar, Success fills the
 * welcome and description texts, and Error shows a default error dialog. When Next is pressed, it
 * records a preference flag. It then either closes the screen or hands off to SwitchUserModeHelper
 * with a restart, keeping the Next button locked while that runs.
 */
package com.prilaria.courier

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.availability.StaticLabelViewModel
import app.binding.CourierWalkThroughBinding
import app.common.Utils
import app.dialog.DialogUtils
import app.dialog.SwitchUserModeHelper
import app.graphql.BaseBindingActivity
import app.user.UserMode
import com.prilaria.R
import com.prilaria.bean.StaticLabelBean
import resource.Resource
import app.common.ViewUtils

class CourierWalkThroughActivity : BaseBindingActivity<CourierWalkThroughBinding>() {

    override fun getBinding() = binding

    // the JVM getter of this delegate would clash with BaseBindingActivity.getBinding()
    @get:JvmName("bindingValue")
    private val binding: CourierWalkThroughBinding by lazy {
        CourierWalkThroughBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        // The factory ignores modelClass and always builds a StaticLabelViewModel with objUtils.
        // ViewModelProvider returns the stored instance on later calls for this activity, so the
        // factory only runs when none exists yet.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return StaticLabelViewModel(objUtils) as T
            }
        }).get(StaticLabelViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding.nextButton.setButtonText(resources.getString(R.string.lbl_next))
        // Labels are requested on every init, which includes each recreation of the activity.
        viewModel.loadLabels()
        viewModel.labels.observe(this) { handleState(this,it) }
    }

    // Back navigation is only allowed when the screen was opened with "is_back" set.
    override fun onBackPressed() {
        if (intent.getBooleanExtra("is_back", false)) {
            super.onBackPressed()
        }
    }

    /**
     * Only Idle carries the loading flag, so the progress bar keeps whatever visibility the last
     * Idle gave it when Success or Error arrives.
     */
    private fun handleState(activity: CourierWalkThroughActivity, resources: Resource<*>) {
        when (resources) {
            is Resource.Success<*> -> {
                showLabels(resources.data as StaticLabelBean)
            }
            is Resource.Error -> {
                DialogUtils.showDefaultErrorMessage(activity)
            }
            is Resource.Idle<*> -> {
                ViewUtils.setVisible(binding.progressBar, resources.isLoading)
            }
            else -> Unit
        }
    }

    private fun showLabels(successResponse: StaticLabelBean) {
        Utils.runSafely {
            applyLabels(this, successResponse)
        }
    }

    private fun applyLabels(
        courierWalkThroughActivity: CourierWalkThroughActivity,
        bean: StaticLabelBean
    ) {
        // The highlight colour is passed as text. For example, if getColor returns 0xFF333333,
        // Integer.toHexString gives "ff333333", so "#ff333333" is sent with the alpha digits
        // included.
        courierWalkThroughActivity.binding.welcomeText.text =
            courierWalkThroughActivity.objUtils.highlightWithColor(
                bean.courierOnboardingLabels.title,
                "#" + Integer.toHexString(getColor(R.color.dark_gray_9)),
                bean.courierOnboardingLabels.highlight
            )
        courierWalkThroughActivity.binding.descriptionText.text =
            bean.courierOnboardingLabels.label
    }

    // Marks the walkthrough as shown, then either closes or switches the user to courier mode.
    fun onNextClick(view: View) {
        // The flag is written before the role check, so both the finish path and the switch path
        // mark the walkthrough as shown.
        preferences.putBoolean(
            "courier_mode_walkthrough_shown",
            true
        )
        // A user already in courier mode has nothing to switch, so the screen just closes.
        if (Utils.userRole == UserMode.COURIER) {
            finish()
            return
        }
        val switcher = SwitchUserModeHelper(this, objUtils)
        // Once the switch ends without a restart, Next shows its word and takes a touch again.
        switcher.onLoading = { loading ->
            if (!loading) {
                binding.nextButton.showText()
                binding.nextButton.isEnabled = true
            }
        }
        // The loader is shown and the button disabled before switchMode starts, so repeated taps
        // cannot launch a second switch. Only onLoading(false) undoes this.
        binding.nextButton.showLoader()
        binding.nextButton.isEnabled = false
        switcher.switchMode(
            doRestart = true,
            requiredMode = UserMode.COURIER.value
        )
    }
}
