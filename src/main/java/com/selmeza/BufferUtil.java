/*
 * Builds and refills the buffers passed to OpenGL. Float data goes into direct, native-order
 * buffers that are rewound to position 0, so reads start at the first value.
 */
package com.selmeza;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Static helper methods for building OpenGL buffers.
 */
public class BufferUtil {

/**
 * Four bytes per float sizes the backing store to hold the whole array.
 */
public static FloatBuffer createFloatBuffer(float[] values) {
    /* Direct byte buffer needed for OpenGL */
    FloatBuffer buffer = ByteBuffer
        .allocateDirect(values.length * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    ((Buffer) buffer.put(values)).position(0);
    return buffer;
  }

  /**
   * Returns false and does nothing for a null buffer; otherwise it overwrites from index 0, and
   * values longer than the buffer's capacity make put throw BufferOverflowException.
   */
  public static boolean fillFloatBuffer(float[] values, FloatBuffer oldBuffer) {
    boolean fillApplied = false;
    if (oldBuffer != null) {
      ((Buffer) oldBuffer).clear();
      ((Buffer) oldBuffer.put(values)).position(0);
      fillApplied = true;
    }
    return fillApplied;
  }

  public static IntBuffer createIntBuffer(int size) {
    // This is a heap buffer, not a direct one, and its capacity is size*4 ints.
    IntBuffer buffer = IntBuffer.allocate(size * 4);
    ((Buffer) buffer).position(0);
    return buffer;
  }

}
