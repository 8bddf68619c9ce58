package app.ui;

import com.selteno.pinkazina.HomeActivity;

/**
 * Passed to rewardedAd.b in VoteCountDownTimer. It holds the home activity and adds no behaviour
 * of its own.
 */
public class HomeAdLoadCallback extends d.c.b.c.a.f0.b_2 {


    public final HomeActivity activity;

    public HomeAdLoadCallback(HomeActivity activity)
    {
        this.activity=activity;
    }

}
