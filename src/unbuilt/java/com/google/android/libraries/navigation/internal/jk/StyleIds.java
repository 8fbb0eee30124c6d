/*
 * Constants that alias text appearance style resource IDs from R.style: body and caption styles,
 * italic and medium caption variants, and a headline style for the incident dialog.
 */
package com.google.android.libraries.navigation.internal.jk;

import com.google.android.libraries.navigation.R;

public final class StyleIds {
    public static final int BODY2_TEXT_STYLE = R.style.NavQuSansSerifBody2TextAppearance;
    public static final int CAPTION_TEXT_STYLE = R.style.NavQuSansSerifCaptionTextAppearance;
    public static final int INCIDENT_DIALOG_HEADLINE_STYLE = R.style.NavTrafficIncidentDialogHeadlineTextAppearance;
    public static final int ITALIC_CAPTION_TEXT_STYLE = R.style.NavQuSansSerifItalicCaptionTextAppearance;
    public static final int MEDIUM_CAPTION_TEXT_STYLE = R.style.NavQuSansSerifMediumCaptionTextAppearance;
}
