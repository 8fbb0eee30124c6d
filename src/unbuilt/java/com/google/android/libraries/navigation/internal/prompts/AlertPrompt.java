/*
 * Defines a prompt that is both a PromptDetails and a ModeSource and also exposes its alert as a
 * SlideController.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.slide.ModeSource;
import com.google.android.libraries.navigation.internal.slide.SlideController;

public interface AlertPrompt extends com.google.android.libraries.navigation.internal.prompts.PromptDetails, ModeSource {

  public SlideController getAlert();

}
