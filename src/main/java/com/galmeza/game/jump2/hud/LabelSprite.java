/*
 * Sprite that carries a centred text child. The label starts as "0" and holds up to 20 characters.
 * Each setter replaces the text and then re-centres it within the sprite's unscaled size, because
 * a new string changes the label's width.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.resource.Layout;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/*
 * Sprite with a centered text label.
 */
public class LabelSprite extends Sprite {
	private Text label;
	
	public LabelSprite(float pX, float pY, ITextureRegion pTextureRegion, IFont font,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		label = new Text(0, 0, font, "0", 20, new TextOptions(HorizontalAlign.CENTER), pVertexBufferObjectManager);
		// The label is centred against the sprite's own unscaled width and height, so it stays
		// centred when the parent is scaled.
		Layout.center(label, mWidth, mHeight);
		attachChild(label);
	}
	
	public void setNumber(int number) {
		label.setText(String.valueOf(number));
		Layout.center(label, mWidth, mHeight);
	}
	
	public void setText(String text) {
		label.setText(text);
		Layout.center(label, mWidth, mHeight);
	}
}
