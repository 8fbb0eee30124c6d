/*
 * A ViewModel holding a private, initially unset MutableLiveData<Boolean> loading flag.
 */
package subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingViewModel : ViewModel() {
    private val isLoading = MutableLiveData<Boolean>()
}
