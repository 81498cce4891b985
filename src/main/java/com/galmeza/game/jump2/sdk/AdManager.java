/*
 * Decides when to show in-house ads and which cross-promoted app to advertise. initAds must run
 * first: it resets the show counters, picks the app table by platform and turns ads off when
 * ReviewStore is not enabled. showLocalAds picks an app by weighted random draw among those that
 * are not installed and not dismissed too often, and falls back to an interstitial through
 * showFallbackAd; showPromoteAds goes straight to that fallback. End-of-game calls are gated by
 * the enabled flag, the review count, the show counters and a random ratio, and the first
 * end-of-game opportunity only starts the local counter.
 */
package com.galmeza.game.jump2.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.badlogic.gdx.math.MathUtils;
import com.galmeza.game.jump2.RGame;
import com.galmeza.game.jump2.config.ReviewStore;
import com.galmeza.game.jump2.resource.AdLoaderTask;
import com.galmeza.game.jump2.resource.InhouseAds;
import com.galmeza.game.jump2.resource.Logger;
import com.galmeza.game.jump2.resource.PreferenceStore;
import com.galmeza.game.jump2.scene.PromoAdController;

import org.andengine.entity.scene.Scene;

import java.util.List;

public class AdManager {

    /**
     * At end of game, a row whose stored dismiss count has reached this value is skipped.
     */
    public static final int MAX_DISMISS_COUNT = 3;
    private static final int MAX_PROMOTE_SHOWS = 5;
    private static final String adUnitIdInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String adUnitIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    private static final String adUnitIdFallback = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Both counters keep their values across calls, and only initAds resets them; showPromoteAds
     * raises promoteShowCount, while showLocalAds and showFallbackAd raise localShowCount.
     */
    private static int promoteShowCount = 0, localShowCount = 0;
    public static boolean adsEnabled;

    /**
     * Store link for a package id on platform 0, 1 or 2; any other platform value returns null.
     */
    public static String getMarketUrl(int platform, String appId) {
        String url = null;
        switch (platform) {
            case 0:
                url = "market://details?id=" + appId;
                break;
            case 1:
                url = "http://www.amazon.com/gp/mas/dl/android?p=" + appId;
                break;
            case 2:
                url = "samsungapps://ProductDetail/" + appId;
                break;
        }
        return url;
    }

    public static void showInterstitialAd() {
        if (!adsEnabled) {
            return;
        }
        InhouseAds.show(1);
    }

    public static String[][] defaultApps = null;

    public static String[][] samsungApps = null;

    static {
        // In each row, [0] is the key prefix for the dismiss count, [1] is the image file under
        // apppromote2/, [2] is the package id used for the install check and the store link, and
        // [3] is the integer weight for the random pick.
        defaultApps = new String[][]{
                {"pandarun", "panda_run_460x680.png", "com.Gemini.seabattle", "50", "460", "680"},
                {"mythofpirate", "mythofpirates_440x640.png", "com.btmedia.game.gmop", "10", "440", "640"},
                {"zombieage2", "zombie_age2_460x680.png", "com.lagamedia.legenddefense", "20", "460", "680"},
                {"ninja", "ninja_revenge440x620.png", "com.basketballbattle2.doodlebasket", "20", "440", "620"}
        };
        samsungApps = new String[][]{
                {"mythofpirate", "mythofpirates_430x316.png", "com.btmedia.game.gmop", "20", "440", "640"},
                {"zombieage", "zombie_age_430x316.png", "com.advivu.twist2", "20", "430", "316"},
                {"cosmos", "cosmos_430x316.png", "com.lagamedia.z.lock.screen", "10", "430", "316"},
                {"ninja", "ninja_revenge440x620.png", "com.basketballbattle2.doodlebasket", "50", "440", "620"}
        };
    }


    /**
     * Stays null until initAds runs. showLocalAds and PromotionDismissCallback index it, so
     * initAds must come first.
     */
    public static String[][] activeApps;

    public static void initAds(RGame activity) {
        promoteShowCount = 0;
        localShowCount = 0;
        adsEnabled = true;
        switch (activity.getPlatform()) {
            case 2:
                activeApps = samsungApps;
                break;
            default:
                activeApps = defaultApps;
                break;
        }
        // ReviewStore can turn ads off after the flag has been set, so the banner task below
        // starts only when it allows ads.
        if (!ReviewStore.getInstance().isEnabled()) {
            adsEnabled = false;
        }
        if (adsEnabled) {
            new AdLoaderTask(new BannerCallback(activity)).execute(new Integer[]{AdProvider.TYPE_APP_PROMO});
        }
    }

