package com.prilaria.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.Utils
import app.dialog.SwitchReceivingModeHelper
import app.places.GetCurrentUserUseCase
import app.binding.BtabMeRevisedBinding
import com.prilaria.auth.AbsherAccountAuthActivity
import com.prilaria.auth.NafathAccountAuthActivity
import com.prilaria.me.meemcard.MeemCashbackActivity
import com.prilaria.support.SupportActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.UserRepositoryImp
import kotlinx.coroutines.launch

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
        binding.basicInformationLayout.setOnClickListener { startActivity(EditProfileActivity.newIntent(requireContext(), null)) }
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
                override fun onSwitched() {
                    val useCase = GetCurrentUserUseCase(UserRepositoryImp(), utils.prefs, PrilariaApp.getInstance().getLocationUpdatesManager())
                    lifecycleScope.launch { useCase().collect {} }
                }
            }).show(childFragmentManager)
        }
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
