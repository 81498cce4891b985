/*
 * Pool subclass that builds a new GameItem only when the pool has no freed item to hand out. Each
 * new item is attached to the given parent once, at creation, and stays attached through later
 * reuse.
 */
package com.galmeza.game.jump2.pool;

import com.badlogic.gdx.utils.Pool;
import com.galmeza.game.jump2.entity.GameItem;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemObjectFactory extends Pool<GameItem> {
    final ItemPool owner;
    private final ITextureRegion region;
    private final VertexBufferObjectManager vbo;
    private final IEntity parent;

    ItemObjectFactory(ItemPool owner, ITextureRegion region, VertexBufferObjectManager vbo, IEntity parent) {
        this.owner = owner;
        this.region = region;
        this.vbo = vbo;
        this.parent = parent;
    }


    @Override
    protected GameItem newObject() {
        // deepCopy gives each item its own copy of the texture region instead of sharing the one
        // passed in.
        GameItem item = new GameItem(0, region.deepCopy(), vbo);
        item.setZIndex(1);
        // Attaching changes the child list, so the following sortChildren call applies the z-index
        // of 1 to the draw order.
        parent.attachChild(item);
        parent.sortChildren();
        return item;
    }
}
