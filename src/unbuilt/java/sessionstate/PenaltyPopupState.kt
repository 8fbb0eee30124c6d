package sessionstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.Event
import app.graphql.input.ShiftStatus
import app.graphql2.ShiftBasicModel

object PenaltyPopupState {
    val isBreakActive get() = _isBreakActive

    private var _isBreakActive = false
    private var _showPenaltyPopup = false
    val isPenaltyShown get() = _showPenaltyPopup
    private var _penaltyMessage: String? = null
    val penaltyMessage: String? get() = _penaltyMessage

    @JvmField
    var penaltyActive = false

    /**
     * Both the popup flag and the message are overwritten on every call, even when model is null.
     */
    fun updatePenaltyState(model: ShiftBasicModel?, showPenaltyPopup: Boolean) {
        _showPenaltyPopup = showPenaltyPopup
        _penaltyMessage = model?.currentInterestShift?.uiMessage
        // Break is active when break budget is left and the active shift has a running session
        _isBreakActive = model?.breakInfo?.courierBreakBudgetSecondsLeft?.compareTo(0) == 1 &&
                model.currentInterestShift?.status == ShiftStatus.ACTIVE &&
                model.currentInterestShift?.currentShiftSession != null
    }

    private val _event = MutableLiveData<Event<Unit>>()
    val eventLiveData: LiveData<Event<Unit>>
        get() = _event

    /**
     * postValue allows calls from any thread; each call wraps Unit in a new Event.
     */
    fun postPenaltyEvent() {
        _event.postValue(Event(Unit))
    }
}
