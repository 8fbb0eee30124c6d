package app.analytics2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CourierBonusBinding
import app.common.Utils
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The courier card's expand and collapse animation (BuyerCourierPanel.expand). */
@RunWith(RobolectricTestRunner::class)
class CourierCardAnimatorTest {

    @Test
    fun startingTheAnimationFreesTheNameFromItsEndConstraint() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)
        val binding = CourierBonusBinding.bind(LayoutInflater.from(context).inflate(R.layout.courier_bonus, FrameLayout(context), false))
        (binding.tvCourierName.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        val origin = ComponentView(0, 0)

        CourierCardAnimator(context, Utils(context), binding)
            .animateCard(true, false, ComponentPoints(origin, origin, origin, origin, origin, origin, 0, 0))

        assertEquals(ConstraintLayout.LayoutParams.UNSET, (binding.tvCourierName.layoutParams as ConstraintLayout.LayoutParams).endToEnd)
    }
}