    /**
     * Asks for an interstitial through showFallbackAd(false), which never changes localShowCount.
     */
    private static void showPromoteAdNow(Context context) {
        showFallbackAd(false);
    }

    public static void showPromoteAds(RGame activity, boolean isEndGame) {
        // Mid-game calls skip all of these gates and the ratio check, and always try the fallback.
        if (isEndGame) {
            if (!adsEnabled) {
                Logger.log("AdManager::showPromoteAds", "ads was disabled");
                return;
            }
            // The test is greater-than, so end-of-game shows go on while the count is anywhere
            // from 0 through 5.
            if (promoteShowCount > MAX_PROMOTE_SHOWS) {
                Logger.log("AdManager::showPromoteAds", "ads was show more than ", MAX_PROMOTE_SHOWS);
                return;
            }
            if (activity.getPlatform() != 0) {
                Logger.log("AdManager::showPromoteAds", "not Google platform");
                return;
            }
            // The review count is compared with the same constant, 5: fewer than 5 reviews means
            // no end-of-game ad.
            if (ReviewStore.getInstance().getReviewCount() < AdManager.MAX_PROMOTE_SHOWS) {
                Logger.log("AdManager::showPromoteAds", "no review -> no ads");
                return;
            }
        }
        // The chance in percent is the review count plus 25, capped at 50. For example, 10 reviews
        // gives 35, so r from 0 to 34 shows an ad and r from 35 to 99 skips it.
        int heyzapRatio = ReviewStore.getInstance().getReviewCount() + 25;
        if (heyzapRatio > 50) {
            heyzapRatio = 50;
        }
        Logger.logValue("AdManager::showPromoteAds() - heyzapRatio = ", heyzapRatio);
        int r = MathUtils.random(0, 99);
        Logger.logValue("AdManager::showPromoteAds() - r = ", r);
        if ((r >= heyzapRatio) && isEndGame) {
            Logger.log("AdManager::showPromoteAds", "not enough ratio to show ad");
            return;
        }
        // Only end-of-game shows raise promoteShowCount.
        if (!isEndGame) {
            showPromoteAdNow(activity);
        } else {
            showPromoteAdNow(activity);
            promoteShowCount++;
        }

    }


