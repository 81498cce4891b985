/*
 * Receives either an ad message string or an integer error code.
 */
package com.galmeza.game.jump2.sdk;

public interface AdResultListener {

    public void onMessageReceived(String adMessage);

    public void onCodeReceived(int errorCode);
}
