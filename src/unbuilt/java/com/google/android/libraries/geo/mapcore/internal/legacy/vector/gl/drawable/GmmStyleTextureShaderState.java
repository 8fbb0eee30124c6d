/*
 * Supplies uniforms for a shader that samples a style texture. On each draw it sets the zoom
 * level, points the sampler at texture unit 0 and, when the pass's first layer carries texture
 * info, sends the reciprocal texture size. The nested program class decides once, when it is
 * created, whether to prefix both shader sources with a VERTEX_TEXTURES define, depending on
 * whether the render configuration reports vertex-texture support.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.Layer;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderConfig;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ShaderProgram;
import com.google.android.libraries.geo.mapcore.renderer.TextureInfo;
import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.base.Preconditions;

/** Parameters for the style/texture shader. */
public final class GmmStyleTextureShaderState extends ProgramUser {
  /**
   * This member should be set to the desired zoom level of the tile. It can be floating point
   * to facilitate smooth zooming effects.
   */
  protected float zoomLevel;

  /** Creates a new state for the texture/style shader. */
  protected GmmStyleTextureShaderState() {
    // Binds this state to StyleTextureShaderProgram, the type that applyUniforms casts program to.
    super(StyleTextureShaderProgram.class);
  }

  @Override
  protected void applyUniforms(
      GlContext gl, RenderPass pass, FrameState fs, float[] vp, float[] mv, float[] norm) {
    super.applyUniforms(gl, pass, fs, vp, mv, norm);

    StyleTextureShaderProgram p = (StyleTextureShaderProgram) program;
    Preconditions.checkNotNull(p);

    // Set texture size uniform.
    Layer layer0 = pass.getLayer(0);
    // When layer 0 or its texture info is missing, textureSize is not written and the program
    // keeps whatever value that uniform last held.
    if (layer0 != null) {
      TextureInfo tInfo = layer0.texture;

      if (tInfo != null) {
        // The reciprocals give the size of one texel in texture coordinates; a 256 by 128 texture
        // yields (1/256, 1/128).
        GLES20.glUniform2f(p.textureSizeLocation, 1f / tInfo.width, 1f / tInfo.height);
      }
    }

    // Set zoom level and texture sampler.
    GLES20.glUniform1f(p.zoomLocation, zoomLevel);
    // The sampler reads texture unit 0; this call does not bind any texture to that unit.
    GLES20.glUniform1i(p.textureLocation, 0);
  }

  /** Shader program for the texture/style shader. */
  @UsedByReflection
  public static class StyleTextureShaderProgram extends ShaderProgram {
    private final StyleTextureSource source = new StyleTextureSource();
    protected final boolean useVertexTextures;
    private final String[] attributeNames =
        new String[] {
          source.attributes.positionName,
          "unused",
          "unused",
          "unused",
          source.attributes.texCoordName,
        };

    // Uniform locations.
    protected int zoomLocation;
    protected int textureSizeLocation;
    protected int textureLocation;

    public StyleTextureShaderProgram() {
      RenderConfig config = RenderConfig.get();
      // Read once per program object, so both sources returned later agree on whether the define
      // is present.
      useVertexTextures = config.supportsVertexTextures();
    }

    @Override
    public String getVertexSource() {
      String define = "#define VERTEX_TEXTURES\n";
      // The define line goes first so that everything in the source can test it; without support
      // the source is returned as is.
      return (useVertexTextures ? define : "").concat(String.valueOf(source.vertexSource));
    }

    @Override
    public String getFragmentSource() {
      String define = "#define VERTEX_TEXTURES\n";
      return (useVertexTextures ? define : "").concat(String.valueOf(source.fragmentSource));
    }

    @Override
    protected void setupProgram(GlContext gl, int handle) {
      // Find uniforms.
      StyleTextureUniforms u = source.uniforms;
      // uniformIndex is inherited from ShaderProgram; applyUniforms uses the three locations
      // looked up below.
      uniformIndex = gl.findUniform(handle, u.uniformIndex);
      zoomLocation = gl.findUniform(handle, u.zoomLevel);
      textureSizeLocation = gl.findUniform(handle, u.textureSize);
      textureLocation = gl.findUniform(handle, u.texture);
    }

    @Override
    public String[] getAttributeNames() {
      return attributeNames;
    }
  }
}
