/* Stand-in for AndEngine (not served by any registry here): no rendering, GL or sound. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {

	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager,
			final int pTextureWidth, final int pTextureHeight, final AssetManager pAssetManager, final String pAssetPath,
			final float pSize, final boolean pAntiAlias, final int pColor) {
		// Ignores texture size and anti-alias; AndEngine uses them for glyphs.
		return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pColor);
	}
}
