/*
 * Keeps the Android notification channel for an Entry in step with it: the Entry's name is the
 * channel id, its priority resource the display name and its optional icon resource the
 * description. ensureChannel updates an existing channel only when its text changed, and otherwise
 * creates one, migrating from the legacy channel named by the Entry's title when one exists. Every
 * channel is built by buildChannel, which turns badges off.
 */
package com.google.android.libraries.navigation.internal.notificationchannels;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.prompt.Entry;

import channelcompat.NotificationChannelFactory;

/** Creates, updates or migrates the notification channel described by an {@link Entry}. */
@TargetApi(Build.VERSION_CODES.O)
public final class ImageSetEntryBuilder {
  /**
   * Sound used only for sticky entries; other entries get a null sound, so their channels play
   * none.
   */
  static final Uri DEFAULT_SOUND = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
  static final AudioAttributes DEFAULT_AUDIO_ATTRIBUTES =
      new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_NOTIFICATION)
          .build();

  public static void ensureChannel(Application app, Entry channel, NotificationManager notificationManager) {
    NotificationChannel existingChannelReference =
        notificationManager.getNotificationChannel(channel.getName());
    String channelName = app.getString(channel.getPriority());
    String channelDescription = channel.getIcon().isPresent() ? app.getString(channel.getIcon().get()) : null;
    // Recreating under the existing id updates that channel and keeps its importance, sound and
    // vibration; when name and description match, nothing is sent.
    if (existingChannelReference != null) {
      if (!Strings.equal(existingChannelReference.getName(), channelName)
          || !Strings.equal(existingChannelReference.getDescription(), channelDescription)) {
        notificationManager.createNotificationChannel(
            copyChannel(
                /* id= */ existingChannelReference.getId(),
                channelName,
                channelDescription,
                existingChannelReference));
      }
      return;
    }
    // Without a title there is no legacy channel to migrate from.
    if (!channel.getTitle().isPresent()) {
      notificationManager.createNotificationChannel(fromEntry(channelName, channelDescription, channel));
      return;
    }

    NotificationChannel legacyChannel =
        notificationManager.getNotificationChannel(channel.getTitle().get().code);
    if (legacyChannel == null) {
      notificationManager.createNotificationChannel(fromEntry(channelName, channelDescription, channel));
      return;
    }

    // The title's text is compared with the legacy channel's importance; for example, a legacy
    // importance of 3 against a text of 4 copies the legacy channel's settings.
    int importance = channel.getTitle().get().text;

    // Carry over the legacy channel's settings when its importance was changed.
    NotificationChannel migratedChannel =
        legacyChannel.getImportance() != importance
            ? copyChannel(channel.getName(), channelName, channelDescription, legacyChannel)
            : fromEntry(channelName, channelDescription, channel);

    // The two ids differ, since a channel already stored under the Entry's name would have
    // returned earlier, so deleting the legacy one leaves the new one intact.
    notificationManager.deleteNotificationChannel(legacyChannel.getId());
    notificationManager.createNotificationChannel(migratedChannel);
  }

  /**
   * Callers pass the old channel's importance or the Entry's type as visibility; a null
   * description leaves the channel's default description.
   */
  private static NotificationChannel buildChannel(
      String id,
      String name,
      String description,
      int visibility,
      Uri soundPath,
      AudioAttributes audioAttributes,
      boolean allowVibrations) {
    NotificationChannel channel = NotificationChannelFactory.create(id, name, visibility);
    if (description != null) {
      channel.setDescription(description);
    }
    channel.setSound(soundPath, audioAttributes);
    channel.setShowBadge(false);
    channel.enableVibration(allowVibrations);
    return channel;
  }

  private static NotificationChannel copyChannel(
      String id, String name, String description, NotificationChannel oldChannelEntry) {
    return buildChannel(
        id,
        name,
        description,
        oldChannelEntry.getImportance(),
        oldChannelEntry.getSound(),
        oldChannelEntry.getAudioAttributes(),
        oldChannelEntry.shouldVibrate());
  }

  /**
   * New channel from Entry data: sticky entries get the default notification sound, and
   * dismissible ones vibrate.
   */
  private static NotificationChannel fromEntry(
      String name, String description, Entry entry) {
    return buildChannel(
        entry.getName(),
        name,
        description,
        entry.getType(),
        entry.isSticky() ? DEFAULT_SOUND : null,
        entry.isSticky() ? DEFAULT_AUDIO_ATTRIBUTES : null,
        entry.isDismissible());
  }
}
