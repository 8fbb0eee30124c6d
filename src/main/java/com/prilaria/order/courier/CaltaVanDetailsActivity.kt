/*
 * Hosts one order's courier details in fragment_container and picks the fragment from the
 * launching intent's extras: CaltaVanDetailsFragment for a plain order, or a LaaS parent or
 * sub-order fragment for a stacked order. The companion builds the intents that carry those
 * extras. Each fragment is tagged with its class's simple name, and refresh finds the parent
 * fragment by that tag. A back press goes first to the shown fragment when it implements
 * BackPressHandler.
 */
package com.prilaria.order.courier

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.WindowCompat
import app.binding.ActivityCaltaVanDetailBinding
import app.common.AppConstants
import app.compose.content.OrderActionListener
import app.graphql.BaseBindingActivity2
import app.order.detail.OrderNavigator
import app.order.detail.Refreshable
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.order.courier.detail.LaaSParentOrderDetailFragment
import com.prilaria.order.courier.detail.LaaSSubOrderDetailFragment
import ui.backpress.BackPressHandler

class CaltaVanDetailsActivity : BaseBindingActivity2<ActivityCaltaVanDetailBinding>(),
    OrderNavigator, Refreshable {

  /**
   * Filled from the "data" extra in onCreate; an absent extra leaves it empty.
   */
  private var orderId: String = ""
  private lateinit var chatAmplitudeData: ChatAmplitudeData
  private val viewBinding by lazy { ActivityCaltaVanDetailBinding.inflate(layoutInflater) }

  /**
   * Null while a LaaS fragment is shown, so onActionReceived then does nothing.
   */
  private val currentOrderDetailsFragment: CaltaVanDetailsFragment?
    get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? CaltaVanDetailsFragment

  override fun getBinding(): ActivityCaltaVanDetailBinding = viewBinding

  private fun currentFragment() = supportFragmentManager.findFragmentById(R.id.fragment_container)

  /**
   * The tag is the fragment's simple class name, which refresh looks up. With addToBackStack, back
   * pops to the previous fragment instead of leaving the activity.
   */
  private fun showFragment(fragment: BaseFragment, addToBackStack: Boolean = false) {
    supportFragmentManager.beginTransaction()
      .replace(R.id.fragment_container, fragment, fragment::class.java.simpleName)
      .let { if (addToBackStack) it.setReorderingAllowed(true).addToBackStack(fragment::class.java.simpleName) else it }
      .commit()
  }

  private fun showOrderFragment(
    isLaasStackedOrder: Boolean, isSubOrder: Boolean
  ) {
    // Worked cases: is_laas_stacked true with is_sub_order false gives the parent fragment, and
    // both true give the sub-order fragment. is_laas_stacked false gives CaltaVanDetailsFragment
    // whatever is_sub_order says.
    val fragment = when {
      !isLaasStackedOrder -> CaltaVanDetailsFragment.newInstance(orderId, chatAmplitudeData)
      isSubOrder -> LaaSSubOrderDetailFragment.newInstance(orderId)
      else -> LaaSParentOrderDetailFragment.newInstance(orderId)
    }
    showFragment(fragment)
  }

  // No base activity has an onActionReceived hook and nothing in the tree calls this yet.
  fun onActionReceived(action: String?) {
    currentOrderDetailsFragment?.onManualRead(action)
  }

  override fun navigateToOrder(orderId: String, addToBackStack: Boolean) {
    // Always opens a sub-order screen. Passing true lets back return to the screen it came from,
    // such as the parent order.
    showFragment(LaaSSubOrderDetailFragment.newInstance(orderId), addToBackStack)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * A fragment that implements BackPressHandler takes the whole back press, and super is not
   * called for it.
   */
  override fun onBackPressed() {
    when (val fragment = currentFragment()) {
      is BackPressHandler -> fragment.onBackPressed()
      else -> super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val isLaasStackedOrder = intent.getBooleanExtra("is_laas_stacked", false)
    val isSubOrder = intent.getBooleanExtra("is_sub_order", false)

    // Only the stacked-order screens are drawn behind the system bars.
    if (isLaasStackedOrder) {
      WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    AppConstants.launchCount++
    setContentView(viewBinding.root)

    orderId = intent.getStringExtra("data") ?: ""
    (intent.getParcelableExtra<Parcelable>("chat_amplitude_data") as? ChatAmplitudeData)?.apply {
      chatAmplitudeData = this
    }

    // After a recreation the FragmentManager restores the shown fragment, so adding one again
    // would replace it.
    if (savedInstanceState == null) {
      showOrderFragment(isLaasStackedOrder, isSubOrder)
    }
  }

  /** Asks the parent LaaS order fragment, if it is shown, to reload its data. */
  override fun refresh() {
    println("refreshParentData.fragment simpleName: ${LaaSParentOrderDetailFragment::class.simpleName}")
    // The tag matches because showFragment tags each fragment with its simple class name. A
    // fragment found here that is not an OrderActionListener is left alone.
    val fragment = supportFragmentManager.findFragmentByTag(LaaSParentOrderDetailFragment::class.simpleName)
    if (fragment != null) {
      (fragment as? OrderActionListener)?.onAction()
    }
  }

  companion object {

    @JvmStatic
    fun newIntent(
      context: Context,
      orderId: String,
      chatAmplitudeData: ChatAmplitudeData
    ): Intent {
      // Leaves is_laas_stacked unset, so onCreate reads false and shows
      // CaltaVanDetailsFragment.
      return Intent(context, CaltaVanDetailsActivity::class.java).apply {
        putExtra("data", orderId)
        putExtra("chat_amplitude_data", chatAmplitudeData)
      }
    }

    /** The stacked (LaaS) order's courier details, as a stacked delivery row opens them. */
    @JvmStatic
    fun createIntent(context: Context, orderId: String): Intent = newLaasIntent(context, orderId)

    @JvmStatic
    fun newLaasIntent(context: Context, orderId: String, isSubOrder: Boolean = false): Intent {
      // Puts no chat_amplitude_data. createIntent always passes isSubOrder false, so it opens the
      // parent order.
      return Intent(context, CaltaVanDetailsActivity::class.java).apply {
        putExtra("data", orderId)
        putExtra("is_laas_stacked", true)
        putExtra("is_sub_order", isSubOrder)
      }
    }
  }
}
