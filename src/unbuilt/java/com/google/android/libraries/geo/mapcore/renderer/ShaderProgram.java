package com.google.android.libraries.geo.mapcore.renderer;

/**
 * A GL program definition shared by all {@link ProgramUser}s of the same class.
 */
public abstract class ShaderProgram {
    /**
     * Zero means no GL program has been created yet; acquire creates it lazily.
     */
    protected int handle;
    /**
     * Starts at -1, meaning no uniform location yet, until initUniforms sets it.
     */
    protected int uniformIndex;

    public abstract String getFragmentShaderSource();

    public abstract String getVertexShaderSource();

    protected abstract void initUniforms(GlContext glContext, int i);

    public abstract String[] getAttributeNames();

    protected ShaderProgram() {
        this.handle = 0;
        this.uniformIndex = -1;
    }
}
