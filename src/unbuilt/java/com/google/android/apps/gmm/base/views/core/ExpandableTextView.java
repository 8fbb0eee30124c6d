/*
 * TextView limited to collapsedMaxLines lines until expanded, when the limit becomes
 * Integer.MAX_VALUE. A click toggles the state through ExpandClickListener, and expansionLocked
 * freezes it.
 */
package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.libraries.navigation.internal.f.j_2;

public final class ExpandableTextView extends AppCompatTextView {
  public int collapsedMaxLines;

  public boolean expanded;

  public boolean expansionLocked;

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, j_2.f);
    // Falls back to 0 when the attribute is absent.
    collapsedMaxLines = attrsArray.getInt(j_2.g, 0);
    attrsArray.recycle();
    setOnClickListener(new ExpandClickListener(this));
  }

  @Override // android.widget.TextView
  public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Reapplied after every text change so new text follows the current state.
    setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
  }

  public final void setExpanded$ar$ds(boolean expanded) {
    // Locked or unchanged requests return without touching the line limit.
    if (!expansionLocked && expanded != this.expanded) {
      this.expanded = expanded;
      setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
    }
  }
}
