/*
 * Re-exports the SDK's string resource IDs as public int constants. Each constant copies the
 * R.string field of the same name, so callers can refer to these names instead of R.string
 * directly.
 */
package com.google.android.libraries.navigation.internal.strings;

import com.google.android.libraries.navigation.R;

/**
 * Holds string resource IDs used by the Nav SDK.
 */
public final class NavSdkStrings {

  /**
   * The legal text resources come in numbered pairs: two subheaders here and two parts below.
   */
  public static final int NAV_SDK_LEGAL_TEXT_SUBHEADER_1 =
      R.string.NAV_SDK_LEGAL_TEXT_SUBHEADER_1;
  public static final int NAV_SDK_LEGAL_TEXT_SUBHEADER_2 =
      R.string.NAV_SDK_LEGAL_TEXT_SUBHEADER_2;

  public static final int NAV_SDK_LEGAL_TEXT_PART_1 =
      R.string.NAV_SDK_LEGAL_TEXT_PART_1;
  public static final int NAV_SDK_LEGAL_TEXT_PART_2 =
      R.string.NAV_SDK_LEGAL_TEXT_PART_2;

  public static final int NAV_SDK_WELCOME_TO_GOOGLE_MAPS_NAVIGATION =
      R.string.NAV_SDK_WELCOME_TO_GOOGLE_MAPS_NAVIGATION;

  public static final int NAV_SDK_DISCLAIMER = R.string.NAV_SDK_DISCLAIMER;

  public static final int NAV_SDK_TERMS_ERROR = R.string.NAV_SDK_TERMS_ERROR;

  public static final int NAV_SDK_DEFAULT_COMPANY_NAME =
      R.string.NAV_SDK_DEFAULT_COMPANY_NAME;

  public static final int NAV_SDK_PRIVACY_POLICY_CAPITALIZED =
      R.string.NAV_SDK_PRIVACY_POLICY_CAPITALIZED;
  public static final int NAV_SDK_TERMS_CLOSE = R.string.NAV_SDK_TERMS_CLOSE;
  
  public static final int NAV_SDK_TERMS_CAPITALIZED = R.string.NAV_SDK_TERMS_CAPITALIZED;

  public static final int NAV_SDK_GOT_IT = R.string.NAV_SDK_GOT_IT;
  /**
   * This is the only constant without the NAV_SDK_ prefix, and it mirrors its resource name
   * exactly.
   */
  public static final int LEARN_MORE_ABOUT_NAVIGATION =
      R.string.LEARN_MORE_ABOUT_NAVIGATION;
}
