package com.galmeza.game.jump2.sdk;

import com.galmeza.game.jump2.resource.PreferenceStore;

import org.andengine.util.call.Callback;

/**
 * Counts a dismissal for one activeApps row, persisted under the same key that showLocalAds
 * reads.
 */
class PromotionDismissCallback implements Callback {
    private final int promoteIndex;

    PromotionDismissCallback(int promoteIndex) {
        this.promoteIndex = promoteIndex;
    }

    @Override
    public void onCallback(Object o) {
        onDismissed((Void) o);
    }

    /**
     * The index is resolved against activeApps at dismissal time, so that table must not change
     * while a promo is open.
     */
    public void onDismissed(Void aResult) {
        int count = PreferenceStore.getInt(AdManager.activeApps[promoteIndex][0] + "_dimiss", 0);
        PreferenceStore.putInt(AdManager.activeApps[promoteIndex][0] + "_dimiss", ++count, true);
    }
}
