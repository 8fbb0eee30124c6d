package com.google.android.libraries.navigation.internal.audioprompt;

/** A token for a prompt request. */
public interface PromptToken {}
