/*
 * Keeps two name maps, texture-pack libraries and single textures, filled by callers through
 * putLibrary and putTexture after loadLibrary or loadTexture; getRegion and getTiledRegion read
 * them. Every region handed out passes through scaled, which rebuilds it at GameScale's scale from
 * its unscaled size.
 */
package com.galmeza.game.jump2.resource;

import com.galmeza.scale.GameScale;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

import java.util.HashMap;

/*
 * Loaded textures and texture packs by name. The regions handed out carry GameScale's scale, so a
 * gfx/1x/ image counts at the logical size of its gfx/2x/ twin.
 */
public class TextureLoader {
	private static final HashMap<String, TexturePackTextureRegionLibrary> libraries = new HashMap<>();
	private static final HashMap<String, ITextureRegion> textures = new HashMap<>();

	/**
	 * Forgets what an earlier start loaded.
	 */
	public static void init() {
		libraries.clear();
		textures.clear();
	}

	public static TexturePackTextureRegionLibrary loadLibrary(BaseGameActivity activity, String basePath, String xmlFile) {
		// The XML path is basePath plus xmlFile, and the pack's image is looked up under basePath;
		// loadTexture makes the pack's texture loaded before its regions are used.
		TexturePack pack = new TexturePackLoader(activity.getAssets(), activity.getTextureManager()).loadFromAsset(basePath + xmlFile, basePath);
		pack.loadTexture();
		// The library is returned, not stored; putLibrary must be called to make it findable by
		// name.
		return pack.getTexturePackTextureRegionLibrary();
	}

	public static void putLibrary(String name, TexturePackTextureRegionLibrary library) {
		libraries.put(name, library);
	}

	/**
	 * The file is read from the atlas factory's asset base path into a width x height atlas.
	 */
	public static ITextureRegion loadTexture(BaseGameActivity activity, String file, int width, int height) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, file, 0, 0);
		atlas.load();
		// Scaled like every other region handed out; putTexture must be called to make it
		// findable.
		return scaled(region);
	}

	public static void putTexture(String name, ITextureRegion region) {
		textures.put(name, region);
	}

	/**
	 * Looks in the loaded textures first, then in every library.
	 */
	public static ITextureRegion getRegion(String sourceName) {
		ITextureRegion region = textures.get(sourceName);
		// If textures held the name, the libraries are not used; otherwise the first library to
		// have it wins, in HashMap order.
		for (TexturePackTextureRegionLibrary library : libraries.values()) {
			if (region == null) region = library.get(sourceName);
		}
		return scaled(region);
	}

	/**
	 * Frames prefix + 1 .. prefix + count, each with ".png", of the named library.
	 */
	public static TiledTextureRegion getTiledRegion(String library, String prefix, int count) {
		ITextureRegion[] tiles = new ITextureRegion[count];
		for (int i = 0; i < count; i++) {
			// With prefix "run" and count 3 this reads run1.png, run2.png and run3.png; the tiled
			// region takes the first frame's texture, so all frames must share it.
			tiles[i] = scaled(libraries.get(library).get(prefix + (i + 1) + ".png"));
		}
		return new TiledTextureRegion(tiles[0].getTexture(), tiles);
	}

	private static ITextureRegion scaled(ITextureRegion r) {
		float s = r.getScale();
		// Dividing by the region's own scale gives back its unscaled size, so a region scaled
		// before is not scaled twice: width 100 at scale 2 gives 50, then set to GameScale's
		// scale.
		return new TextureRegion(r.getTexture(), r.getTextureX(), r.getTextureY(), r.getWidth() / s, r.getHeight() / s, GameScale.getScale());
	}
}
