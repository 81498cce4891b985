/*
 * Builds and drives the in-game overlay for one game scene. Calling init creates the single
 * instance, which attaches two corner panels, a half-scale score and bonus text group, a pause
 * button, three-slot rows of bird, squirrel and melon powerup sprites, and looping hat and shield
 * icons to the scene. Game code then pushes state in through setScore, setPowerupCount, showBonus
 * and the show and hide methods for the icons, and reset returns the visuals to their starting
 * look. A release on the pause button goes through PauseClickHandler back to the scene held here.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.JumpActivity;
import com.galmeza.game.jump2.pool.EffectManager;
import com.galmeza.game.jump2.resource.FontLoader;
import com.galmeza.game.jump2.resource.Layout;
import com.galmeza.game.jump2.resource.TextureLoader;
import com.galmeza.game.jump2.scene.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadInOut;

/*
 * In-game overlay: score, bonus, pause button and powerup icons.
 */
public class Hud {
	public interface HudListener {
		void onReset();
	}
	/**
	 * Holds null until init runs, so getInstance must not be relied on before then.
	 */
	private static Hud instance;
	GameScene scene;
	private Sprite pausePanel;
	private Sprite scorePanel;
	private ScaleButton pauseButton;
	private Text scoreText;
	private Text bonusText;
	private Text plusText;
	private AnimatedSprite[] birds;
	private AnimatedSprite[] squirrels;
	private Sprite[] melons;
	private Sprite hatIcon;
	private Sprite shieldIcon;
	
	public static Hud getInstance() {
		return instance;
	}
	
	/**
	 * Each call builds a complete new overlay and attaches it to the given scene, replacing the
	 * stored instance; sprites from an earlier call stay attached to whatever scene they were
	 * given.
	 */
	public static Hud init(GameScene gameScene, JumpActivity activity) {
		instance = new Hud(gameScene, activity);
		return instance;
	}
	
