package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ShaderProgram;
import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.tileindex.TileEntry;

import java.util.List;

/** Per-program parameters for the GMM style-id shader. */
public final class GmmStyleIdShaderState extends ProgramUser {
  /**
   * Keeps styleIds non-null before the first setStyles call.
   */
  private static final int[] EMPTY_INTS = new int[0];

  private int styleCount;
  private int[] styleIds = EMPTY_INTS;

  /**
   * This member should be set to the desired zoom level of the tile. It can be floating point
   * to facilitate smooth zooming effects.
   */
  protected float zoomLevel;

  public GmmStyleIdShaderState() {
    super(GmmStyleIdShaderProgram.class);
  }

  /** Sets up the per-style state for an array of TileEntries. */
  public void setStyles(List<TileEntry> styles) {
    int oldStyleCount = this.styleCount;
    // At most 64 styles are passed to the shader.
    this.styleCount = Math.min(styles.size(), 64);
    // The array is reallocated only when the count changes; otherwise the loop overwrites all 4 *
    // styleCount slots. An empty list leaves a zero-length array and a count of zero.
    if (styleCount != oldStyleCount) {
      styleIds = new int[4 * styleCount];
    }
    for (int i = 0, j = 0; i < styleCount; i++) {
      TileEntry entry = styles.get(i);

      // Each packed id is split into its high and low 16 bits.
      int fillStyleIds = entry.packedA;
      int strokeStyleIds = entry.packedB;
      // Worked example: a packed id of 0x00030005 yields 3 from the unsigned shift and 5 from the
      // char cast, which keeps the low 16 bits unsigned.
      styleIds[j] = fillStyleIds >>> 16;
      styleIds[j + 1] = (char) fillStyleIds;
      styleIds[j + 2] = strokeStyleIds >>> 16;
      styleIds[j + 3] = (char) strokeStyleIds;
      j += 4;
    }
  }

  @Override
  protected void applyUniforms(
      GlContext gl, RenderPass pass, FrameState fs, float[] vp, float[] mv, float[] norm) {
    super.applyUniforms(gl, pass, fs, vp, mv, norm);

    GmmStyleIdShaderProgram p = (GmmStyleIdShaderProgram) program;
    // Fails fast if applyUniforms runs before the program has been assigned.
    Preconditions.checkNotNull(p);

    // Set uniforms.
    GlContext.setIntArrayUniform(p.styleIdsLocation, styleCount, styleIds);
    // The count passed is styleCount, while styleIds holds four ints per style.
    GLES20.glUniform1f(p.zoomLocation, zoomLevel);
  }

  /** Shader program for the GMM style-id shader. */
  @UsedByReflection
  public static class GmmStyleIdShaderProgram extends ShaderProgram {
    private final GmmStyleIdSource source = new GmmStyleIdSource();
    /**
     * The placeholder names keep the style id name at index 4 of this array.
     */
    private final String[] attributeNames =
        new String[] {
          source.attributes.positionName,
          "unused",
          "unused",
          "unused",
          source.attributes.styleIdName,
        };

    // Uniform locations.
    protected int styleIdsLocation;
    protected int zoomLocation;

    @Override
    public String getVertexSource() {
      return source.vertexSource;
    }

    @Override
    public String getFragmentSource() {
      return source.fragmentSource;
    }

    @Override
    protected void setupProgram(GlContext gl, int handle) {
      // Find uniforms.
      GmmStyleIdUniforms u = source.uniforms;
      uniformIndex = gl.findUniform(handle, u.uniformIndex);
      styleIdsLocation = gl.findUniform(handle, u.styleIds);
      zoomLocation = gl.findUniform(handle, u.zoom);
    }

    @Override
    public String[] getAttributeNames() {
      return attributeNames;
    }
  }
}
