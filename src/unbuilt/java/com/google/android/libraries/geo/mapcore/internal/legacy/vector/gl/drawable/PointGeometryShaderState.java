/*
 * Sends one offset-and-scale vector to a point geometry shader. Callers set the four public floats
 * before drawing, and each draw packs them into a single vec4 uniform. The nested program names
 * its attributes and finds that one uniform location.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ShaderProgram;
import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.base.Preconditions;

/** Holds the per-rendering-pass state for a geometry shader. */
public final class PointGeometryShaderState extends ProgramUser {
  /**
   * These public fields are read on every applyUniforms call; nothing here resets them between
   * draws.
   */
  public float offsetX;
  public float offsetY;
  public float scaleX;
  public float scaleY;

  public PointGeometryShaderState() {
    super(PointGeometryShaderProgram.class);
  }

  @Override
  protected void applyUniforms(
      GlContext gl, RenderPass pass, FrameState fs, float[] vp, float[] mv, float[] normMatrix) {
    super.applyUniforms(gl, pass, fs, vp, mv, normMatrix);

    PointGeometryShaderProgram p = (PointGeometryShaderProgram) program;
    Preconditions.checkNotNull(p);

    // Components go out as (offsetX, scaleY, offsetY, scaleX), not grouped by axis; with offset
    // (2, 3) and scale (0.5, 4) the uniform is (2, 4, 3, 0.5), and the shader has to read it in
    // that order.
    GLES20.glUniform4f(p.offsetScaleLocation, offsetX, scaleY, offsetY, scaleX);
  }

  /** Program information for the shader using this state. */
  @UsedByReflection
  public static final class PointGeometryShaderProgram extends ShaderProgram {
    private final PointGeometrySource source = new PointGeometrySource();
    /**
     * Placeholders at indices 1 and 3 keep offset at index 2, scale at 4 and color at 5.
     */
    private final String[] attributeNames =
        new String[] {
          source.attributes.positionName,
          "unused",
          source.attributes.offsetName,
          "unused",
          source.attributes.scaleName,
          source.attributes.colorName,
        };

    // Uniform locations.
    public int offsetScaleLocation;

    public PointGeometryShaderProgram() {}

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
      PointGeometryUniforms u = source.uniforms;
      uniformIndex = gl.findUniform(handle, u.uniformIndex);
      // This is the single location that applyUniforms writes; uniformIndex is inherited from
      // ShaderProgram.
      offsetScaleLocation = gl.findUniform(handle, u.offsetScale);
    }

    @Override
    public String[] getAttributeNames() {
      return attributeNames;
    }
  }
}
