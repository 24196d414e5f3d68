/*
 * Holds the toolkit's shader programs as GLSL source strings. getTexV is the only vertex shader:
 * it copies texC_v into the varying texC. Every fragment shader samples the uniform sampler
 * texture at texC, so any of them pairs with that vertex shader. The two gradient variants share
 * one body, built by gradient, and differ only in the texture axis that drives the blend.
 */
package com.color;

/**
 * GLSL ES 1.00 sources of the toolkit's programs: one vertex shader and the fragment shaders of the
 * filters. Each fragment shader samples "texture" at the coordinate that the vertex shader hands on.
 */
public class ColorCam
{
	/**
	 * Places the quad by mvp and hands the texture coordinate on.
	 */
	public static String getTexV()
	{
		// No precision line is needed here, because GLSL ES 1.00 gives vertex shaders a default
		// float precision.
		return "attribute vec4 pos_v;\n"
			+ "attribute vec2 texC_v;\n"
			+ "uniform mat4 mvp;\n"
			+ "varying vec2 texC;\n"
			+ "void main() {\n"
			+ "  texC = texC_v;\n"
			+ "  gl_Position = mvp * pos_v;\n"
			+ "}\n";
	}

	/**
	 * The photo as it is.
	 */
	public static String getNormal()
	{
		// Fragment shaders in GLSL ES 1.00 have no default float precision, so every fragment
		// source here must declare one or it fails to compile.
		return "precision mediump float;\n"
			+ "uniform sampler2D texture;\n"
			+ "varying vec2 texC;\n"
			+ "void main() {\n"
			+ "  gl_FragColor = texture2D(texture, texC);\n"
			+ "}\n";
	}

	/**
	 * Each channel weighted by the uniforms red, green and blue.
	 */
	public static String getColorSh()
	{
		// Alpha passes through untouched. A weight above 1 can push a channel past 1, and a
		// normalized colour buffer clamps it there.
		return "precision mediump float;\n"
			+ "uniform sampler2D texture;\n"
			+ "uniform float red;\n"
			+ "uniform float green;\n"
			+ "uniform float blue;\n"
			+ "varying vec2 texC;\n"
			+ "void main() {\n"
			+ "  vec4 c = texture2D(texture, texC);\n"
			+ "  gl_FragColor = vec4(c.r * red, c.g * green, c.b * blue, c.a);\n"
			+ "}\n";
	}

	/**
	 * Gradient from the start colour at the top to the end colour at the bottom, over the photo.
	 */
	public static String getGradient()
	{
		return gradient("texC.y");
	}

	/**
	 * Gradient from the start colour at the left to the end colour at the right, over the photo.
	 */
	public static String getHorizontalGradient()
	{
		return gradient("texC.x");
	}

	/**
	 * position runs 0..1 from the start colour's edge; the gradient and the photo are mixed half
	 * and half.
	 */
	private static String gradient(String position)
	{
		// position is pasted into the GLSL text as is, so it must be a float expression valid in
		// this shader. mix(a, b, t) is a*(1-t)+b*t, so position 0.25 gives 0.75 start plus 0.25
		// end. With g white and a red pixel (1,0,0), the output is (1,0.5,0.5).
		return "precision mediump float;\n"
			+ "uniform sampler2D texture;\n"
			+ "uniform float sred;\n"
			+ "uniform float sgreen;\n"
			+ "uniform float sblue;\n"
			+ "uniform float ered;\n"
			+ "uniform float egreen;\n"
			+ "uniform float eblue;\n"
			+ "varying vec2 texC;\n"
			+ "void main() {\n"
			+ "  vec4 c = texture2D(texture, texC);\n"
			+ "  vec3 g = mix(vec3(sred, sgreen, sblue), vec3(ered, egreen, eblue), " + position + ");\n"
			+ "  gl_FragColor = vec4(mix(c.rgb, g, 0.5), c.a);\n"
			+ "}\n";
	}
}
