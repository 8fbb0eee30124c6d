/*
 * Holds one label's style values, all fixed at construction apart from a revision counter that is
 * read under the shared lock object. Styles come from the protected constructor, which DEFAULT
 * uses with fixed defaults, or from a LabelStyleBuilder, and toBuilder copies every value back out
 * so that a changed copy can be built. hashCode and equals cover most fields; the hash is computed
 * once, cached, and combined with the current revision on each call. withInsertedVertices pads the
 * right vertices with placeholders to match another style's count, picking the insertion positions
 * whose color and clipping cost from addInsertionCost is lowest.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.Sprite;
import com.google.android.libraries.navigation.internal.util2.ColorChannels;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.DepthAlignment;
import com.google.android.libraries.navigation.internal.messages5.ExtraLabelSpec;
import com.google.android.libraries.navigation.internal.messages5.HorizontalAlignment;
import com.google.android.libraries.navigation.internal.messages5.LabelPadding;
import com.google.android.libraries.navigation.internal.messages5.LabelTiePoint;
import com.google.android.libraries.navigation.internal.messages5.LabelTiePointAnchor;
import com.google.android.libraries.navigation.internal.messages5.VerticalAlignment;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.Arrays;

/** Style values for a label. */
public final class LabelStyle {
  /** Empty vertex array used by the default style. */
  static final Feature[] EMPTY_VERTICES = new Feature[0];

  /** Empty index array given to inserted placeholder vertices. */
  static final int[] EMPTY_INDICES = new int[0];

  /** Default style */
  public static final LabelStyle DEFAULT =
      (new LabelStyle(false, false, false, false, false, false, EMPTY_VERTICES, FillStyle.DEFAULT,
          BorderStyle.DEFAULT, lr_2.a));

  public final boolean enabled;

  public final boolean clipped;

  public final boolean repeated;

  public final boolean reversed;

  public final boolean closed;

  public final boolean flipped;

  public final int minZoom;

  /**
   * Zero counts as unset for hasZIndex, so an explicit zero and no z-index cannot be told apart.
   */
  public final int zIndex;

  /**
   * Kept apart from the arrays' lengths; the protected constructor sets it to 0 whatever array it
   * is given.
   */
  public final int vertexCount;

  /**
   * The protected constructor stores one array in leftVertices, rightVertices and topVertices, so
   * in the default style all three fields refer to the same array.
   */
  public final Feature[] leftVertices;

  /**
   * The only vertex array that withInsertedVertices pads; the left and top arrays are carried over
   * unchanged.
   */
  public final Feature[] rightVertices;

  public final Feature[] topVertices;

  /**
   * Takes no part in hashCode or equals, so two styles that differ only in alpha compare equal.
   */
  public final float alpha;

  public final Feature icon;

  public final FillStyle fill;

  public final BorderStyle border;

  /**
   * Private and without a getter here; toBuilder carries it over, and both it and strokeWidth
   * start at 0.375 in the protected constructor.
   */
  private final float defaultStrokeWidth;

  public final float strokeWidth;

  /**
   * Hashed and compared by content through Arrays.hashCode and Arrays.equals, which both accept
   * the null that the default style holds.
   */
  public final float[] dashPattern;

  public final int dashCount;

  public final int startCap;

  public final int endCap;

  /**
   * Sprite.EMPTY in the default style; equals calls startPoint.equals directly, and endPoint and
   * anchorPoint the same way, so each of these is expected to be non-null.
   */
  public final Sprite startPoint;

  /**
   * -1 in the default style, as is endIndex.
   */
  public final int startIndex;

  public final Sprite endPoint;

  public final int endIndex;

  public final Sprite anchorPoint;

  public final int horizontalAlign;

  public final int verticalAlign;

  public final int depthAlign;

  public final int horizontalJustify;

  public final int verticalJustify;

  public final int depthJustify;

  public final LabelTiePoint tiePoint;

  public final LabelTiePointAnchor tiePointAnchor;

