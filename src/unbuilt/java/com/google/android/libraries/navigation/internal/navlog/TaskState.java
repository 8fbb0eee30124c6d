package com.google.android.libraries.navigation.internal.navlog;

import com.google.android.libraries.navigation.internal.messages7.NavigationEventBuilder;
import com.google.android.libraries.navigation.internal.messages7.NavigationEventMessage;

/**
 * State tracking for a single session launch.
 *
 * <p>Access to this state is generally not synchronized, except for the mutable event builder.
 */
 final class TaskState{

  /**
   * No argument is checked for null, and timestamp is boxed, so it may be null.
   */
  public TaskState(int generation,
      NavigationEventBuilder holder,
      String key,
      String token,
      Long timestamp) {
    this.generation = generation;
    this.holder=holder;
    this.key=key;
    this.token=token;
    this.timestamp= timestamp;
  }
  /**
   * The call count of the owner when this task was created.
   */
  final int generation;

  private final NavigationEventBuilder holder;

  final String key;

  final String token;

  final Long timestamp;

  /**
   * All three accessors lock this, so a build and the reads of the builder's instance never
   * interleave.
   */
  synchronized final NavigationEventMessage getResult(){
    return (NavigationEventMessage)holder.build();
  }

  synchronized final boolean isActive(){
    // Reads the builder's current instance directly, so no message is built.
    return((NavigationEventMessage) holder.instance).active;
  }

  synchronized final boolean isPaused(){
    return((NavigationEventMessage) holder.instance).paused;
  }
}
