/*
 * Singleton that hands out GameSprites from a pool and records the ones in use. getInstance
 * returns null until create builds the instance. obtain makes a sprite visible, opaque and
 * updating; recycle reverses that, parks the sprite off screen and frees it back to the pool.
 */
package com.galmeza.game.jump2.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.galmeza.game.jump2.entity.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpritePool {

    private Pool<GameSprite> spritePool;
    private static SpritePool instance;
    private Array<GameSprite> activeSprites = new Array<GameSprite>(false, 10);

    private SpritePool(IEntity parent, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        spritePool = new SpriteObjectFactory(this, pTextureRegion, pVertexBufferObjectManager, parent);
    }

    public static SpritePool getInstance() {
        return instance;
    }

    public static SpritePool create(IEntity parent, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        instance = new SpritePool(parent, pTextureRegion, pVertexBufferObjectManager);
        return instance;
    }

    public void recycle(GameSprite sprite) {
        sprite.setSpeed(0.0f);
        // Parking at -500,-500 with zero speed, velocity and acceleration keeps a hidden sprite
        // from drifting while it sits in the pool.
        sprite.setPosition(-500, -500);
        sprite.setVisible(false);
        sprite.setVelocity(0.0f, 0.0f);
        sprite.setAcceleration(0.0f, 0.0f);
        sprite.setIgnoreUpdate(true);

        activeSprites.removeValue(sprite, true);
        spritePool.free(sprite);
    }

    public GameSprite obtain() {
        GameSprite sprite = spritePool.obtain();
        sprite.setVisible(true);
        sprite.clearEntityModifiers();
        // Alpha is reset because a modifier from the sprite's previous use may have left it faded.
        sprite.setAlpha(1f);
        sprite.setIgnoreUpdate(false);

        activeSprites.add(sprite);
        return sprite;
    }

    public Array<GameSprite> getActiveSprites() {
        return activeSprites;
    }

    public void recycleAll() {
        // Walking backward means each recycle removes the current last element, so the unordered
        // array never swaps an unvisited sprite into a visited slot.
        for (int i = activeSprites.size - 1; i >= 0; i--) {
            GameSprite sprite = activeSprites.get(i);
            recycle(sprite);
        }
    }
}
