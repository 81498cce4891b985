// Stand-in for AndEngine's Engine: no thread or renderer; onUpdate is one step.
package org.andengine.engine;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mOptions;
	private final VertexBufferObjectManager mVbom = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;

	public Engine(EngineOptions options) { mOptions = options; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }

	public SoundManager getSoundManager() {
		if (!mOptions.getAudioOptions().needsSound()) throw new IllegalStateException("Sound is not enabled in the EngineOptions");
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (!mOptions.getAudioOptions().needsMusic()) throw new IllegalStateException("Music is not enabled in the EngineOptions");
		return mMusicManager;
	}

	public Scene getScene() { return mScene; }
	public void setScene(Scene scene) { mScene = scene; }

	/**
	 * Takes seconds and updates only the scene; AndEngine's onUpdate takes nanoseconds and also
	 * runs the engine's own update handlers.
	 */
	public void onUpdate(float s) {
		if (mScene != null) mScene.onUpdate(s);
	}
}