  public final int tiePointIndex;

  public final Alignment labelSpec;

  /**
   * Hashed with colorSpec.hashCode() directly rather than through a wrapping array, so hashCode
   * needs it non-null; DEFAULT sets it to lr_2.a.
   */
  public final er_2 colorSpec;

  public final LabelPadding padding;

  public final ExtraLabelSpec extraSpec;

  /**
   * Like extraSpec, copied by toBuilder but left out of both hashCode and equals.
   */
  public final int extraCount;

  /**
   * Zero counts as unset for hasPriority.
   */
  public final int priority;

  /**
   * Null means unset: getRotation then returns 0, and hashCode mixes the value in only when it is
   * present; pivotX, pivotY and scale follow the same rule.
   */
  private final Float rotation;

  private final Float pivotX;

  private final Float pivotY;

  private final Float scale;

  /** Guarded by {@link #lock}. */
  public int revision;

  /**
   * Guards revision in getRevision, hashCode and toBuilder; it is public, so code that writes
   * revision from outside must hold it too.
   */
  public final Object lock = new Object();

  public final BitmapDescriptor2 texture;

  public final float offsetX;

  public final float offsetY;

  public final float offsetZ;

  /** Lazily computed hash code. */
  public Integer cachedHashCode = null;

  /**
   * Sets only the given flags, vertex array, fill, border and colors; every other field gets a
   * fixed default such as 0, null, -1 for the indices, Sprite.EMPTY for the points and each
   * alignment's DEFAULT.
   */
  protected LabelStyle(boolean enabled, boolean clipped, boolean repeated, boolean reversed,
      boolean closed, boolean flipped, Feature[] vertices, FillStyle fill, BorderStyle border,
      er_2 colors) {
    this.enabled = enabled;
    this.clipped = clipped;
    this.repeated = repeated;
    this.reversed = reversed;
    this.closed = closed;
    this.flipped = flipped;
    this.minZoom = 0;
    this.zIndex = 0;
    this.leftVertices = vertices;
    this.rightVertices = vertices;
    // Zero even when the given vertex array is not empty.
    this.vertexCount = 0;
    this.alpha = 0.0f;
    this.icon = null;
    this.topVertices = vertices;
    this.fill = fill;
    this.border = border;
    this.texture = null;
    this.offsetX = 0.0f;
    this.offsetY = 0.0f;
    this.offsetZ = 0.0f;
    this.padding = null;
    this.revision = 0;
    this.dashPattern = null;
    this.dashCount = 0;
    this.strokeWidth = 0.375f;
    this.defaultStrokeWidth = 0.375f;
    this.startCap = 0;
    this.endCap = 0;
    this.startPoint = Sprite.EMPTY;
    this.startIndex = -1;
    this.endPoint = Sprite.EMPTY;
    this.horizontalAlign = HorizontalAlignment.DEFAULT;
    this.verticalAlign = VerticalAlignment.DEFAULT;
    this.depthAlign = DepthAlignment.DEFAULT;
    this.endIndex = -1;
    this.anchorPoint = Sprite.EMPTY;
    this.horizontalJustify = HorizontalAlignment.DEFAULT;
    this.verticalJustify = VerticalAlignment.DEFAULT;
    this.depthJustify = DepthAlignment.DEFAULT;
    this.labelSpec = null;
    this.colorSpec = colors;
    this.tiePoint = null;
    this.tiePointAnchor = null;
    this.tiePointIndex = 0;
    this.extraSpec = null;
    this.extraCount = 0;
    this.priority = 0;
    this.rotation = null;
    this.pivotX = null;
    this.scale = null;
    this.pivotY = null;
  }

