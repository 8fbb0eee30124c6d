/*
 * Prepares uniforms for a style-id shader that can also sample a texture. setStyles packs up to 64
 * TileEntry objects into two int arrays and records the tile and texture: four ints of split style
 * ids and eight ints of texture parameters per entry. applyUniforms later uploads those arrays on
 * each draw. When at least one entry had an icon or label and both tile and texture are set, it
 * also derives zoom-blend, tile-scale and texel-size uniforms and binds the texture to unit 6. The
 * nested program class supplies the shader sources and looks up the uniform locations that
 * applyUniforms writes.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ShaderProgram;
import com.google.android.libraries.geo.mapcore.renderer.TextureSource;
import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.styling2.MapView;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;
import com.google.android.libraries.navigation.internal.tileindex.TileEntry;

import java.util.List;

import util.MathUtil;

/** Per-program parameters for the GMM texture/style-id shader. */
public final class GmmConfigurableTextureStyleIdShaderState extends ProgramUser {
  /**
   * Shared zero-length array, so both arrays are non-null before the first setStyles call; with
   * styleCount 0 nothing is read from them.
   */
  private static final int[] EMPTY_INTS = new int[0];

  private RenderParams tile;
  private TextureSource texture;
  private boolean hasTextures;

  private int styleCount;
  /**
   * Four ints per style: fill id high half, fill id low half, stroke id high half, stroke id low
   * half.
   */
  private int[] styleIds = EMPTY_INTS;
  /**
   * Eight ints per style, all zero for entries that have neither an icon nor a label.
   */
  private int[] styleParams = EMPTY_INTS;

  /**
   * This member should be set to the desired zoom level of the tile. It can be floating point
   * to facilitate smooth zooming effects.
   */
  protected float zoomLevel;

  /** Creates a new state for the GMM texture/style-id shader. */
  public GmmConfigurableTextureStyleIdShaderState() {
    // The program class handed to ProgramUser must match the cast made in applyUniforms.
    super(GmmConfigurableTextureStyleIdShaderProgram.class);
  }

  /** Sets up the per-style state for an array of TileEntries. */
  public void setStyles(List<TileEntry> styles, RenderParams tile, TextureSource texture) {
    // Reset so that a textured list from an earlier call does not keep textures enabled for this
    // one.
    this.hasTextures = false;
    this.tile = tile;
    this.texture = texture;

    int oldStyleCount = this.styleCount;
    // At most 64 styles are passed to the shader.
    this.styleCount = Math.min(styles.size(), 64);
    // The arrays are reallocated only when the count changes; otherwise they are reused, which
    // works because the loop overwrites every slot for each of the styleCount entries.
    if (this.styleCount != oldStyleCount) {
      this.styleIds = new int[4 * styleCount];
      this.styleParams = new int[8 * styleCount];
    }

    // j advances by four and k by eight per style, so entry i owns styleIds[4i..4i+3] and
    // styleParams[8i..8i+7].
    for (int i = 0, j = 0, k = 0; i < styleCount; i++) {
      TileEntry entry = styles.get(i);

      // Each packed id is split into its high and low 16 bits.
      int fillStyleIds = entry.packedA;
      int strokeStyleIds = entry.packedB;
      // The unsigned shift and the char cast both yield values in 0..65535; for example a packed
      // value of 0xFFFF0001 gives 65535 and 1, with no sign extension.
      styleIds[j] = fillStyleIds >>> 16;
      styleIds[j + 1] = (char) fillStyleIds;
      styleIds[j + 2] = strokeStyleIds >>> 16;
      styleIds[j + 3] = (char) strokeStyleIds;
      j += 4;

      // Both branches write exactly eight values, which keeps k aligned to the next entry.
      if (!entry.hasIcon && !entry.hasLabel) {
        // Zero-out texture properties if no texture is present.
        for (int m = 0; m < 8; ++m) {
          styleParams[k++] = 0;
        }
      } else {
        hasTextures = true;
        styleParams[k++] = entry.styleId;
        // TileEntry.pack combines two components into one int slot, which is how eight slots carry
        // ten values.
        styleParams[k++] = TileEntry.pack(entry.uvX, entry.uvY);
        styleParams[k++] = entry.offsetX;
        styleParams[k++] = entry.offsetY;
        styleParams[k++] = entry.opacity;
        styleParams[k++] = TileEntry.pack(entry.originX, entry.originY);
        styleParams[k++] = entry.scaleX;
        styleParams[k++] = entry.scaleY;
      }
    }
  }

