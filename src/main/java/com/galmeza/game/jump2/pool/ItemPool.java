/*
 * Singleton that hands out GameItems from a pool and tracks the ones in use. getInstance returns
 * null until create runs, and each create call replaces the instance with a new pool. obtain
 * revives an item and adds it to the active list; release freezes and hides it and removes it from
 * that list.
 */
package com.galmeza.game.jump2.pool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.galmeza.game.jump2.entity.GameItem;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemPool {
    private static ItemPool instance;
    private Pool<GameItem> itemPool;
    private Array<GameItem> activeItems = new Array<GameItem>(false, 5);

    private ItemPool(IEntity parent, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        itemPool = new ItemObjectFactory(this, pTextureRegion, pVertexBufferObjectManager, parent);
    }

    public static ItemPool getInstance() {
        return instance;
    }

    public static ItemPool create(IEntity parent, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        instance = new ItemPool(parent, pTextureRegion, pVertexBufferObjectManager);
        return instance;
    }

    public GameItem obtain(int itemType) {
        GameItem item = null;
        switch (itemType) {
            case 0:
                item = itemPool.obtain();
                break;
            default:
                item = itemPool.obtain();
        }
        // release leaves items frozen and hidden, so obtain undoes both before calling reset.
        item.setIgnoreUpdate(false);
        item.clearEntityModifiers();
        item.setVisible(true);
        item.reset();
        activeItems.add(item);
        return item;
    }

    public void release(GameItem item) {
        item.setVelocity(0, 0);
        item.setIgnoreUpdate(true);
        item.setVisible(false);
        // Only items of kind 0 go back to the pool
        switch (item.getKind()) {
            case 0:
                itemPool.free(item);
                break;
        }
        activeItems.removeValue(item, true);
    }

    public Array<GameItem> getActiveItems() {
        return activeItems;
    }

    public void releaseAll() {
        // Walking from the end means each release removes the current last element of the
        // unordered array, so no swap can move an unvisited item into a slot already visited.
        for (int i = activeItems.size - 1; i >= 0; i--) {
            GameItem item = activeItems.get(i);
            release(item);
        }
    }


}