  /**
   * Copies every builder value as is; array and object fields keep the builder's references rather
   * than copies.
   */
  public LabelStyle(LabelStyleBuilder b) {
    this.enabled = b.enabled;
    this.clipped = b.clipped;
    this.repeated = b.repeated;
    this.reversed = b.reversed;
    this.closed = b.closed;
    this.flipped = b.flipped;
    this.minZoom = b.minZoom;
    this.zIndex = b.zIndex;
    this.leftVertices = b.leftVertices;
    this.rightVertices = b.rightVertices;
    this.topVertices = b.topVertices;
    this.vertexCount = b.vertexCount;
    this.icon = b.icon;
    this.alpha = b.alpha;
    this.fill = b.fill;
    this.border = b.border;
    this.texture = b.texture;
    this.offsetX = b.offsetX;
    this.offsetY = b.offsetY;
    this.offsetZ = b.offsetZ;
    this.revision = b.revision;
    this.dashPattern = b.dashPattern;
    this.dashCount = b.dashCount;
    this.strokeWidth = b.strokeWidth;
    this.defaultStrokeWidth = b.defaultStrokeWidth;
    this.startCap = b.startCap;
    this.endCap = b.endCap;
    this.startPoint = b.startPoint;
    this.startIndex = b.startIndex;
    this.endPoint = b.endPoint;
    this.endIndex = b.endIndex;
    this.anchorPoint = b.anchorPoint;
    this.horizontalAlign = b.horizontalAlign;
    this.verticalAlign = b.verticalAlign;
    this.depthAlign = b.depthAlign;
    this.horizontalJustify = b.horizontalJustify;
    this.verticalJustify = b.verticalJustify;
    this.depthJustify = b.depthJustify;
    this.tiePoint = b.tiePoint;
    this.tiePointAnchor = b.tiePointAnchor;
    this.tiePointIndex = b.tiePointIndex;
    this.labelSpec = b.labelSpec;
    this.colorSpec = b.colorSpec;
    this.padding = b.padding;
    this.extraSpec = b.extraSpec;
    this.extraCount = b.extraCount;
    this.priority = b.priority;
    this.rotation = b.rotation;
    this.pivotX = b.pivotX;
    this.scale = b.scale;
    this.pivotY = b.pivotY;
  }

  /**
   * Reading under the lock makes the latest value written under the same lock visible to this
   * thread.
   */
  public int getRevision() {
    synchronized (lock) {
      return revision;
    }
  }

  /**
   * A revision of zero counts as no revision.
   */
  public boolean hasRevision() {
    return getRevision() != 0;
  }

  public boolean hasZIndex() {
    return zIndex != 0;
  }

  public boolean hasPriority() {
    return priority != 0;
  }

  public boolean hasFill() {
    return fill != null;
  }

  public boolean hasBorder() {
    return border != null;
  }

  public boolean hasPadding() {
    return padding != null;
  }

  public boolean hasLabelSpec() {
    return labelSpec != null;
  }

  public boolean hasRotation() {
    return rotation != null;
  }

  /**
   * Returns 0 when no rotation is set; only hasRotation tells that apart from a stored 0.
   */
  public float getRotation() {
    return hasRotation() ? rotation : 0.0f;
  }

  public boolean hasScale() {
    return scale != null;
  }

  /**
   * An unset scale reads as 0, not 1; hasScale tells this apart from a stored 0.
   */
  public float getScale() {
    return hasScale() ? scale : 0.0f;
  }

  public boolean hasPivotX() {
    return pivotX != null;
  }

  public float getPivotX() {
    return hasPivotX() ? pivotX : 0.0f;
  }

  public boolean hasPivotY() {
    return pivotY != null;
  }

  public float getPivotY() {
    return hasPivotY() ? pivotY : 0.0f;
  }

  public boolean hasTexture() {
    return texture != null;
  }