    public static boolean showLocalAds(final RGame activity, final Scene scene, boolean isEndGame) {
        if (isEndGame) {
            if (!adsEnabled) {
                Logger.log("AdManager::showLocalAds", "ads was disabled");
                return false;
            }
            if (localShowCount > MAX_PROMOTE_SHOWS) {
                Logger.log("AdManager::showLocalAds", "ads was show more than ", MAX_PROMOTE_SHOWS);
                return false;
            }
            if (ReviewStore.getInstance().getReviewCount() < MAX_PROMOTE_SHOWS) {
                Logger.log("AdManager::showLocalAds", "no review -> no ads");
                return false;
            }
        }
        // While localShowCount is 0 or 1 the ratio is 100, so r (0 to 99) always passes; from 2
        // on, only half the draws pass.
        int localAdsRatio = 100;
        if (localShowCount > 1) {
            localAdsRatio = 50;
        }
        Logger.log("AdManager::showLocalAds() - localAdsRatio = ", localAdsRatio);
        int r = MathUtils.random(0, 99);
        Logger.log("AdManager::showLocalAds() - r = ", r);
        if ((r >= localAdsRatio) && isEndGame) {
            Logger.log("AdManager::showLocalAds", "not enough ratio to show ad");
            return false;
        }
        int maxApp = activeApps.length;
        int totalpossibility = 0;
        // Candidate row indexes are packed from the front, and the slots past index stay at -1.
        int[] mPromoteAppIds = new int[maxApp];
        for (int i = 0; i < maxApp; i++) {
            mPromoteAppIds[i] = -1;
        }
        int index = 0;
        // An app is a candidate if it is not installed and, at end of game, was dismissed fewer
        // than MAX_DISMISS_COUNT times; mid-game the dismiss count is ignored. Mid-game, every
        // row's weight goes into totalpossibility, whether it is a candidate or not.
        for (int i = 0; i < maxApp; i++) {
            if (!isAppInstalled(activeApps[i][2], activity)) {
                int dismissCount = PreferenceStore.getInt(activeApps[i][0] + "_dimiss", 0);
                if (!isEndGame) {
                    dismissCount = 0;
                }
                if (dismissCount < MAX_DISMISS_COUNT) {
                    mPromoteAppIds[index++] = i;
                    totalpossibility += Integer.parseInt(activeApps[i][3]);
                } else {
                    if (!isEndGame) {
                        totalpossibility += Integer.parseInt(activeApps[i][3]);
                    }
                }
            } else {
                if (!isEndGame) {
                    totalpossibility += Integer.parseInt(activeApps[i][3]);
                }
            }
        }
        // No candidates, for example when every listed app is installed, falls back to an
        // interstitial.
        maxApp = index;
        if (maxApp <= 0) {
            return showFallbackAd(true);
        }
        Logger.log("AdManager::showLocalAds() - totalpossibility = ", totalpossibility, " --- maxApp = ", maxApp);
        // Weighted random pick among the candidate apps
        int ratio = MathUtils.random(0, totalpossibility);
        Logger.log("AdManager::showLocalAds() - ratio = ", ratio);
        int currentpossibility = 0;
        // Walks the cumulative weights. With weights 50, 10, 20, 20 and ratio 55, app 0 is passed
        // because 55 > 50, and app 1 is picked because 55 <= 60. random(0, total) can return total
        // itself, and mid-game totals can include non-candidate weights, so ratio can exceed the
        // candidate sum and the loop can end without a pick.
        for (int i = 0; i < maxApp; i++) {

            int checkRatio = Integer.parseInt(activeApps[mPromoteAppIds[i]][3]);
            Logger.log("AdManager::showLocalAds() - currentpossibility + checkRatio = ", currentpossibility + checkRatio);
            if (ratio <= currentpossibility + checkRatio) {
                if (!isEndGame) {
                    String resourceDir = "apppromote2/" + activeApps[mPromoteAppIds[i]][1];
                    PromoAdController.getInstance().show(scene, resourceDir, getMarketUrl(activity.getPlatform(), activeApps[mPromoteAppIds[i]][2]), null);
                } else {
                    // The callback adds one to this row's stored dismiss count whenever it is
                    // called.
                    PromotionDismissCallback dismissCallback = new PromotionDismissCallback(mPromoteAppIds[i]);
                    if (localShowCount > 0) {
                        String resourceDir = "apppromote2/" + activeApps[mPromoteAppIds[i]][1];
                        boolean result = PromoAdController.getInstance().show(scene, resourceDir, getMarketUrl(activity.getPlatform(), activeApps[mPromoteAppIds[i]][2]), dismissCallback);
                        // The counter moves only when the controller's show call returns true.
                        if (result) {
                            localShowCount++;
                        }
                    } else {
                        // The first opportunity only starts the counter
                        localShowCount = 1;
                    }
                    Logger.logValue("AdManager::showLocalAds() mPromotionCounter = ", localShowCount);
                }
                // Returns true even on the first end-of-game call, when nothing is shown.
                return true;
            }
            currentpossibility += checkRatio;

        }
        return showFallbackAd(true);
    }

    /**
     * Installed means the package has a launch intent that resolves to at least one activity. A
     * missing intent or any exception gives false.
     */
    public static boolean isAppInstalled(String uri, Context context) {
        boolean installed = false;
        try {
            PackageManager pm = context.getPackageManager();
            Intent searchIntent = pm.getLaunchIntentForPackage(uri);
            if (searchIntent == null) {
                return installed;
            }
            List<ResolveInfo> list = pm.queryIntentActivities(searchIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            int size = list.size();
            if (size > 0) {
                installed = true;
            } else {
                installed = false;
            }

        } catch (Exception e) {

        }
        return installed;
    }

    /**
     * With ads disabled the result is false. At end of game, the first opportunity only sets
     * localShowCount to 1 and returns false; later ones try an interstitial and count it when
     * shown. Mid-game calls try every time without counting.
     */
    public static boolean showFallbackAd(boolean isEndGame) {
        boolean result = false;
        if (adsEnabled) {
            if (isEndGame) {
                if (localShowCount > 0) {
                    result = InhouseAds.tryShowInterstitial();
                    if (result) {
                        localShowCount++;
                    }
                } else {
                    localShowCount = 1;
                }
            } else {
                result = InhouseAds.tryShowInterstitial();
            }
        }
        return result;
    }
    

    /**
     * Browser store page for platform 0, 1 or 2. Any other platform value returns null.
     */
    public static String getWebStoreUrl(int platform, String appId) {
        String url = null;
        switch (platform) {
            case 0:
                url = "https://play.google.com/store/apps/details?id=" + appId;
                break;
            case 1:
                url = "http://www.amazon.com/gp/mas/dl/android?p=" + appId;
                break;
            case 2:
                url = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + appId;
                break;
        }
        return url;
    }

    /**
     * Turns the flag off and hides in-house ads; a later initAds call sets the flag again.
     */
    public static void disableAds() {
        adsEnabled = false;
        InhouseAds.hide();
    }




}
