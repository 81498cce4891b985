/*
 * Text entity that turns on OpenGL dithering in its pre-draw step, so its glyphs are rendered with
 * dithering; otherwise it draws like an ordinary Text and keeps a reference to the Hud that
 * created it.
 */
package com.galmeza.game.jump2.hud;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Text drawn with dithering enabled.
 */
class DitheredText extends Text {
	final Hud hud;
	DitheredText(Hud hud, float pX, float pY, IFont pFont, CharSequence pText, int pMaxCharacterCount, TextOptions pTextOptions,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pMaxCharacterCount, pTextOptions, pVertexBufferObjectManager);
		this.hud = hud;
	}
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		// Dithering is enabled before the superclass pre-draw, so the state is already set when
		// this text's vertices are drawn.
		pGLState.enableDither();
		super.preDraw(pGLState, pCamera);
	}
}
