/*
 * Shows a static about screen; on creation the activity only inflates the act_about layout.
 */
package com.selteno.pinkazina;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutAct extends AppCompatActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
	}
}
