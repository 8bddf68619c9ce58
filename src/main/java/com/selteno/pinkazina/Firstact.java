/*
 * Builds the landing screen's views and wires the clickable ones to listener objects from app.ui,
 * each given this activity so it can act on it. The left and right demo areas each get their own
 * listener built from the same eighteen views, so either listener can reach both sides' bars,
 * percentages, thumbs and texts. auth is created in onCreate, which the lifecycle runs before
 * onStart reads it.
 */
package com.selteno.pinkazina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.LalaClickListener;
import app.ui.PickLisaListener;
import app.ui.PickLenaListener;
import app.ui.SignInClickListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Landing screen with a left/right demo choice, sign-in and a direct-login link. onStart sends the
 * user on to Mama when auth.getCurrentUser() is set.
 */
public class Firstact extends AppCompatActivity {

    public FirebaseAuth auth;
    public DatabaseReference usersRef;
    public TextView loginDirectly;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        FirebaseAnalytics.getInstance(this);

        auth = FirebaseAuth.getInstance();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");



        Button letsBegin = (Button) findViewById(R.id.lets_begin);

        ImageView postMarquee = (ImageView) findViewById(R.id.imagePost);

        View leftLayout = findViewById(R.id.layoutLeft);
        View rightLayout = findViewById(R.id.layoutRight);

        View layoutLeft1 = findViewById(R.id.layoutLeft1);
        View layoutRight1 = findViewById(R.id.layoutRight1);

        View rThumbL = findViewById(R.id.rThumbL);
        View rThumbR = findViewById(R.id.rThumbR);

        TextView percent1 = (TextView) findViewById(R.id.my_percent1);
        TextView percent2 = (TextView) findViewById(R.id.my_percent2);

        TextView whichOne = (TextView) findViewById(R.id.which_one);
        TextView leftOrRight = (TextView) findViewById(R.id.left_or_right);
        TextView clickChoice = (TextView) findViewById(R.id.click_choice);

        TextView youPicked = (TextView) findViewById(R.id.you_picked);

        VerticalProgressBar choicebarLeftAD = (VerticalProgressBar)findViewById(R.id.choicebarLeftAD);
        VerticalProgressBar choicebarRightAD = (VerticalProgressBar)findViewById(R.id.choicebarRightAD);

        ImageView thumbL = (ImageView) findViewById(R.id.thumbL);
        ImageView thumbR = (ImageView) findViewById(R.id.thumbR);

        ImageView click_demo_left = (ImageView) findViewById(R.id.click_demo_left);
        ImageView click_demo_right = (ImageView) findViewById(R.id.click_demo_right);

        RelativeLayout youPickedLayout = (RelativeLayout) findViewById(R.id.you_picked_layout);

        // loginDirectly is kept as a field rather than a local, so it stays reachable on the
        // activity after onCreate; its listener gets only the activity.
        loginDirectly = (TextView) findViewById(R.id.loginDirectly);
        loginDirectly.setOnClickListener(new LalaClickListener(this));

        // Both demo listeners take the same arguments in the same order. If a view is added or
        // moved here, update this call, the one below and both listener constructors together.
        leftLayout.setOnClickListener(new PickLisaListener(this, choicebarLeftAD,
                choicebarRightAD, layoutLeft1, layoutRight1, percent1, percent2, thumbL,
                    thumbR, rThumbL, rThumbR, whichOne, leftOrRight, clickChoice, youPicked,
                        youPickedLayout, leftLayout, rightLayout, letsBegin));

        rightLayout.setOnClickListener(new PickLenaListener(this, choicebarLeftAD,
                choicebarRightAD, layoutLeft1, layoutRight1, percent1, percent2, thumbL,
                    thumbR, rThumbL, rThumbR, whichOne, leftOrRight, clickChoice, youPicked,
                        youPickedLayout, leftLayout, rightLayout, letsBegin));

        // The button is passed along with the activity, so the sign-in listener can reach the view
        // it is attached to.
        letsBegin.setOnClickListener(new SignInClickListener(this, letsBegin));

    }


    /**
     * The method is empty and does not call super, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, including each return to this screen. Firstact then
        // finishes, so it does not stay beneath Mama on the back stack.
        if (auth.getCurrentUser()!= null) {
            Intent ma = new Intent(this, Mama.class);
            startActivity(ma);
            finish();
        }
    }

}
