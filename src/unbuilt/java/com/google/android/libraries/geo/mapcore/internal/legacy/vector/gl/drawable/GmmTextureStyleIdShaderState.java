/*
 * Supplies uniforms for a texture/style-id shader whose output fades over time. Callers fill
 * styleValues and styleCount directly. On each draw it binds the first layer's texture handle,
 * uploads the style values and sets the sampler unit to 0. It also sends the current value of
 * fadeAnimation and flags the GL context for another frame until the fade finishes.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.opengl.GLES20;
import android.view.animation.AnimationUtils;

import com.google.android.libraries.geo.mapcore.renderer.FadeAnimation;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.Layer;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ShaderProgram;
import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.base.Preconditions;

/** Parameters for the texture/style-id shader. */
public final class GmmTextureStyleIdShaderState extends ProgramUser {
  // Drives the fade uniform.
  public final FadeAnimation fadeAnimation = new FadeAnimation(true);

  // Style bindings.
  public final int[] styleValues = new int[8];
  /**
   * styleValues holds eight ints, and this count is passed along with it to setIntArray.
   */
  public int styleCount;

  /** Creates a new state for the texture/style-id shader. */
  public GmmTextureStyleIdShaderState() {
    // The program class given here is the one that applyUniforms casts program to.
    super(GmmTextureStyleIdShaderProgram.class);
  }

  @Override
  protected void applyUniforms(
      GlContext gl, RenderPass pass, FrameState fs, float[] vp, float[] mv, float[] norm) {
    super.applyUniforms(gl, pass, fs, vp, mv, norm);

    GmmTextureStyleIdShaderProgram p = (GmmTextureStyleIdShaderProgram) program;
    Preconditions.checkNotNull(p);

    // Bind the texture of the first layer.
    Layer layer0 = pass.getLayer(0);
    // Skipped when the pass has no first layer, which leaves the texture location as it was last
    // set.
    if (layer0 != null) GlContext.bindTextureHandle(p.textureLocation, layer0.textureRef.handle);

    // Set uniforms.
    gl.setIntArray(p.styleIdsLocation, styleCount, styleValues);

    // Set up animation; keep redrawing while it runs.
    long timeMs = AnimationUtils.currentAnimationTimeMillis();
    // Setting needsRedraw keeps frames coming so the fade value advances; once the animation has
    // finished, no redraw is requested from here.
    if (!fadeAnimation.isFinished(timeMs)) gl.needsRedraw = true;
    // The fade value is sampled at the same timestamp as the finished check, so both agree for
    // this frame.
    GLES20.glUniform1f(p.fadeLocation, fadeAnimation.valueAt(timeMs));
    // The sampler unit is fixed at 0.
    GLES20.glUniform1i(p.textureUnitLocation, 0);
  }

  /** Shader program for the texture/style-id shader. */
  @UsedByReflection
  public static class GmmTextureStyleIdShaderProgram extends ShaderProgram {
    private final GmmTextureStyleIdSource source = new GmmTextureStyleIdSource();
    /**
     * Two placeholders put texCoordName at index 3 and fadeName at index 4.
     */
    private final String[] attributeNames =
        new String[] {
          source.attributes.positionName,
          "unused",
          "unused",
          source.attributes.texCoordName,
          source.attributes.fadeName,
        };

    // Uniform locations.
    public int fadeLocation;
    public int textureUnitLocation;
    public int styleIdsLocation;
    public int textureLocation;

    @Override
    public String getVertexSource() {
      return source.vertexSource;
    }

    @Override
    public String getFragmentSource() {
      return source.fragmentSource;
    }

    /**
     * Locations are looked up once per program handle, and applyUniforms then reads them.
     */
    @Override
    protected void setupProgram(GlContext gl, int handle) {
      // Find uniforms.
      GmmTextureStyleIdUniforms u = source.uniforms;
      uniformIndex = gl.findUniform(handle, u.uniformIndex);
      textureLocation = gl.findUniform(handle, u.texture);
      styleIdsLocation = gl.findUniform(handle, u.styleIds);
      fadeLocation = gl.findUniform(handle, u.fade);
      textureUnitLocation = gl.findUniform(handle, u.textureUnit);
    }

    @Override
    public String[] getAttributeNames() {
      return attributeNames;
    }
  }
}
