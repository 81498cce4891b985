/*
 * Builds one pool per particle texture keyed by type number and keeps the latest manager as a
 * static instance. spawnEffect takes sprites from the pools of one kind, places them and gives
 * each a move-and-fade modifier; when that modifier ends the sprite is handed back through recycle
 * to the pool of its type, hidden until obtained again.
 */
package com.galmeza.game.jump2.pool;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Pool;
import com.galmeza.game.jump2.effect.PooledSprite;
import com.galmeza.game.jump2.resource.TextureLoader;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Particle bursts from the seven particle pools. Each particle goes back to its pool when its
 * modifier ends (EffectFinishListener; EffectRecycleListener is the same thing, unused).
 */
public class EffectManager {
	/**
	 * The row index is the kind passed to spawnEffect; the values are keys in pools.
	 */
	private static final int[][] KINDS = {{3, 4, 5, 6}, {7, 8, 16}};
	private static EffectManager instance;
	private final IntMap<Pool<PooledSprite>> pools = new IntMap<Pool<PooledSprite>>();
	
	public EffectManager(IEntity parent, VertexBufferObjectManager vbom) {
		// Each new manager replaces the static instance.
		instance = this;
		pools.put(3, new Particle3Pool(this, TextureLoader.getRegion("particle_3.png"), vbom, parent));
		pools.put(4, new Particle4Pool(this, TextureLoader.getRegion("particle_4.png"), vbom, parent));
		pools.put(5, new Particle5Pool(this, TextureLoader.getRegion("particle_5.png"), vbom, parent));
		pools.put(6, new Particle6Pool(this, TextureLoader.getRegion("particle_6.png"), vbom, parent));
		pools.put(7, new Particle7Pool(this, TextureLoader.getRegion("particle_7.png"), vbom, parent));
		pools.put(8, new Particle8Pool(this, TextureLoader.getRegion("particle_8.png"), vbom, parent));
		pools.put(16, new Particle16Pool(this, TextureLoader.getRegion("particle_16.png"), vbom, parent));
	}
	
	public static EffectManager getInstance() {
		return instance;
	}
	
	public void spawnEffect(float x, float y) {
		spawnEffect(x, y, 0);
	}
	
	/**
	 * Eight particles centred on x, y fly 60 out in a ring and fade in 0.5 s. Kind 0 uses types
	 * 3-6, kind 1 types 7, 8 and 16.
	 */
	public void spawnEffect(float x, float y, int kind) {
		int[] types = KINDS[kind];
		for (int i = 0; i < 8; i++) {
			// Types repeat round the row: kind 0 gives 3, 4, 5, 6, 3, 4, 5, 6 and kind 1 gives 7,
			// 8, 16, 7, 8, 16, 7, 8.
			PooledSprite sprite = pools.get(types[i%types.length]).obtain();
			// Offset by half the size so the sprite's centre sits on x, y.
			float sx = x-sprite.getWidth()*.5f, sy = y-sprite.getHeight()*.5f;
			sprite.setPosition(sx, sy);
			// Alpha and visibility are set again because a freed sprite comes back faded out and
			// hidden.
			sprite.setAlpha(1);
			sprite.setVisible(true);
			sprite.registerEntityModifier(new ParallelEntityModifier(new EffectFinishListener(this, sprite),
					new MoveModifier(.5f, sx, sx+60*MathUtils.cosDeg(i*45), sy, sy+60*MathUtils.sinDeg(i*45)),
					new AlphaModifier(.5f, 1, 0)));
		}
	}
	
	public void recycle(PooledSprite sprite, int poolType) {
		// poolType must be a key of pools; the sprite stays attached, only hidden.
		sprite.setVisible(false);
		pools.get(poolType).free(sprite);
	}
}
