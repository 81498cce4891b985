/*
 * Holds the current scene id and switches child scenes and flags from it. setScene drives the
 * loading bar, pausing and which child scene is shown, and the shared touch listener moves from
 * the menu to the round or clears ready during a round. setup must run after construction to
 * create the HUD, effects and promo controller and open the menu, since entering scene 0 uses Hud.
 */
package com.galmeza.game.jump2.scene;

import com.galmeza.game.jump2.JumpActivity;
import com.galmeza.game.jump2.hud.Hud;
import com.galmeza.game.jump2.pool.EffectManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;

/*
 * Root scene: loading bar, main menu (2) and settings (12) child scenes, the round (0) and its pause (1).
 */
public class GameScene extends Scene {
	private final LoadingBar loadingBar;
	private final Scene menu = new Scene();
	private final Scene settings = new Scene();
	private int current;
	private boolean ready;
	
	public GameScene(JumpActivity activity) {
		// The bar's left edge is 150 left of the screen centre, and it sits at the vertical
		// centre.
		loadingBar = new LoadingBar(JumpActivity.screenWidth*.5f-150, JumpActivity.screenHeight*.5f, activity.getVertexBufferObjectManager());
		attachChild(loadingBar);
		// Child scenes get touches first, so the menu shares this listener; it takes every touch
		// that reaches it and acts on the release.
		IOnSceneTouchListener tap = (s, e) -> {
			if (e.isActionUp()) {
				// During round 0 a release clears ready; in other scenes the touch is still taken
				// but does nothing.
				if (current == 2) setScene(0);
				else if (current == 0) ready = false;
			}
			return true;
		};
		setOnSceneTouchListener(tap);
		menu.setOnSceneTouchListener(tap);
		setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	public void setup(JumpActivity activity) {
		Hud.init(this, activity);
		new EffectManager(this, activity.getVertexBufferObjectManager());
		new PromoAdController(activity);
		setScene(2);
	}
	
	/**
	 * Ids other than 0, 1, 2, 4 and 12 are only recorded.
	 */
	public void setScene(int id) {
		// from tells whether the round is being resumed from pause.
		int from = current;
		current = id;
		loadingBar.setVisible(id == 4);
		// A paused round's entities (the HUD, its effects) stop updating.
		setIgnoreUpdate(id == 1);
		switch (id) {
			case 0:
				clearChildScene();
				// Coming back from pause keeps the round; any other way into 0 starts a fresh one
				// with ready set and the HUD reset.
				if (from != 1) {
					ready = true;
					Hud.getInstance().reset();
				}
				break;
			case 2:
				// Clears the children of settings and menu so the menu is shown alone.
				settings.clearChildScene();
				menu.clearChildScene();
				setChildScene(menu);
				break;
			case 12:
				// Settings open as a child of the menu, so the menu is shown too.
				setChildScene(menu);
				menu.setChildScene(settings);
				break;
		}
	}
	
	public int getCurrentScene() {
		return current;
	}
	
	public boolean isReady() {
		return ready;
	}
	
	public LoadingBar getLoadingBar() {
		return loadingBar;
	}
	
	public void setState(int state) {
		// Only a running round can be paused; other states and scenes are ignored.
		if (state == 1 && current == 0) setScene(1);
	}
}
