/*
 * Builds the settings screen. It finds the edit-profile, logout, about and rate-us rows and a
 * call-to-action button, and gives each a click listener built around this activity. It then
 * assembles one native ad request whose result goes to a listener holding the activity. The logout
 * row's visibility comes from the default shared preferences, and the ad template is switched on
 * only when the launching intent carries extras. All of it runs once, in onCreate.
 */
package com.selteno.pinkazina;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SettingAnimClickListener;
import app.ui.SettingNativeAdListener;
import app.ui.SettingsButtonClickListener;
import app.ui.RateUsClickListener;
import app.ui.SettingsPanelClickListener;
import app.ui.SettingsPressClickListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;
import d.c.b.c.h.a.uk2;
import d.c.b.c.h.a.vl2;

import java.util.Objects;

public class SettingAct extends AppCompatActivity {



    public static final int DEFAULT_CODE = 0;
    public LinearLayout rateUsLayout;
    public LinearLayout editProfileLayout;
    public TemplateView templateView;
    public FirebaseAuth auth;
  public   LinearLayout logoutLayout;
    public LinearLayout aboutLayout;
    public Button ctaButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);

        FirebaseAnalytics.getInstance(this);

        templateView = findViewById(R.id.my_template);
        MobileAds.initialize(getApplicationContext());

        // getCurrentUser returns null when nobody is signed in; the value is captured here and
        // passed to the edit-profile listener, so a later sign-in is not seen by that listener.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        editProfileLayout = (LinearLayout)findViewById(R.id.edit_profile_tv_layout);


        logoutLayout=(LinearLayout)findViewById(R.id.logoutLayout);
        aboutLayout=(LinearLayout)findViewById(R.id.about_layout);
        rateUsLayout=(LinearLayout)findViewById(R.id.rate_us_layout);
        ctaButton=(Button)findViewById(R.id.cta);

        ctaButton.setOnClickListener(new SettingsPanelClickListener(this));



        rateUsLayout.setOnClickListener(new RateUsClickListener(this));






        editProfileLayout.setOnClickListener(new SettingsButtonClickListener(this,user));



        // A missing "logout" key reads as "show", so the row stays visible unless the stored value
        // is exactly "hide"; its click listener is attached below either way.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("logout", "show").equals("hide")) {
            logoutLayout.setVisibility(View.GONE);
        }


        logoutLayout.setOnClickListener(new SettingAnimClickListener(this ));

        aboutLayout.setOnClickListener(new SettingsPressClickListener(this));

 //Native ad

        Context appContext = getApplicationContext();
        String adUnitId = getString(R.string.native_ads_id);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appContext, "context cannot be null");
        // The request is assembled step by step: the object cast to vl2 gets the ad listener
        // through m6, its h5 result goes into the AdLoader, and one request built from sn2 is sent
        // through t1.
        uk2 adManager = fl2.a.c;
        eb adapterCreator = new eb();
        Objects.requireNonNull(adManager);
        vl2 builder = (vl2) new al2(adManager, appContext, adUnitId, adapterCreator).b(appContext, false);
        SettingNativeAdListener adListener = new SettingNativeAdListener(this);
        try {
            builder.m6(new r5(adListener));
        } catch (RemoteException e) {
            // A failure to attach the listener is only logged; building the loader still goes
            // ahead.
            d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(appContext, builder.h5());
        } catch (RemoteException e) {
            d.c.b.c.c.a.p2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        sn2 requestBuilder = new sn2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        tn2 adRequest = new tn2(requestBuilder);
        try {
            adLoader.b.t1(ik2.a(adLoader.a_4, adRequest));
        } catch (RemoteException e) {
            d.c.b.c.c.a.p2("Failed to load ad.", e);
        }

        // The template is only ever set to VISIBLE here, when the intent has any extras at all;
        // otherwise it keeps whatever visibility the layout gave it.
        if(getIntent().getExtras() != null) {
            templateView.setVisibility(View.VISIBLE);
        }

    }




}
