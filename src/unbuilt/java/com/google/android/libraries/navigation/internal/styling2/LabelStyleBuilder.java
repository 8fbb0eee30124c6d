/*
 * Collects label and line style attributes in public mutable fields that callers set directly,
 * with defaults filled in by the constructor. The constructor gives element arrays, anchors,
 * offsets, textures, cap, join and dash modes, item range, paddings, disruption and flags their
 * starting values. The fields left unassigned keep Java's defaults of null, zero or false.
 * setLabelStyleInfo is the only method that checks its input before storing it.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GlTexture;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.CapMode;
import com.google.android.libraries.navigation.internal.messages5.DashMode;
import com.google.android.libraries.navigation.internal.messages5.JoinMode;
import com.google.android.libraries.navigation.internal.messages5.LabelStyleInfo;
import com.google.android.libraries.navigation.internal.messages5.LineStyle;
import com.google.android.libraries.navigation.internal.messages5.Overlay;
import com.google.android.libraries.navigation.internal.messages5.PointStyle;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

/** Mutable set of style attributes with their default values. */
public final class LabelStyleBuilder {
  public LineStyle lineStyle;
  public PointStyle pointStyle;
  public int labelPriority;
  public Alignment alignment;
  public Overlay overlay;
  public LabelStyleInfo labelStyleInfo;
  public boolean visible;
  public boolean collides;
  public boolean hasHalo;
  public boolean hasStroke;
  public boolean hasIcon;
  public boolean hasText;
  public StyleElement element;
  public BitmapDescriptor2 bitmapDescriptor;
  public TextStyle textStyle;
  public IconStyle iconStyle;
  public float textSize;
  public float haloSize;
  public float strokeSize;
  public int textColor;
  public float[] scales;
  /**
   * These counts start at zero whatever the length of the default element array the constructor
   * assigns.
   */
  public int primaryCount = 0;
  public int secondaryCount = 0;
  public int tertiaryCount = 0;
  public StyleElement[] primaryElements;
  public StyleElement[] secondaryElements;
  public StyleElement[] tertiaryElements;
  public float anchorX;
  public float anchorY;
  public int offsetX;
  public int offsetY;
  public GlTexture texture;
  public int firstTextureIndex;
  public GlTexture firstTexture;
  public int firstCapMode;
  public int firstJoinMode;
  public int firstDashMode;
  public int secondTextureIndex;
  public GlTexture secondTexture;
  public int secondCapMode;
  public int secondJoinMode;
  public int secondDashMode;
  public er_2 items;
  public int startIndex;
  public int endIndex;
  /**
   * Boxed so that each side can hold null, which the constructor sets, as well as any float value
   * including 0.
   */
  public Float paddingLeft;
  public Float paddingTop;
  public Float paddingRight;
  public Float paddingBottom;
  public float disruption;
  public int flags;

  public LabelStyleBuilder() {
    // All three element fields reference one shared array object, so writing into an element
    // through one field shows through the others until a field is reassigned.
    StyleElement[] defaultElements = LabelStyle.DEFAULT_ELEMENTS;
    primaryElements = defaultElements;
    secondaryElements = defaultElements;
    tertiaryElements = defaultElements;
    anchorX = 0.375F;
    anchorY = 0.375F;
    offsetX = 0;
    offsetY = 0;
    GlTexture defaultTexture = GlTexture.DEFAULT;
    texture = defaultTexture;
    // Both texture indices start at -1, outside any valid array index, while both texture
    // references start at the same default texture.
    firstTextureIndex = -1;
    firstTexture = defaultTexture;
    // Each chained assignment keeps the default mode in a local, so the second cap, join and dash
    // modes below get the same defaults as the first.
    int capMode = firstCapMode = CapMode.DEFAULT;
    int joinMode = firstJoinMode = JoinMode.DEFAULT;
    int dashMode = firstDashMode = DashMode.DEFAULT;
    secondTextureIndex = -1;
    secondTexture = defaultTexture;
    secondCapMode = capMode;
    secondJoinMode = joinMode;
    secondDashMode = dashMode;
    // Reads a static field of the list class; the value itself is not used.
    int unused = er_2.d;
    // items starts at the list class's static instance, with startIndex and endIndex both 0.
    items = lr_2.a;
    startIndex = 0;
    endIndex = 0;
    paddingLeft = null;
    paddingTop = null;
    paddingRight = null;
    paddingBottom = null;
    disruption = 0.0F;
    flags = 0;
  }

  /** Stores the info, or null when its kind is above 2. */
  public final void setLabelStyleInfo(LabelStyleInfo info) {
    // For example, kind 3 stores null, kind 2 or lower stores the info itself, and a null argument
    // stores null, so the field may not equal the argument.
    labelStyleInfo = info != null && info.kind > 2 ? null : info;
  }
}
