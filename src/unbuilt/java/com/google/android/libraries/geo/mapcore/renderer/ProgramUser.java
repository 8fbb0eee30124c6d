package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;

import com.google.android.libraries.navigation.internal.common.Preconditions;

/**
 * Reference-counted user of a shared {@link ShaderProgram}.
 */
public class ProgramUser {
    protected ShaderProgram program;
    /**
     * Counts acquire calls not yet matched by release; program is non-null only while it is above
     * zero.
     */
    private int refCount = 0;
    protected final Class programClass;

    protected ProgramUser(Class cls) {
        this.programClass = cls;
    }

    /**
     * Applies per-instance state; the base implementation uploads {@code viewport} to the
     * program's matrix uniform.
     */
    protected void applyUniforms(GlContext context, RenderPass pass, FrameState state, float[] m, float[] screen, float[] viewport) {
        ShaderProgram prg = this.program;
        if (prg != null) {
            // Nothing is uploaded while the user holds no reference.
            GlContext.setUniformMatrix(prg.uniformIndex, viewport);
        }
    }

    /**
     * Returns a handle to the GL program that implements this op.
     */
    public final int getHandle() {
        ShaderProgram op = this.program;
        // Returns 0 when not acquired, matching GL's "no program" value.
        return op == null ? 0 : op.handle;
    }

    /**
     * On the first reference, looks up the shared program and creates it in GL if needed.
     */
    public final void acquire(GlContext glContext) {
        // Only the first acquire resolves the program; later calls just bump the count.
        int curr = this.refCount + 1;
        this.refCount = curr;
        if (curr == 1) {
            ShaderProgram op = glContext.getProgram(programClass);
            this.program = op;
            // The program is shared per class, so it is compiled only once, by whichever user
            // reaches it first.
            if (op.handle == 0) {
                op.handle = glContext.createProgram(op.getVertexShaderSource(),
                        op.getFragmentShaderSource(), op.getAttributeNames());
                int[] iArr = new int[1];
                iArr[0] = 0;
                // 35725 is GL_CURRENT_PROGRAM; the current program is restored after init.
                GLES20.glGetIntegerv(35725, iArr, 0);
                int i = iArr[0];
                // Uniforms can be set only on the current program, so it is made current briefly
                // for init.
                glContext.useProgram(op.handle);
                op.initUniforms(glContext, op.handle);
                glContext.useProgram(i);
            }
        }
    }

    /**
     * Returns true if this op instance is being used. This means that it has
     * been acquired and not released.
     */
    public final boolean isInUse() {
        return this.refCount > 0;
    }

    /**
     * Remove a reference that was acquired via acquire. The program reference is dropped
     * when the last reference is released.
     */
    public final void release() {
        // Releasing more times than acquiring fails here instead of driving the count negative.
        Preconditions.checkState(this.refCount > 0);
        int curr = this.refCount - 1;
        this.refCount = curr;
        if (curr == 0) {
            this.program = null;
        }
    }
}
