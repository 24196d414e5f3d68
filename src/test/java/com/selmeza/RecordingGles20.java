/*
 * Replaces a few GLES20 calls for tests. Shader and program queries answer whatever the test put
 * in compileStatus and linkStatus, deletes append their ids to lists, and glReadPixels copies the
 * pixels array. All of this state is static and is shared by every test that uses the shadow, so
 * GpuTest resets it before each one.
 */
package com.selmeza;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's GLES20 shadow, with the statuses that the test sets, deletes recorded, and
 * glReadPixels answering with the test's RGBA words.
 */
@Implements(GLES20.class)
public class RecordingGles20 extends ShadowGLES20 {

    static int compileStatus;
    static int linkStatus;
    static int[] pixels;
    static final List<Integer> deletedShaders = new ArrayList<Integer>();
    static final List<Integer> deletedPrograms = new ArrayList<Integer>();

    @Implementation
    protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
        // The parameter name is ignored, so every shader query, not only the compile status, gets
        // compileStatus.
        params[offset] = compileStatus;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
        params[offset] = linkStatus;
    }

    @Implementation
    protected static void glDeleteShader(int shader) {
        // Each delete is recorded in call order, duplicates included.
        deletedShaders.add(shader);
    }

    @Implementation
    protected static void glDeleteProgram(int program) {
        deletedPrograms.add(program);
    }

    /**
     * The buffer must be a ByteBuffer with room for all of pixels; the words go in through an int
     * view in that buffer's byte order.
     */
    @Implementation
    protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer buffer) {
        ((ByteBuffer) buffer).asIntBuffer().put(pixels);
    }
}
