package com.galmeza.game.jump2.sdk;

public interface AdProvider {
    /**
     * Values returned by getType.
     */
    public static final int TYPE_APP_PROMO = 0, TYPE_BANNER = 1, TYPE_INTERSTITIAL = 2;

    public int getType();

    public AdRequestListener getListener();

    public void close();

    public String getName();
}
