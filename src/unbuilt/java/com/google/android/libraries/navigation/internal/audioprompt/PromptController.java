package com.google.android.libraries.navigation.internal.audioprompt;

import com.google.android.libraries.navigation.internal.announcement.VoiceInstruction;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** A controller for playing audio prompts. */
public interface PromptController {

  /**
   * Starts playing a prompt.
   *
   * @param audioTag Instruction to play
   * @param options Option for behaviour
   * @param progressListener Progress listener
   */
  bh_2 startPrompt(
      VoiceInstruction audioTag,
      PromptOptions options,
      PlaybackListener progressListener);

  /**
   * Cancels a prompt.
   *
   * @param t a token for the prompt to cancel.
   */
  void cancelPrompt(PromptToken t);

  /** Stops the playing of any prompt. */
  void stop();

  /** Update the prompt parts. */
  void setPrompts(List promptParts);

  /**
   * Sets whether prompts are muted.
   *
   * @param isMuted make the instance muted.
   */
  void setMuted(boolean isMuted);

  /** Timeout in milliseconds (two seconds). */
  int TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(2L);
}
