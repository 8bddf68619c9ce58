/*
 * Shows a welcome screen with login and create-account buttons and a native ad in a template view.
 * onCreate builds an ad loader with RetuseAdLoadedListener, which is given this activity, and
 * fires one ad request, logging failures at each step. The login button goes to
 * RetuseButtonClickListener, and the register button goes to ContinueClickListener together with a
 * reference to the Users root. onStart sends a user who is already signed in on to Mama.
 */
package com.selteno.pinkazina;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.firebase.auth.FirebaseAuth;

import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;
import d.c.b.c.h.a.uk2;
import d.c.b.c.h.a.vl2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.ContinueClickListener;
import app.ui.RetuseAdLoadedListener;
import app.ui.RetuseButtonClickListener;

public class Retuse extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * The template view from the ret_use layout; it is set in onCreate before the ad request
     * starts.
     */
    public TemplateView adTemplate;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(com.selteno.pinkazina.R.layout.ret_use);

        auth = FirebaseAuth.getInstance();
        final DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("Users");



        final Button buttonRegister = (Button) findViewById(com.selteno.pinkazina.R.id.btnCreateNewAccount);
        Button buttonLogin = (Button) findViewById(com.selteno.pinkazina.R.id.btnLogin);
        adTemplate = findViewById(R.id.my_template);

        // The application context, not this activity, backs the ad loader on this screen.
        Context context = getApplicationContext();
        //This id corresponds to the adUnit Id making the Ad request, we declared it on values strings
        String adId = getString(R.string.native_ads_id);


        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        uk2 adClient = fl2.a.c;
        eb adapterCreator = new eb();
        vl2 adLoaderBuilder = (vl2) new al2(adClient, context, adId, adapterCreator).b(context, false);
        RetuseAdLoadedListener adLoadedListener = new RetuseAdLoadedListener(this);
        try {
            adLoaderBuilder.m6(new r5(adLoadedListener));
        } catch (RemoteException e) {
            d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, adLoaderBuilder.h5());
        } catch (RemoteException e) {
            d.c.b.c.c.a.p2("Failed to build AdLoader.", e);
            adLoader = null;
        }

        //create ad request
        sn2 requestBuilder = new sn2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        tn2 adRequest = new tn2(requestBuilder);
        try {
            adLoader.b.t1(ik2.a(adLoader.a_4, adRequest));
        } catch (RemoteException e) {
            d.c.b.c.c.a.p2("Failed to load ad.", e);
        }




        // Each button is passed to its own listener along with this activity.
        buttonLogin.setOnClickListener(new RetuseButtonClickListener(this, buttonLogin));

        buttonRegister.setOnClickListener(new ContinueClickListener(this, buttonRegister, usersRef));

    }

    @Override
    public void onStart() {
        super.onStart();

        // This check sits in onStart, so it also runs when the user comes back to this screen.
        // This activity finishes once Mama is started.
        if (auth.getCurrentUser() != null) {

            Intent intent = new Intent(this, Mama.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * The override is empty and does not call super, so back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
