/*
 * Pool of alpha-blended PooledSprites for effects; newObject runs only when the base Pool has no
 * freed sprite left. Each new sprite is attached to the parent once, at creation, and tagged with
 * pool type 7.
 */
package com.galmeza.game.jump2.pool;

import com.badlogic.gdx.utils.Pool;
import com.galmeza.game.jump2.effect.PooledSprite;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import javax.microedition.khronos.opengles.GL10;

class Particle7Pool extends Pool<PooledSprite> {
    final EffectManager owner;
    private final ITextureRegion region;
    private final VertexBufferObjectManager vbo;
    private final IEntity parent;

    Particle7Pool(EffectManager owner, ITextureRegion region, VertexBufferObjectManager vbo, IEntity parent) {
        this.owner = owner;
        this.region = region;
        this.vbo = vbo;
        this.parent = parent;
    }


    @Override
    protected PooledSprite newObject() {
        PooledSprite sprite = new PooledSprite(region, vbo);
        sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        parent.attachChild(sprite);
        // The effect listeners read this tag and pass it to EffectManager.recycle along with the
        // sprite.
        sprite.setPoolType(7);
        return sprite;
    }
}
