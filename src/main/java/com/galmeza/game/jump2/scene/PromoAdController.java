/*
 * Shows a promo image as a modal child scene above the deepest scene in a chain, and reports
 * whether it is still on top. The last controller constructed is kept in a static field for
 * getInstance. show loads the image into a new texture atlas from the assets root, builds an
 * overlay scene, and remembers a dismiss callback. Touching the image sends an ACTION_VIEW intent
 * for the store link. back pops the overlay and fires that callback once.
 */
package com.galmeza.game.jump2.scene;

import android.content.Intent;
import android.net.Uri;

import com.galmeza.game.jump2.JumpActivity;
import com.galmeza.game.jump2.resource.Layout;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.call.Callback;

/*
 * Promo overlay: an image from the assets root that opens its store page when touched.
 */
public class PromoAdController {
	private static PromoAdController instance;
	private final JumpActivity activity;
	private Scene overlay;
	private Callback<?> dismissCallback;
	
	PromoAdController(JumpActivity activity) {
		this.activity = activity;
		// Each construction replaces the shared instance, so getInstance always returns the
		// controller built most recently.
		instance = this;
	}
	
	public static PromoAdController getInstance() {
		return instance;
	}
	
	/**
	 * The overlay becomes the child of the innermost child scene of `scene`. It answers false when
	 * a promo is already showing or the image is missing.
	 */
	public boolean show(Scene scene, String imagePath, final String marketUrl, Callback<?> dismissCallback) {
		if (isVisible()) return false;
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 1024);
		// The factory's base path is shared by all loaders. It is cleared so that imagePath
		// resolves from the assets root, and the finally block restores it even when loading
		// fails, so later loads keep their folder.
		String base = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		ITextureRegion region;
		try {
			region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, imagePath, 0, 0);
		} catch (IllegalArgumentException e) {
			// When this exception is thrown, nothing has been attached or remembered yet, so
			// isVisible and the stored callback stay as they were.
			return false;
		} finally {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(base);
		}
		atlas.load();
		Sprite image = new Sprite(0, 0, region, activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// Only touch-up starts the store, so a down/up tap sends one intent; returning
				// true consumes the down and move events too.
				if (e.isActionUp()) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
				return true;
			}
		};
		Layout.center(image, JumpActivity.screenWidth, JumpActivity.screenHeight);
		overlay = new Scene();
		overlay.attachChild(image);
		overlay.registerTouchArea(image);
		// Modal: touches beside the image go no further.
		overlay.setOnSceneTouchListener((s, e) -> true);
		while (scene.hasChildScene()) scene = scene.getChildScene();
		// After the loop, scene has no child scene, so the overlay stacks on top of whatever menu
		// is already showing instead of replacing it.
		scene.setChildScene(overlay);
		this.dismissCallback = dismissCallback;
		return true;
	}
	
	public boolean isVisible() {
		// The overlay counts as showing only while it is still its parent's direct child scene;
		// after back(), or after another scene takes its place, this answers false.
		return overlay != null && overlay.getParentScene() != null && overlay.getParentScene().getChildScene() == overlay;
	}
	
	/**
	 * The callback is cleared after it is called, so calling back a second time does not fire it
	 * again.
	 */
	public void back() {
		overlay.back();
		if (dismissCallback != null) dismissCallback.onCallback(null);
		dismissCallback = null;
	}
}
