/*
 * Mediation rewarded-ad adapter that keeps the load callback and configuration given at
 * construction and shows the ad object stored in rewardedAd when asked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class RewardedAdRenderer
        implements MediationRewardedAd {
    public MediationRewardedAdCallback adCallback;
    public PAGRewardedAd rewardedAd;
    public final MediationAdLoadCallback loadCallback;
    public final AdConfig adConfig;
    public final RequestParams requestParams;

    public RewardedAdRenderer(
            MediationAdLoadCallback mediationAdLoadCallback, AdConfiguration configuration, AdConfig adConfig,
            RequestParams adInterface
    ) {
        this.loadCallback = mediationAdLoadCallback;
        this.adConfig = adConfig;
        this.requestParams = adInterface;
    }

    @Override
    public final void showAd(Context context) {
        // The interaction listener is installed just before showing, so events reach this
        // renderer. rewardedAd must already be set, or this line throws.
        this.rewardedAd.setAdInteractionListener(new RewardedInteractionListener(0, this));
        boolean isActivity = context instanceof Activity;
        PAGRewardedAd ad = this.rewardedAd;
        if (isActivity) {
            ad.show((Activity) context);
            return;
        }
        // A context that is not an Activity is passed on as null.
        ad.show(null);
    }
}
