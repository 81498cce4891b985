// Stand-in for AndEngine's TexturePackLoader: parses the generic XML; the image is only checked to exist.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final AssetManager mAssets;
	private final TextureManager mTextureManager;

	public TexturePackLoader(AssetManager assets, TextureManager tm) {
		mAssets = assets;
		mTextureManager = tm;
	}

	// assetPath is the XML's own path in assets; the page image is basePath + its file attribute.
	public TexturePack loadFromAsset(String assetPath, String basePath) {
		try (InputStream in = mAssets.open(assetPath)) {
			Element t = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			mAssets.open(basePath + t.getAttribute("file")).close();
			BitmapTextureAtlas texture = new BitmapTextureAtlas(mTextureManager, i(t, "width"), i(t, "height"));
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList l = t.getElementsByTagName("textureregion");
			for (int k = 0; k < l.getLength(); k++) {
				Element r = (Element) l.item(k);
				library.put(new TexturePackTextureRegion(texture, i(r, "x"), i(r, "y"), i(r, "width"), i(r, "height"), i(r, "id"), r.getAttribute("src")));
			}
			return new TexturePack(texture, library);
		} catch (Exception e) {
			// Every failure, from a missing asset to a non-numeric attribute, comes out as an
			// IllegalArgumentException in this stub; AndEngine's loader throws its checked
			// TexturePackParseException instead.
			throw new IllegalArgumentException("Cannot load texture pack " + assetPath, e);
		}
	}

	private static int i(Element e, String name) { return Integer.parseInt(e.getAttribute(name)); }
}