  /**
   * All fields but revision are hashed once and cached without locking; revision is mixed in on
   * every call. alpha, strokeWidth, caps, extraSpec and extraCount do not contribute.
   */
  @Override
  public int hashCode() {
    // Computed on the first call only; every field read here is final, so a repeat computation by
    // another thread yields the same value.
    if (cachedHashCode == null) {
      final int prime = 31;
      int result = 1;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      result = prime * result + (enabled ? 1231 : 1237);
      result = prime * result + (clipped ? 1231 : 1237);
      result = prime * result + (repeated ? 1231 : 1237);
      result = prime * result + (reversed ? 1231 : 1237);
      result = prime * result + (closed ? 1231 : 1237);
      result = prime * result + (flipped ? 1231 : 1237);
      result = prime * result + minZoom;
      result = prime * result + zIndex;
      result = prime * result + vertexCount;
      result = prime * result + Arrays.hashCode(leftVertices);
      result = prime * result + Arrays.hashCode(rightVertices);
      result = prime * result + Arrays.hashCode(topVertices);
      // Wrapping one value in an array makes the step null-safe: Arrays.hashCode gives 31 plus the
      // element's hash, or 31 for null; primitive fields wrapped this way are boxed first.
      result = prime * result + Arrays.hashCode(new Object[] {icon});
      result = prime * result + Arrays.hashCode(new Object[] {fill});
      result = prime * result + Arrays.hashCode(new Object[] {border});
      result = prime * result + Arrays.hashCode(new Object[] {texture});
      result = prime * result + Arrays.hashCode(new Object[] {offsetX});
      result = prime * result + Arrays.hashCode(new Object[] {offsetY});
      result = prime * result + Arrays.hashCode(new Object[] {offsetZ});
      result = prime * result + Arrays.hashCode(new Object[] {tiePoint});
      result = prime * result + Arrays.hashCode(new Object[] {tiePointAnchor});
      result = prime * result + Arrays.hashCode(new Object[] {tiePointIndex});
      result = prime * result + Arrays.hashCode(new Object[] {labelSpec});
      result = prime * result + colorSpec.hashCode();
      result = prime * result + Arrays.hashCode(new Object[] {padding});
      result = prime * result + Arrays.hashCode(new Object[] {startPoint});
      result = prime * result + startIndex;
      result = prime * result + Arrays.hashCode(new Object[] {endPoint});
      result = prime * result + Arrays.hashCode(new Object[] {horizontalAlign});
      result = prime * result + Arrays.hashCode(new Object[] {verticalAlign});
      result = prime * result + Arrays.hashCode(new Object[] {depthAlign});
      result = prime * result + endIndex;
      result = prime * result + Arrays.hashCode(new Object[] {anchorPoint});
      result = prime * result + Arrays.hashCode(new Object[] {horizontalJustify});
      result = prime * result + Arrays.hashCode(new Object[] {verticalJustify});
      result = prime * result + Arrays.hashCode(new Object[] {depthJustify});
      result = prime * result + Arrays.hashCode(dashPattern);
      result = prime * result + dashCount;
      result = prime * result + priority;
      // An unset optional adds no step at all, so the cached hash depends on which of the four
      // optionals are present.
      if (rotation != null) {
        result = prime * result + rotation.hashCode();
      }
      if (pivotX != null) {
        result = prime * result + pivotX.hashCode();
      }
      if (pivotY != null) {
        result = prime * result + pivotY.hashCode();
      }
      if (scale != null) {
        result = prime * result + scale.hashCode();
      }
      cachedHashCode = result;
    }
    // Revision is mutable and guarded by lock, so it is read under that lock on every call.
    synchronized (lock) {
      // Example: a cached hash of 100 and revision 2 give 31 * 100 + 2 = 3102; the product wraps
      // on int overflow.
      return 31 * cachedHashCode + revision;
    }
  }

