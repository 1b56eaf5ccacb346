// Stand-in for Unity Ads (not served by any registry): no network, no ad content.
// It keeps every listener given to initialize and reports to all of them: a load of a placement of an
// initialized game makes it ready, show of a ready placement starts and completes it, of any other it
// finishes with ERROR.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static String gameId = "";

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        listeners.add(listener);
    }

    public static void load(String placementId) {
        if (gameId.isEmpty()) {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "No game id");
        } else if (placementId == null || placementId.isEmpty()) {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement id");
        } else {
            ready.add(placementId);
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsStart(placementId);
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        } else {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsFinish(placementId, FinishState.ERROR);
        }
    }
}