  @Override
  protected void applyUniforms(
      GlContext gl,
      RenderPass pass,
      FrameState fs,
      float[] mvp,
      float[] mv,
      float[] mvNormal) {
    super.applyUniforms(gl, pass, fs, mvp, mv, mvNormal);

    GmmConfigurableTextureStyleIdShaderProgram p =
        (GmmConfigurableTextureStyleIdShaderProgram) this.program;
    // Fails fast if no program has been attached to this state yet.
    Preconditions.checkNotNull(p);
    TextureSource texture = this.texture;

    // Texturing needs all three: at least one entry with an icon or label, plus a tile and a
    // texture from setStyles; otherwise only the disabled flag, the style arrays and the zoom
    // level are sent.
    if (hasTextures && tile != null && texture != null) {
      GLES20.glUniform1i(p.texturesEnabledLocation, 1);

      float logZoom = zoomLevel;
      float zoomFloor = (float) Math.floor(logZoom);
      // Worked example: zoomLevel 12.9 gives zoomFloor 12, zoomFraction 0.9 and zoomScale 2^0.9,
      // about 1.87.
      float zoomFraction = logZoom - zoomFloor;
      float zoomScale = (float) Math.pow(2.0, zoomFraction);
      // Ramps from 0 to 1 over the last quarter of a zoom level.
      float blend = MathUtil.clamp((zoomFraction - 0.75f) * 4f, 0f, 1f);

      GLES20.glUniform1f(p.fractionLocation, zoomFraction);
      // With fraction 0.9, blend is (0.9 - 0.75) * 4 = 0.6, so the vec4 is (0.6, 1.87, 0.4, 0.1);
      // at any fraction up to 0.75, blend is 0.
      GLES20.glUniform4f(p.blendLocation, blend, zoomScale, 1f - blend, 1f - zoomFraction);

      // The tile zoom is clamped below at 4, so tiles at zoom 0 to 4 all use 16 and a tileSize of
      // 1/16; zoom 10 gives 1024 and 1/1024.
      int tileZoom = 1 << Math.max(tile.getZoomLevel(), 4);
      MapView mapView = tile.mapView;
      GLES20.glUniform1f(p.tileSizeLocation, 1f / tileZoom);
      GLES20.glUniform2f(p.textureSizeLocation, mapView.offsetX, mapView.offsetY);

      // Ratio between the whole part of the requested zoom and the map view's zoom; zoomFloor 12
      // with mapView.zoom 10 gives 2^2 = 4.
      float factor = (float) Math.pow(2.0, zoomFloor - mapView.zoom);
      GLES20.glUniform1f(p.scaleLocation, factor);

      // Texture size.
      GLES20.glUniform2f(p.texelSizeLocation, 1f / texture.getWidth(), 1f / texture.getHeight());

      // The same unit number goes to bindTexture and to the sampler uniform; changing one without
      // the other makes the shader sample the wrong unit.
      int textureUnit = 6;
      gl.bindTexture(textureUnit, texture.getId());
      GLES20.glUniform1i(p.textureUnitLocation, textureUnit);
    } else {
      // Disable textures.
      GLES20.glUniform1i(p.texturesEnabledLocation, 0);
    }

    // Set uniforms.
    GlContext.setIntArrayUniform(p.styleIdsLocation, styleCount, styleIds);
    // The count is styleCount for the ids (four ints per style) and twice that for the params
    // (eight ints per style), matching the sizes filled in setStyles.
    GlContext.setIntArrayUniform(p.styleParamsLocation, 2 * styleCount, styleParams);
    // Sent in both branches, unlike the blend and scale uniforms, which are only written when
    // texturing.
    GLES20.glUniform1f(p.zoomLevelLocation, zoomLevel);
  }

  /** Shader program for the GMM texture/style-id shader. */
  @UsedByReflection
  public static class GmmConfigurableTextureStyleIdShaderProgram extends ShaderProgram {
    private final GmmConfigurableSource source = new GmmConfigurableSource();
    /**
     * Placeholder names fill slots 1 to 3 so that texCoordName sits at index 4.
     */
    private final String[] attributeNames =
        new String[] {
          source.attributes.positionName,
          "unused",
          "unused",
          "unused",
          source.attributes.texCoordName,
        };

    // Uniform locations.
    protected int styleIdsLocation;
    protected int styleParamsLocation;
    protected int zoomLevelLocation;

    public int texturesEnabledLocation;
    protected int textureUnitLocation;
    protected int tileSizeLocation;
    protected int textureSizeLocation;
    protected int scaleLocation;
    protected int texelSizeLocation;
    protected int fractionLocation;
    protected int blendLocation;

    @Override
    public String getVertexSource() {
      return source.vertexSource;
    }

    @Override
    public String getFragmentSource() {
      return source.fragmentSource;
    }

    /**
     * applyUniforms reads these locations, so they hold meaningful values only after this has run
     * for the program handle; uniformIndex is a field inherited from ShaderProgram.
     */
    @Override
    protected void setupProgram(GlContext gl, int handle) {
      // Find uniforms.
      GmmConfigurableUniforms u = source.uniforms;
      texturesEnabledLocation = gl.findUniform(handle, u.texturesEnabled);
      zoomLevelLocation = gl.findUniform(handle, u.zoomLevel);
      uniformIndex = gl.findUniform(handle, u.uniformIndex);
      styleIdsLocation = gl.findUniform(handle, u.styleIds);
      styleParamsLocation = gl.findUniform(handle, u.styleParams);
      textureSizeLocation = gl.findUniform(handle, u.textureSize);
      tileSizeLocation = gl.findUniform(handle, u.tileSize);
      scaleLocation = gl.findUniform(handle, u.scale);
      fractionLocation = gl.findUniform(handle, u.fraction);
      blendLocation = gl.findUniform(handle, u.blend);
      textureUnitLocation = gl.findUniform(handle, u.textureUnit);
      texelSizeLocation = gl.findUniform(handle, u.texelSize);
    }

    @Override
    public String[] getAttributeNames() {
      return attributeNames;
    }
  }
}
