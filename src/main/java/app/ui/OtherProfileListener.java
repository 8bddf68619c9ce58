/*
 * Database listener that fills the OtherProfile header from a user-profile snapshot. It maps the
 * snapshot to UserProfile, shows the b value prefixed with "@" as the name, and loads the c and d
 * values through Picasso into the profile image and banner image. A missing snapshot shows a
 * "Profile Error" toast instead, and cancellation is ignored.
 */
package app.ui;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.OtherProfile;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.UserProfile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class OtherProfileListener implements ValueEventListener {

    public final OtherProfile profileActivity;

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            UserProfile userProfile = CustomClassMapper.convertToCustomClass(dataSnapshot.getValue(), UserProfile.class);
            // For example, a b of "user42" is displayed as "@user42".
            if (userProfile.getB() != null) profileActivity.nameText.setText("@" + userProfile.getB());
            // Images load only when b, c and d are all non-null, so any null among them leaves
            // both images as they were.
            if (userProfile.getB() != null && userProfile.getC() != null&& userProfile.getD() != null) {
                RequestCreator requestCreator;
                // When both values are blank, the profile image gets an "empty" request with the
                // dummy_user placeholder, and the banner gets a separate "empty" request with no
                // placeholder.
                if (userProfile.getC().trim().isEmpty() && userProfile.getD().trim().isEmpty() ) {
                    requestCreator = Picasso.get().load("empty");
                    requestCreator.placeholder(R.drawable.dummy_user);
                    requestCreator.into(profileActivity.profileImage, null);
                    requestCreator = Picasso.get().load("empty");
                } else {
                    // A single blank URL is requested as "empty" too, since the loader rejects
                    // a blank path.
                    requestCreator = Picasso.get().load(userProfile.getC().trim().isEmpty() ? "empty" : userProfile.getC());
                    requestCreator.placeholder(R.drawable.dummy_user);
                    requestCreator.into(profileActivity.profileImage, null);
                    // The banner request sets no placeholder, unlike the profile image request
                    // above.
                    requestCreator = Picasso.get().load(userProfile.getD().trim().isEmpty() ? "empty" : userProfile.getD());
                }
                // Shared tail of both branches: whichever banner request the branch built is sent
                // into bannerImage here.
                requestCreator.into(profileActivity.bannerImage, null);
            }
        } else {
            Toast.makeText(profileActivity, "Profile Error", 0).show();
        }
    }

    public OtherProfileListener(OtherProfile profileActivity) {
        this.profileActivity = profileActivity;
    }
}
