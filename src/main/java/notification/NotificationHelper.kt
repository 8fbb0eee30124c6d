/*
 * Creates the push notification channel and picks notification sounds. createChannel reuses the
 * stored channel ID, or makes a time-based one and saves it. It then registers a high-importance
 * channel with lights, a red light colour and a sound from selectSound, unless a channel with that
 * ID is already registered.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import java.io.File
import java.util.Date
import java.util.Locale
import com.prilaria.R

object NotificationHelper {

    /**
     * Constructs the notification channel for push notifications, unless it already exists.
     */
    @JvmStatic
    fun createChannel(context: Context) {
        // Notification channels exist only from API 26, so on older versions this returns without
        // doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A null preference is treated like an empty one, so both lead to a new ID.
        var channelId: String = AppPrefs.notificationChannel ?: ""
        // An empty stored ID means no channel ID exists yet. A new one is made from the current
        // time and stored in the universal preferences, where AppPrefs.notificationChannel reads it.
        if (channelId.isEmpty()) {
            // taking current timestamp as ID for notification channel.
            channelId = System.currentTimeMillis().toString()
            // assigning such channel ID
            PrilariaApp.getInstance().sessionManager.saveUniString("notification_channel", channelId)
        }

        val existChannel = notificationManager.getNotificationChannel(channelId)

        if (existChannel != null) {
            return
        }

        val channelName = context.getString(R.string.notification_channel_name)
        val channelDescription = context.getString(R.string.notification_channel_description)

        val notificationChannel: NotificationChannel =
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )

        notificationChannel.description = channelDescription
        notificationChannel.enableLights(true)
        // Null message data skips the courier case, so the channel sound is the stored tone, the
        // system default, or null after a failure.
        notificationChannel.setSound(selectSound(context, null), null)
        notificationChannel.lightColor = Color.RED

        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun createPendingIntent(messageData: Map<String, String>): PendingIntent? {
        return null
    }

    fun uniqueId(): Int {
        return Date().time.toString().run {
            // Keeps the last five digits of the millisecond time: a time ending in 12345 gives
            // 12345 and one ending in 00042 gives 42, so values fall between 0 and 99999 and
            // repeat.
            substring(this.length - 5)
        }.toInt()
    }

    fun selectSound(context: Context, messageData: Map<String, String>?): Uri? {
        var uri: Uri?
        val notificationSoundName = messageData?.get("sound") ?: ""


        // The match is case-insensitive and by substring, so any sound name containing the courier
        // keyword selects the bundled sound.
        if (notificationSoundName.isNotEmpty()
            && notificationSoundName.lowercase(Locale.getDefault()).contains("courier_nearby_to_dropoff")
        ) {
            uri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.courier_wait_and_fetch)
        } else if (PrilariaApp.getInstance().sessionManager.getString("user_notification_tone") == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            try {
                var file: File? = null
                val uriPath = Uri.parse(
                    PrilariaApp.getInstance().sessionManager.getString("user_notification_tone")
                ).path
                if (uriPath != null) {
                    file = File(uriPath)
                }
                // A stored tone that points at an existing file is shared through FileProvider,
                // with the package name plus .provider as authority.
                if (file != null && file.exists()) {
                    uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    )
                } else {
                    // When the path is null or the file is absent, the stored string itself is
                    // parsed as the URI.
                    uri = Uri.parse(
                        PrilariaApp.getInstance().sessionManager.getString("user_notification_tone")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, such as FileProvider rejecting a file outside its configured paths,
                // yields null instead of an exception.
                uri = null
            }
        }
        return uri
    }

    fun channelImportance(): Int {
        // Returns a literal 1 up to API 25 and IMPORTANCE_HIGH from API 26 on.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            1
        } else {
            NotificationManager.IMPORTANCE_HIGH
        }
    }

}