  /**
   * Returns false at the first field that differs; alpha, strokeWidth, defaultStrokeWidth,
   * startCap, endCap, extraSpec and extraCount are never compared.
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Exact runtime class comparison, so an object of any other class never equals a LabelStyle.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final LabelStyle other = (LabelStyle) obj;
    if (enabled != other.enabled) {
      return false;
    }
    if (clipped != other.clipped) {
      return false;
    }
    if (repeated != other.repeated) {
      return false;
    }
    if (reversed != other.reversed) {
      return false;
    }
    if (closed != other.closed) {
      return false;
    }
    if (this.flipped != other.flipped) {
      return false;
    }
    if (minZoom != other.minZoom) {
      return false;
    }
    if (zIndex != other.zIndex) {
      return false;
    }
    if (vertexCount != other.vertexCount) {
      return false;
    }
    // Arrays.equals compares element by element with Feature.equals, so distinct arrays with equal
    // contents match.
    if (!Arrays.equals(leftVertices, other.leftVertices)) {
      return false;
    }
    if (!Arrays.equals(rightVertices, other.rightVertices)) {
      return false;
    }
    if (!Arrays.equals(topVertices, other.topVertices)) {
      return false;
    }
    if (icon == null) {
      if (other.icon != null) {
        return false;
      }
    } else if (!icon.equals(other.icon)) {
      return false;
    }
    if (border == null) {
      if (other.border != null) {
        return false;
      }
    } else if (!border.equals(other.border)) {
      return false;
    }
    if (fill == null) {
      if (other.fill != null) {
        return false;
      }
    } else if (!fill.equals(other.fill)) {
      return false;
    }
    if (dashCount != other.dashCount) {
      return false;
    }
    if (texture == null) {
      if (other.texture != null) {
        return false;
      }
    } else if (!texture.equals(other.texture)) {
      return false;
    }
    // Primitive float comparison, not Float.equals.
    if (offsetX != other.offsetX) {
      return false;
    }
    if (offsetY != other.offsetY) {
      return false;
    }
    if (offsetZ != other.offsetZ) {
      return false;
    }
    // Each side's revision is read under its own lock, one after the other.
    if (getRevision() != other.getRevision()) {
      return false;
    }
    if (!Arrays.equals(dashPattern, other.dashPattern)) {
      return false;
    }
    if (!startPoint.equals(other.startPoint)) {
      return false;
    }
    if (startIndex != other.startIndex) {
      return false;
    }
    if (!endPoint.equals(other.endPoint)) {
      return false;
    }
    if (horizontalAlign != other.horizontalAlign) {
      return false;
    }
    if (verticalAlign != other.verticalAlign) {
      return false;
    }
    if (depthAlign != other.depthAlign) {
      return false;
    }
    if (endIndex != other.endIndex) {
      return false;
    }
    if (!anchorPoint.equals(other.anchorPoint)) {
      return false;
    }
    if (horizontalJustify != other.horizontalJustify) {
      return false;
    }
    if (verticalJustify != other.verticalJustify) {
      return false;
    }
    if (depthJustify != other.depthJustify) {
      return false;
    }
    if (!an_2.a(tiePoint, other.tiePoint)) {
      return false;
    }
    if (!an_2.a(tiePointAnchor, other.tiePointAnchor)) {
      return false;
    }
    if (tiePointIndex != other.tiePointIndex) {
      return false;
    }
    if (!an_2.a(labelSpec, other.labelSpec)) {
      return false;
    }
    if (!ht_2.i(colorSpec, other.colorSpec)) {
      return false;
    }
    if (!an_2.a(padding, other.padding)) {
      return false;
    }
    if (priority != other.priority) {
      return false;
    }
    if (!an_2.a(rotation, other.rotation)) {
      return false;
    }
    if (!an_2.a(pivotX, other.pivotX)) {
      return false;
    }
    if (!an_2.a(pivotY, other.pivotY)) {
      return false;
    }
    if (!an_2.a(scale, other.scale)) {
      return false;
    }
    return true;
  }

  /**
   * Copies every field into a new builder, so building from it right away gives a style equal to
   * this one; arrays and other objects are shared, not copied.
   */
  public LabelStyleBuilder toBuilder() {
    LabelStyleBuilder result = new LabelStyleBuilder();
    // Pull all values from this one.
    result.enabled = enabled;
    result.clipped = clipped;
    result.repeated = repeated;
    result.reversed = reversed;
    result.closed = closed;
    result.flipped = flipped;
    result.minZoom = minZoom;
    result.zIndex = zIndex;
    result.leftVertices = leftVertices;
    result.rightVertices = rightVertices;
    result.topVertices = topVertices;
    result.vertexCount = vertexCount;
    result.icon = icon;
    result.alpha = alpha;
    result.fill = fill;
    result.border = border;
    result.texture = texture;
    result.offsetX = offsetX;
    result.offsetY = offsetY;
    result.offsetZ = offsetZ;
    result.dashPattern = dashPattern;
    result.dashCount = dashCount;
    result.strokeWidth = strokeWidth;
    result.defaultStrokeWidth = defaultStrokeWidth;
    result.startCap = startCap;
    result.endCap = endCap;
    result.startPoint = startPoint;
    result.startIndex = startIndex;
    result.endPoint = endPoint;
    result.endIndex = endIndex;
    result.anchorPoint = anchorPoint;
    result.horizontalAlign = horizontalAlign;
    result.verticalAlign = verticalAlign;
    result.depthAlign = depthAlign;
    result.horizontalJustify = horizontalJustify;
    result.verticalJustify = verticalJustify;
    result.depthJustify = depthJustify;
    result.tiePoint = tiePoint;
    result.tiePointAnchor = tiePointAnchor;
    result.tiePointIndex = tiePointIndex;
    result.labelSpec = labelSpec;
    result.colorSpec = colorSpec;
    result.padding = padding;
    result.setExtraSpec(extraSpec);
    result.extraCount = extraCount;
    result.priority = priority;
    result.rotation = rotation;
    result.pivotX = pivotX;
    result.scale = scale;
    result.pivotY = pivotY;
    // Revision is the one mutable field, so it is read under the lock like in getRevision.
    synchronized (lock) {
      result.revision = revision;
    }
    return result;
  }

