package com.galmeza.game.jump2.sdk;

public interface AdProvider {
    /**
     * Ad types that an AdLoaderTask is asked about.
     */
    public static final int TYPE_APP_PROMO = 0, TYPE_BANNER = 1, TYPE_INTERSTITIAL = 2;

    public int getPlatform();

    public AdRequestListener getListener();

    public void register();

    public String getMarketUrl();
}
