package com.google.android.libraries.navigation.internal.prompts;

/** A prompt that exposes its details. */
public interface PromptContext extends com.google.android.libraries.navigation.internal.prompts.PromptModel {
  /** Returns the details of the prompt. */
  com.google.android.libraries.navigation.internal.prompts.PromptDetails getDetails();
}
