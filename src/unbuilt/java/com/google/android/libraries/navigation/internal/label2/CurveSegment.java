/*
 * Holds one piece of a curved label: a fixed origin and span set at construction, plus a position
 * point and a unit direction that start as (1, 0) and are later rewritten by LabelCurve.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;

final class CurveSegment
{
  FloatPoint derivative;
  float dirX;
  float dirY;
  
  final float originX;
  final float originY;
  final float spanX;
  final float spanY;
  
  public CurveSegment(float originX, float originY, float spanX, float spanY)
  {
    this.originX = originX;
    this.originY = originY;
    this.spanX = spanX;
    this.spanY = spanY;
    this.dirX = 1.0F;
    this.dirY = 0.0F;
    this.derivative = new FloatPoint();
  }
}
