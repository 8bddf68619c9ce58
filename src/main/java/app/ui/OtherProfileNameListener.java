/*
 * Database listener that shows a snapshot's value as text in the OtherProfile votes count view and
 * ignores cancellation.
 */
package app.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selteno.pinkazina.OtherProfile;

public class OtherProfileNameListener implements ValueEventListener {

    public final OtherProfile profileActivity;

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) {
            // An absent node replaces whatever was shown with a single space.
            profileActivity.votesCountText.setText(" ");

        } else {

            // toString handles any stored type; for example, a stored number 12 is shown as "12".
            String votesCount = dataSnapshot.getValue().toString();
            profileActivity.votesCountText.setText(votesCount);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    public OtherProfileNameListener(OtherProfile profileActivity) {
        this.profileActivity = profileActivity;
    }
}
