package app.ui;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.selteno.pinkazina.HomeActivity;

/**
 * Passed to rewardedAd.show in VoteCountDownTimer. It holds the home activity and adds no behaviour
 * of its own.
 */
public class HomeAdLoadCallback extends RewardedAdCallback {


    public final HomeActivity activity;

    public HomeAdLoadCallback(HomeActivity activity)
    {
        this.activity=activity;
    }

}
