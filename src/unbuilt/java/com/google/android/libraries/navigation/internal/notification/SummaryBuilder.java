/*
 * Write-only builder for summary fields. Callers set any subset and then call build(). summarize
 * calls build() more than once on the same builder, reading an intermediate summary before setting
 * more fields.
 */
package com.google.android.libraries.navigation.internal.notification;

public abstract class SummaryBuilder {
  public abstract void setAccessibilityText(CharSequence accSummaryText);

  public abstract NavigationSummary build();

  public abstract void setLabel(CharSequence label);

  public abstract void setDetail(CharSequence detailText);

  public abstract void setDistanceText(CharSequence distanceText);

  public abstract void setSecondaryLine(CharSequence lineSecondaryText);

  public abstract void setTertiaryLine(CharSequence lineTertiaryText);

  public abstract void setHeader(CharSequence titleText);

  public abstract void setTimeLine(CharSequence contentText);

  public abstract void setTimeText(CharSequence summaryText);
  
  public abstract void setTitle(CharSequence title);
  
  public abstract void setSubtitle(CharSequence subtitle);
  
}
