/*
 * Modifier listener tied to one pooled sprite. When the engine reports that an entity modifier has
 * finished, it hands that sprite and its pool type tag back to EffectManager for reuse. The start
 * callback only forwards to an empty onStart hook.
 */
package com.galmeza.game.jump2.pool;

import com.galmeza.game.jump2.effect.PooledSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class EffectFinishListener implements IEntityModifier.IEntityModifierListener {
    final EffectManager owner;
    private final PooledSprite mSprite;

    EffectFinishListener(final EffectManager owner, PooledSprite sprite) {
        this.owner = owner;
        mSprite = sprite;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> iModifier, final IEntity pItem) {
        onStart(iModifier, pItem);
    }

    public void onStart(IModifier<IEntity> iModifier, final IEntity pItem) {

    }

    @Override
    public void onModifierFinished(IModifier<IEntity> iModifier, IEntity pItem) {
        onFinish(iModifier, pItem);
    }

    /**
     * Recycles the sprite given to the constructor and ignores pItem, so each sprite needs its own
     * listener instance.
     */
    public void onFinish(IModifier<IEntity> iModifier, final IEntity pItem) {
        owner.recycle(mSprite, mSprite.getPoolType());
    }
}
