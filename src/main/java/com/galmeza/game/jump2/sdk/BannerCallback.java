/*
 * Callback that takes a Boolean result and shows a smart banner, using one of two ad unit id pairs
 * depending on that value.
 */
package com.galmeza.game.jump2.sdk;

import com.google.ads.AdSize;
import com.galmeza.game.jump2.RGame;
import com.galmeza.game.jump2.resource.InhouseAds;
import com.galmeza.game.jump2.resource.Logger;

import org.andengine.util.call.Callback;

class BannerCallback implements Callback {
    private final RGame game;

    BannerCallback(RGame aGame) {
        game = aGame;
    }

    @Override
    public void onCallback(Object o) {
        // The cast and the unboxing in onInhouseChecked make a null or non-Boolean result throw.
        onInhouseChecked((Boolean) o);
    }

    public void onInhouseChecked(Boolean inhouse) {
        if (inhouse) {
            InhouseAds.showBanner(game, AdSize.SMART_BANNER, "YOUR_BANNER_AD_UNIT_ID", "YOUR_BANNER_AD_UNIT_ID");
            Logger.log("Jump::onSetContentView() - inhouse = true");
        } else {
            Logger.log("JUMP", "Jump::onSetContentView() - inhouse = false");
            InhouseAds.showBanner(game, AdSize.SMART_BANNER, "YOUR_PARTNER_BANNER_AD_UNIT_ID", "YOUR_PARTNER_BANNER_AD_UNIT_ID");
        }
    }
}