  /** Returns whether the end point or the anchor point is non-empty. */
  public boolean hasPendingGeometry() {
    return !endPoint.isEmpty() || !anchorPoint.isEmpty();
  }

  /**
   * Returns a style whose right vertices are padded with placeholder vertices, inserted where they
   * best match the other style's right vertices.
   */
  public LabelStyle withInsertedVertices(LabelStyle other) {
    Feature[] myVertices = rightVertices;
    Feature[] otherVertices = other.rightVertices;

    int myCount = myVertices.length;
    int otherCount = otherVertices.length;
    // Nothing to pad when this style already has at least as many right vertices; this same
    // instance is returned.
    if (myCount >= otherCount) {
      return this;
    }

    // One entry per missing vertex, each the position in this style's vertices before which a
    // placeholder goes; myCount means after the last one.
    int[] insertIndices = new int[otherCount - myCount];
    // Tries every non-decreasing set of insertion positions for up to four inserted vertices; a
    // fifth or later one shares the fourth one's position.
    BestInsertion best = new BestInsertion(insertIndices.length);
    // With n own vertices and k missing ones, the loops score every non-decreasing choice of k
    // positions in 0..n, C(n + k, k) choices for k up to four; for n = 2 and k = 1 positions 0, 1
    // and 2 are tried.
    for (int begin = 0; begin <= myCount; begin++) {
      insertIndices[0] = begin;
      if (insertIndices.length > 1) {
        for (int curr = begin; curr <= myCount; curr++) {
          insertIndices[1] = curr;
          if (insertIndices.length > 2) {
            for (int beg = curr; beg <= myCount; beg++) {
              insertIndices[2] = beg;
              if (insertIndices.length > 3) {
                for (int cur = beg; cur <= myCount; cur++) {
                  Arrays.fill(insertIndices, 3, insertIndices.length, cur);
                  addInsertionCost(insertIndices, myVertices, otherVertices, best);
                }
              } else {
                addInsertionCost(insertIndices, myVertices, otherVertices, best);
              }
            }
          } else {
            addInsertionCost(insertIndices, myVertices, otherVertices, best);
          }
        }
      } else {
        addInsertionCost(insertIndices, myVertices, otherVertices, best);
      }
    }
    // Reached only if no candidate scored below Integer.MAX_VALUE.
    if (best.cost == Integer.MAX_VALUE) {
      throw new IllegalStateException("Couldn't find best insertion indices");
    }

    // Merges own vertices with placeholders at the chosen positions; myPos runs to myCount
    // inclusive so that placeholders at position myCount land after the last own vertex.
    Feature[] vertices = new Feature[otherCount];
    int bestIndices = 0;
    int myPos = 0;
    int curr = 0;
    while (myPos <= myCount) {
      while (bestIndices < best.indices.length && best.indices[bestIndices] == myPos) {
        // A placeholder takes primary color, secondary color and size from the other style's
        // vertex at the same output slot, with zeros, empty indices and empty sprites for the
        // rest; own [A, B], other [P, Q, R] and best position 1 give [A, placeholder from Q, B].
        Feature inserted = otherVertices[curr];
        vertices[curr++] = new Feature(inserted.primaryColor, inserted.secondaryColor, 0.0f,
            EMPTY_INDICES, inserted.size, Sprite.EMPTY, 0.0f, 0.0f, Sprite.EMPTY, Sprite.EMPTY);
        bestIndices++;
      }
      if (myPos < myCount) {
        vertices[curr++] = myVertices[myPos];
      }
      myPos++;
    }

    // Only rightVertices changes; vertexCount and the left and top arrays are copied over from
    // this style.
    LabelStyleBuilder builder = toBuilder();
    builder.rightVertices = vertices;
    return new LabelStyle(builder);
  }

