/*
 * Clickable text span that opens its URL string in whatever app handles a view intent, started
 * from the stored activity.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class az_2 extends ClickableSpan {
  final Activity a;
  final String b;

  public az_2(Activity activity, String url) {
    this.a = activity;
    this.b = url;
  }

  @Override
  public final void onClick(View view) {
    // The string is parsed as-is by Uri.parse, so any scheme it names decides which app handles
    // the intent.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.b));
    this.a.startActivity(intent);
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    super.updateDrawState(textPaint);
    // Drawing starts from the default link style, then drops its underline and replaces its color
    // with one read from the activity's resources.
    textPaint.setUnderlineText(false);
    Resources resources = this.a.getResources();
    int colorRes = com.google.android.libraries.navigation.internal.f.b_2.g;
    int color = resources.getColor(colorRes);
    textPaint.setColor(color);
  }
}
