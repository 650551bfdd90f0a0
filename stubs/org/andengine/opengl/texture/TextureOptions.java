/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
