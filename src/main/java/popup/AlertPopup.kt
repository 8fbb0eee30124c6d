package popup

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.prilaria.R
import com.prilaria.bean.alerts.Alert

/** Shows an alert the server sent (its title and body); closing it runs [onCancelClick]. */
fun Activity.showAlertPopup(alert: Alert, onCancelClick: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(alert.title?.text)
        .setMessage(alert.body?.text)
        .setNegativeButton(R.string.lbl_ok) { _, _ -> onCancelClick() }
        .setOnCancelListener { onCancelClick() }
        .show()
}
