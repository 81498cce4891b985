/*
 * Modifier listener that returns one PooledSprite to EffectManager's pools once an entity modifier
 * on it finishes. The recycle call carries the sprite's own pool type tag, and the start event
 * goes to an empty onStart hook.
 */
package com.galmeza.game.jump2.pool;

import com.galmeza.game.jump2.effect.PooledSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class EffectRecycleListener implements IEntityModifier.IEntityModifierListener {
    final EffectManager owner;
    private final PooledSprite sprite;

    EffectRecycleListener(EffectManager owner, PooledSprite sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, IEntity pItem) {
        onStart(iModifier, pItem);
    }

    public void onStart(IModifier<IEntity> iModifier, final IEntity pItem) {

    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity pItem) {
        onFinish(iModifier, pItem);
    }

    /**
     * The sprite recycled is the one captured at construction, not pItem, so a listener serves
     * exactly one sprite.
     */
    public void onFinish(IModifier<IEntity> iModifier, final IEntity pItem) {
        owner.recycle(sprite, sprite.getPoolType());
    }
}