  /**
   * Sum of the absolute differences of the red, alpha, green and blue channels; colors that differ
   * only by 20 in red give 20.
   */
  private static int distance(int startColor, int endColor) {
    return Math.abs(ColorChannels.red(startColor) - ColorChannels.red(endColor))
        + Math.abs(ColorChannels.alpha(startColor) - ColorChannels.alpha(endColor))
        + Math.abs(ColorChannels.green(startColor) - ColorChannels.green(endColor))
        + Math.abs(ColorChannels.blue(startColor) - ColorChannels.blue(endColor));
  }

  /**
   * Scores one candidate by pairing each own vertex with the other style's vertex it would sit at
   * after the inserts, and stores the indices in best when the total beats best.cost.
   */
  private static void addInsertionCost(
      int[] indices, Feature[] original, Feature[] extended, BestInsertion best) {
    int value = 0;
    int nextIndices = 0;
    int extendedPos = 0;
    // Runs one past the end so that inserts at position original.length still advance the walk,
    // though no pair is scored there.
    for (int originalPos = 0; originalPos <= original.length; originalPos++) {
      // Inserted vertices are skipped in the extended array.
      while (nextIndices < indices.length && indices[nextIndices] == originalPos) {
        nextIndices++;
        extendedPos++;
      }
      if (originalPos < original.length) {
        Feature x = original[originalPos];
        Feature y = extended[extendedPos];
        int startDelta = distance(x.primaryColor, y.primaryColor);
        int endDelta = distance(x.secondaryColor, y.secondaryColor);
        // Average of the two color distances, truncated by integer division; 20 and 5 give 12.
        int penalty = (startDelta + endDelta) / 2;
        boolean clippedMismatch = x.isClipped() != y.isClipped();
        if (clippedMismatch) {
          // A clipping mismatch adds 2048 on top of the color penalty.
          penalty += 2048;
        }
        value += penalty;
        extendedPos++;
      }
    }
    // Strict less-than keeps the first of several equal-cost candidates, which is the one with the
    // earliest positions in loop order.
    if (value < best.cost) {
      best.cost = value;
      // Copies the values rather than keeping the reference, because the caller goes on rewriting
      // indices while it enumerates.
      System.arraycopy(indices, 0, best.indices, 0, indices.length);
    }
  }
}
