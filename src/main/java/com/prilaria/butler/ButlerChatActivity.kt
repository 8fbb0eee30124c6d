package com.prilaria.butler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.butler.BookmarkSheetViewModel
import app.butler.ButlerChatViewModel
import app.butler.ui.BookmarkSheet
import app.butler.ui.ButlerChatScreen
import app.common.AppConstants
import app.dialog.DialogUtils
import app.di2.DependencyProvider
import app.location5.DeliveryType
import com.prilaria.R
import com.prilaria.butler.ui.model.BookmarkSheetSource
import com.prilaria.butler.ui.model.MenuActionType
import com.prilaria.butler.ui.screens.ButlerOnboardingBottomSheet
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.launch

/**
 * The Butler AI chat screen: hosts ButlerChatViewModel, started with the prompt the user picked
 * (RNNavigationBridge). Shows the loading animation while the session loads, then the welcome (no prompt) or the chat
 * above its input bar; a failed start shows the error with its try-again.
 */
class ButlerChatActivity : AppCompatActivity() {

    private lateinit var viewModel: ButlerChatViewModel

    // the map picker a place card asks for; the picked place goes to the card that asked
    private val locationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) viewModel.onLocationResult(LocationResultData.fromIntent(result.data))
    }

    // the saved places sheet's, built when the sheet first shows
    private val bookmarkViewModel by lazy {
        ViewModelProvider(this, DependencyProvider.createLocationFactory())[BookmarkSheetViewModel::class.java]
    }

    // a new place asked from the saved places sheet joins its list
    private val newPlacePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) bookmarkViewModel.onLocationResult(LocationResultData.fromIntent(result.data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getSerializableExtra(EXTRA_NAVIGATION_SOURCE) as? Analytics.NavigationSource
        viewModel = ViewModelProvider(
            this,
            DependencyProvider.createButlerChatFactory(navigationSource = source)
        )[ButlerChatViewModel::class.java]
        // The view model outlives a rotation; the prompt is sent once.
        if (savedInstanceState == null) {
            viewModel.init(intent.getStringExtra(EXTRA_PROMPT), intent.getIntExtra(EXTRA_POSITION, 0))
        }
        // the onboarding sheet the welcome asks for (until it was once shown); a recreated screen keeps its sheet
        (supportFragmentManager.findFragmentByTag("ButlerOnboarding") as? ButlerOnboardingBottomSheet)
            ?.setDismissListener { viewModel.markOnboardingAsShown() }
        lifecycleScope.launch {
            viewModel.showTermsSheet.collect {
                // the request is replayed to a recreated screen: its sheet is already restored, or was closed and marked shown
                if (supportFragmentManager.findFragmentByTag("ButlerOnboarding") != null ||
                    PrilariaApp.getInstance().getPrefs().getBoolean("butler_onboarding_sheet_shown")) return@collect
                ButlerOnboardingBottomSheet.create().apply { setDismissListener { viewModel.markOnboardingAsShown() } }
                    .show(supportFragmentManager, "ButlerOnboarding")
            }
        }
        lifecycleScope.launch {
            viewModel.locationPickEvent.collect { location ->
                locationPicker.launch(SelectLocationActivity.newIntent(this@ButlerChatActivity, LocationRequestData.Builder()
                    .setDefaultLat(location?.lat?.toString()).setDefaultLng(location?.lng?.toString()).build()))
            }
        }
        lifecycleScope.launch {
            // a butler service's order is checked out on its service's screen (CreateOrderViewModel's checkout of butler services)
            viewModel.checkoutEvent.collect { summary ->
                startActivity(Intent(this@ButlerChatActivity, ServiceDetailActivity::class.java)
                    .putExtra(AppConstants.shopIdKey, summary.serviceDetails.serviceId)
                    .apply { if (source != null) putExtra("extras_navigation_source", source) })
            }
        }
        lifecycleScope.launch {
            // the butler's chat session ran out (its answer 440): a new chat starts once the user confirms
            viewModel.sessionExpired.collect { expired ->
                if (expired) DialogUtils.showDialogWithPositiveText(this@ButlerChatActivity, getString(R.string.msg_session_expired),
                    null, false, { viewModel.confirmRestartChat() }, getString(R.string.start_a_new_chat))
            }
        }
        lifecycleScope.launch {
            // the user is no longer signed in (401): signed out and back to the start's sign-in, as the app's other screens answer it
            viewModel.userUnauthenticated.collect { AppPrefs.handleSessionExpired(this@ButlerChatActivity) }
        }
        lifecycleScope.launch {
            // the microphone tapped while its permission is refused: the app's audio permission notice, whose button opens
            // the app's settings (as ChatHelper.showAudioPermissionDialog)
            viewModel.micStatusFlow.collect {
                DialogUtils.showConfigurableDialog(this@ButlerChatActivity, getString(R.string.lbl_audio_record_permission_dialog),
                    getString(R.string.app_name), true, {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    }, getString(R.string.lbl_settings), Int.MAX_VALUE, null)
            }
        }
        setContentView(ComposeView(this).apply {
            setContent {
                ButlerChatScreen(viewModel,
                    onCloseClick = { finish() },
                    onLocationClick = { viewModel.showBookmarkSheet(BookmarkSheetSource.MainLocationComponent) },
                    onMenuItemClick = { if (it == MenuActionType.START_NEW_CHAT) viewModel.restartChat() else finish() },
                    // leave for the app's own ordering
                    onSwitchToManualOrderClick = { finish() })
                // the saved places sheet the header's place (or an order's own place) asks for
                val bookmarkSheet by viewModel.bookmarkSheetVisible
                if (bookmarkSheet.show) {
                    LaunchedEffect(Unit) {
                        bookmarkViewModel.pickRequestFlow.collect {
                            val mode = if (bookmarkSheet.isPickup) DeliveryType.PICKUP else DeliveryType.DROPOFF
                            newPlacePicker.launch(SelectLocationActivity.newIntent(this@ButlerChatActivity,
                                LocationRequestData.Builder().setLocationMode(mode).build()))
                        }
                    }
                    BookmarkSheet(bookmarkSheet, viewModel.locationState.value, bookmarkViewModel,
                        onDismiss = { viewModel.resetBookmarkSheet() },
                        onLocationSelected = { viewModel.onBookmarkLocationSelected(it) },
                        onAddNewClick = { bookmarkViewModel.requestPickLocation() })
                }
            }
        })
    }

    companion object {
        private const val EXTRA_NAVIGATION_SOURCE = "navigation_source"
        private const val EXTRA_PROMPT = "prompt"
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        fun createIntent(context: Context, source: Analytics.NavigationSource?, prompt: String?, position: Int): Intent =
            Intent(context, ButlerChatActivity::class.java)
                .putExtra(EXTRA_NAVIGATION_SOURCE, source)
                .putExtra(EXTRA_PROMPT, prompt)
                .putExtra(EXTRA_POSITION, position)
    }
}
