// Stand-in for AndEngine's BaseGameActivity: the create order only; no engine thread or pause/resume.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	// Subclasses set a layout holding a RenderSurfaceView and give it the engine and this listener.
	protected void onSetContentView() {}

	public Engine onCreateEngine(EngineOptions options) { return new Engine(options); }
	public Engine getEngine() { return mEngine; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return mEngine.getMusicManager(); }

	// Creates the game once: resources, then the scene (handed to the engine), then populating it.
	public void onSurfaceCreated(GLState gl) {
		if (mGameCreated) return;
		mGameCreated = true;
		run(() -> onCreateResources(() -> run(() -> onCreateScene(scene -> {
			mEngine.setScene(scene);
			// The populate callback does nothing in this stub, whereas AndEngine's activity goes
			// on to call onGameCreated.
			run(() -> onPopulateScene(scene, () -> {}));
		}))));
	}

	public void onSurfaceChanged(GLState gl, int w, int h) {}

	private interface Step {
		void run() throws Exception;
	}

	/**
	 * A checked exception from a create step is rethrown wrapped in a RuntimeException in this
	 * stub, while AndEngine's activity logs such failures.
	 */
	private static void run(Step step) {
		try {
			step.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
