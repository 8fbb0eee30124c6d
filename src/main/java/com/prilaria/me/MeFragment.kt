package com.prilaria.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.common.AppConstants
import app.common.ImageLoader
import app.common.Utils
import app.dialog.DialogUtils
import app.dialog.SwitchReceivingModeHelper
import app.dialog.SwitchUserModeHelper
import app.places.GetCurrentUserUseCase
import app.binding.BtabMeRevisedBinding
import com.prilaria.GetUserDetailsQuery
import com.prilaria.auth.AbsherAccountAuthActivity
import com.prilaria.auth.NafathAccountAuthActivity
import com.prilaria.bean.DefaultBean
import com.prilaria.courier.CourierWalkThroughActivity
import com.prilaria.me.meemcard.MeemCashbackActivity
import com.prilaria.support.SupportActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.UserRepositoryImp
import kotlinx.coroutines.launch
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The profile ("me") tab of the home pager, position 4 in courier mode and 3 otherwise.
 */
class MeFragment : Fragment() {

    private var binding: BtabMeRevisedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BtabMeRevisedBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.basicInformationLayout.setOnClickListener {
            // the picture GetCurrentUserUseCase kept
            startActivity(EditProfileActivity.newIntent(requireContext(), Utils(requireContext()).prefs.getString("user_profile")))
        }
        binding.savedAddressLayout.setOnClickListener { open(SavedAddressesActivity::class.java) }
        binding.assignmentPreLayout.setOnClickListener { open(AssignmentPreferencesActivity::class.java) }
        binding.customerFeedbackLayout.setOnClickListener {
            startActivity(Intent(requireContext(), UserFeedbackActivity::class.java).putExtra("userId", AppPrefs.getUserId()))
        }
        binding.supportBuyerLayout.setOnClickListener { startActivity(SupportActivity.createIntent(requireContext(), 1)) }
        binding.accountAuthLayout.setOnClickListener { startActivity(AbsherAccountAuthActivity.createIntent(requireContext())) }
        binding.nafathAccountAuthLayout.setOnClickListener { startActivity(NafathAccountAuthActivity.createIntent(requireContext())) }
        binding.cashbackCardLayout.setOnClickListener { open(MeemCashbackActivity::class.java) }
        binding.assigningModeLayout.setOnClickListener {
            val utils = Utils(requireContext())
            SwitchReceivingModeHelper(requireContext(), utils, object : SwitchReceivingModeHelper.SwitchListener {
                // the user is fetched again, so the kept profile holds the new mode
                override fun onSwitched() = loadUser()
            }).show(childFragmentManager)
        }
        binding.userModeLayout.setOnClickListener { switchUserMode() }
        binding.logoutLayout.setOnClickListener { logout() }
        showCourierRows(AppConstants.getUserDetail()?.user?.isCourier == true)
        loadUser()
    }

    /** The current user as GetCurrentUserUseCase fetches and keeps it, shown once it answers. */
    private fun loadUser() {
        val useCase = GetCurrentUserUseCase(UserRepositoryImp(), Utils(requireContext()).prefs, PrilariaApp.getInstance().getLocationUpdatesManager())
        viewLifecycleOwner.lifecycleScope.launch {
            useCase().collect { result -> result.value?.me?.let(::showUser) }
        }
    }

    private fun showUser(me: GetUserDetailsQuery.Me) {
        val binding = binding ?: return
        binding.textMeName.text = me.fullName
        me.profilePic?.let { ImageLoader.with(binding.picImage).dataToLoad(it).build().load() }
        binding.textMeOrdersCount.text = me.totalOrdersPlaced.toString()
        binding.myAddressCount.text = me.addressesCount.toString()
        binding.myReviewsCount.text = me.serviceReviewsCount.toString()
        binding.customerFeedbackCount.text = me.feedbacksCount.toString()
        binding.textMeAccountBalance.tvAmount.setAmountAndCurrency(Utils.formatAmount(me.finalAccountBalance), me.currency)
        showCourierRows(me.isCourier)
    }

    /** A courier's own settings: assignment preferences, the order receiving mode and the user mode. */
    private fun showCourierRows(courier: Boolean) {
        binding?.assignmentPreLayout?.isVisible = courier
        binding?.assigningModeLayout?.isVisible = courier
        binding?.userModeLayout?.isVisible = courier
        binding?.userModeLabel?.text = SwitchUserModeHelper(requireContext(), Utils(requireContext())).modeLabel
    }

    /** A buyer who has not seen the courier walkthrough gets it first (Back allowed); otherwise the mode dialog. */
    private fun switchUserMode() {
        val helper = SwitchUserModeHelper(requireActivity(), Utils(requireActivity()))
        if (helper.startScreen == SwitchUserModeHelper.StartScreen.WALK_THROUGH && Utils.isBuyerMode()) {
            startActivity(Intent(requireContext(), CourierWalkThroughActivity::class.java).putExtra("is_back", true))
        } else {
            helper.buildModeDialog()
        }
    }

    /**
     * Tells the server this device signs out (its push token goes with it), then clears the
     * session and opens the login options (AppPrefs.logout). Without an answer the user stays.
     */
    private fun logout() {
        val activity = requireActivity()
        val prefs = Utils(activity).prefs
        val params = hashMapOf(
            "vDeviceToken" to prefs.getString("device_token").orEmpty(),
            "vTokenType" to prefs.getStringOrDefault("device_token_provider", app.push.PushProvider.FIREBASE.value)
        )
        ApiClient.getService().logout(AppPrefs.getUserId(), params).enqueue(object : Callback<DefaultBean> {
            override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
                AppPrefs.logout(activity)
            }

            override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                DialogUtils.showDefaultErrorMessage(activity)
            }
        })
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
