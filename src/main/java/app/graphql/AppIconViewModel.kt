/*
 * Tracks the chosen app icon: changeIcon publishes a new icon name through the observable icon and
 * saves it in private shared preferences, and skips both steps when the name equals the saved one.
 */
package app.graphql

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AppIconViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableIcon = MutableLiveData<String>()
    val icon: LiveData<String> = mutableIcon

    private val pref: SharedPreferences =
        application.getSharedPreferences("prilaria_preferences", Context.MODE_PRIVATE)

    private fun saveIcon(currentIcon: String) {
        with(pref.edit()) {
            putString("currentIcon", currentIcon)
            apply()
        }
    }

    private fun setIcon(newIcon: String) {
        mutableIcon.value = newIcon
    }

    fun changeIcon(newIcon: String) {
        // With nothing saved yet the comparison falls back to "default", so calling
        // changeIcon("default") first does nothing and leaves icon without a value.
        if (newIcon != pref.getString("currentIcon", "default")) {
            setIcon(newIcon)
            saveIcon(newIcon)
        }
    }
}