	private Hud(GameScene gameScene, JumpActivity activity) {
		this.scene = gameScene;
		VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
		birds = new AnimatedSprite[3];
		squirrels = new AnimatedSprite[3];
		melons = new Sprite[3];
		
		// pause panel
		pausePanel = new Sprite(0, 0, TextureLoader.getRegion("hud_score.png"), vertexBufferObjectManager); 
		pausePanel.setFlippedHorizontal(true);
		// Subtracting the panel's own size from the screen size puts it flush against the far
		// corner, mirrored by the flip so it faces the score panel, which sits at x 0.
		pausePanel.setPosition(JumpActivity.screenWidth-pausePanel.getWidth(), JumpActivity.screenHeight-pausePanel.getHeight());
		scene.attachChild(pausePanel);
		
		// score panel
		scorePanel = new Sprite(0, 0, TextureLoader.getRegion("hud_score.png"), vertexBufferObjectManager);
		scorePanel.setPosition(0, JumpActivity.screenHeight-scorePanel.getHeight());
		scene.attachChild(scorePanel);
		
		// pause button
		pauseButton = new ScaleButton(36, 25, TextureLoader.getRegion("b_pause.png"), 1f, 1.2f, vertexBufferObjectManager);
		// Centres the button horizontally within the pause panel, since it is a child of the panel
		// and uses the panel's local coordinates.
		pauseButton.setPosition(pausePanel.getWidth()*.5f-pauseButton.getWidth()*.5f, 50);
		// Resizes only the invisible touch rectangle to 85 by 55 and re-centres it on the button
		// art; the drawn sprite keeps its size.
		pauseButton.resize(85, 55);
		pauseButton.setListener(new PauseClickHandler(this));
		pausePanel.attachChild(pauseButton);
		// Without this registration the scene never routes touches to the button's touch
		// rectangle, and the pause button cannot be pressed.
		pauseButton.registerTouchArea(scene);
		
		// score text
		scoreText = new DitheredText(this, 0, 0, FontLoader.getFont("pandafont.fnt"), "0", 10, new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);
		bonusText = new Text(300, 0, FontLoader.getFont("pandafont.fnt"), "0", 20, vertexBufferObjectManager);
		plusText = new Text(265, 8, FontLoader.getFont("pandafont.fnt"), "+", 1, vertexBufferObjectManager);
		plusText.setRotation(45);
		
		Entity hudContainer = new Entity();
		hudContainer.setScaleCenter(0, 0);
		// The container is scaled by half around its own origin, so child positions count at half
		// size on screen: bonusText at 300 lands 150 units right of the container's origin, which
		// sits at 25, 40 inside the score panel.
		hudContainer.setScale(.5f);
		hudContainer.setPosition(25, 40);
		hudContainer.attachChild(scoreText);
		hudContainer.attachChild(bonusText);
		hudContainer.attachChild(plusText);
		scorePanel.attachChild(hudContainer);		
		
		// powerup icons
		float y = scorePanel.getY(); // y-offset
		// Three slots per powerup kind, matching the array sizes set above.
		for (int i=0; i<3; i++) {
			// birds
			TiledTextureRegion birdRegion = TextureLoader.getTiledRegion("chars", "bird_", 6);
			// The constructor position is overwritten by setPosition and the Layout.arrange call
			// after the loop, and each sprite gets its own deepCopy of the tiled region instead of
			// the one returned.
			AnimatedSprite bird = new AnimatedSprite(14, 639, birdRegion.deepCopy(), vertexBufferObjectManager);
			bird.setScale(.65f);
			bird.setPosition(0, y-bird.getHeightScaled()*1.6f+45);
			// Loops the frames at 45 ms each; the squirrels use 60 ms. Both kinds animate even
			// while hidden.
			bird.animate(45, true);
			bird.setVisible(false);
			scene.attachChild(bird);
			birds[i] = bird;
			
			// squirrels
			TiledTextureRegion squirrelRegion = TextureLoader.getTiledRegion("chars", "squirrel_", 7); 
			AnimatedSprite squirrel = new AnimatedSprite(14, 639, squirrelRegion.deepCopy(), vertexBufferObjectManager);
			squirrel.setScale(.6f);
			squirrel.setPosition(0, y-squirrel.getHeightScaled()*1.6f+30);
			squirrel.animate(60, true);
			squirrel.setVisible(false);
			scene.attachChild(squirrel);
			squirrels[i] = squirrel;
			
			// melons
			Sprite melon = new Sprite(0, 0, TextureLoader.getRegion("watermelon.png"), vertexBufferObjectManager); 
			melon.setScale(.6f);
			melon.setPosition(0, y-melon.getHeightScaled()*1.6f+20);
			// The melon pulses endlessly between scale 0.75 and 1, taking 0.7 s for each
			// direction, while it also spins a full turn every 0.5 s.
			melon.registerEntityModifier(new ParallelEntityModifier(
					new LoopEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(.7f, .75f, 1f, EaseQuadIn.getInstance()), 
							new ScaleModifier(.7f, 1f, .75f, EaseQuadIn.getInstance())), -1), 
					new LoopEntityModifier(new RotationModifier(.5f, 0f, 360f), -1)));
			melon.setVisible(false);
			scene.attachChild(melon);
			melons[i] = melon;
		}
		
		// The birds and squirrels are spread using the score panel's scaled width, and the melons
		// with fixed values.
		Layout.arrange(-10, 0+scorePanel.getWidthScaled()-15, birds);
		Layout.arrange(-25, 0+scorePanel.getWidthScaled()-20, squirrels);
		Layout.arrange(15, 125, melons);
		
		// hat
		hatIcon = new Sprite(0, 0, TextureLoader.getRegion("hat.png"), vertexBufferObjectManager);
		// The hat starts 20 units into the pause panel. Its loop then sways it between x + 10 and
		// x + 30 while rocking between 10 and -10 degrees, taking 1 s each way. The x range is
		// fixed from the panel's position at this moment.
		hatIcon.setPosition(pausePanel.getX()+20, y-hatIcon.getHeightScaled()*1.6f+25);
		scene.attachChild(hatIcon);
		
		hatIcon.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new ParallelEntityModifier(
								new RotationModifier(1, 10, -10, EaseQuadInOut.getInstance()), 
								new MoveXModifier(1, pausePanel.getX()+10, pausePanel.getX()+30, EaseQuadInOut.getInstance())),
						new ParallelEntityModifier(
								new RotationModifier(1, -10, 10, EaseQuadInOut.getInstance()),
								new MoveXModifier(1, pausePanel.getX()+30, pausePanel.getX()+10, EaseQuadInOut.getInstance()))
				),-1));
		
		// shield
		shieldIcon = new Sprite(0, 10, TextureLoader.getRegion("shieldpack.png"), vertexBufferObjectManager);
		scene.attachChild(shieldIcon);
		// The shield pulses between scale 0.5 and 0.7, taking 0.7 s each way, and turns a full
		// circle every second.
		shieldIcon.registerEntityModifier(new ParallelEntityModifier(
				new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(.7f, .5f, .7f, EaseQuadIn.getInstance()),
						new ScaleModifier(.7f, .7f, .5f, EaseQuadIn.getInstance()))
				, -1), new LoopEntityModifier(new RotationModifier(1, 0, 360), -1)));
		shieldIcon.setPosition(pausePanel.getX()+90, y-shieldIcon.getHeightScaled()*1.6f+80);
		
		// The icons start hidden with updates ignored, so their looping modifiers are frozen;
		// showHat and showShield resume them from where they stopped.
		hatIcon.setVisible(false);
		hatIcon.setIgnoreUpdate(true);
		shieldIcon.setVisible(false);
		shieldIcon.setIgnoreUpdate(true);
	}
	
	public void setScore(int score) {
		// Negative scores are ignored and the previous text stays.
		if (score>=0) scoreText.setText(String.valueOf(score));
	}

	/**
	 * All three rows are hidden first, so at most one powerup kind is ever shown. A value of 0, or
	 * any type other than 0, 1 or 6, leaves everything hidden. For example, type 1 with value 2
	 * hides all rows and then passes 2 to Layout.showFirst for the squirrels.
	 */
	public void setPowerupCount(final int type, final int value) {
		Layout.hideFrom(0, birds);
		Layout.hideFrom(0, squirrels);
		Layout.hideFrom(0, melons);
		if (value==0) {
			return;
		}
		switch (type) {
			case 0:
				Layout.showFirst(value, birds);
				break;
			case 1:
				Layout.showFirst(value, squirrels);
				break;
			case 6:
				Layout.showFirst(value, melons);
				break;
		}
	}
	
	/**
	 * With animation the bonus text swells from scale 1 to 2 in 0.25 s, then shrinks back to 1
	 * over 0.6 s.
	 */
	public void showBonus(final int score, boolean animation) {
		bonusText.setText(String.valueOf(score));
		if (animation) {
			bonusText.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(.25f, 1f, 2f), new ScaleModifier(.6f, 2f, 1f)));
		}
	}
	
	/**
	 * Only enables or disables touch handling; the button stays drawn, and its touch rectangle
	 * returns false while it is disabled.
	 */
	public void setPauseVisible(boolean visible) {
		pauseButton.setEnabled(visible);
	}
	
	/**
	 * The hide calls spawn their effect only for icons that were showing. The bonus text is left
	 * unchanged.
	 */
	public void reset() {
		pauseButton.setEnabled(true);
		scoreText.setText("0");
		Layout.hideFrom(0, birds);
		Layout.hideFrom(0, squirrels);
		Layout.hideFrom(0, melons);
		hideShield();
		hideHat();
	}
	
	public void showShield() {
		// The visibility check makes repeated calls do nothing, so updates are only switched on
		// when the icon goes from hidden to shown.
		if (!shieldIcon.isVisible()) {
			shieldIcon.setVisible(true);
			shieldIcon.setIgnoreUpdate(false);
		}
	}
	
	public void hideShield() {
		if (shieldIcon.isVisible()) {
			// The effect is spawned only when the icon goes from visible to hidden. Its centre
			// uses the unscaled width and height, even though the pulse changes the shield's
			// scale.
			EffectManager.getInstance().spawnEffect(shieldIcon.getX()+shieldIcon.getWidth()*.5f, shieldIcon.getY()+shieldIcon.getHeight()*.5f);
			shieldIcon.setVisible(false);
			shieldIcon.setIgnoreUpdate(true);
		}
	}
	
	public void showHat() {
		if (!hatIcon.isVisible()) {
			hatIcon.setVisible(true);
			hatIcon.setIgnoreUpdate(false);
		}
	}
	
	public void hideHat() {
		if (hatIcon.isVisible()) {
			hatIcon.setVisible(false);
			hatIcon.setIgnoreUpdate(true);
			// The effect is centred on the hat's unscaled bounds, and this call passes an extra
			// argument that the shield's call does not.
			EffectManager.getInstance().spawnEffect(hatIcon.getX()+hatIcon.getWidth()*.5f, hatIcon.getY()+hatIcon.getHeight()*.5f, 1);
		}
	}
}
