/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.opengl.texture;

public class TextureManager {
}
