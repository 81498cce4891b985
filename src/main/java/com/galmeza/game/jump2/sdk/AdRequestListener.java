/*
 * Callback that receives an ad event type and a listener for its results.
 */
package com.galmeza.game.jump2.sdk;

public interface AdRequestListener {
    public void onEvent(int eventType, AdResultListener listener);
}
