package app.ui;

import com.selteno.pinkazina.OtherProfile;

/**
 * Shows the votes count. Errors are ignored.
 */
public class OtherProfileNameListener implements d.c.d.t.p {

    public final OtherProfile profileActivity;

    @Override
    public void b(d.c.d.t.b_2 dataSnapshot) {
        if (!dataSnapshot.b()) {
            // With no value, the text is set to a single space.
            profileActivity.votesCountText.setText(" ");

        } else {

            String votesCount = dataSnapshot.f().toString();
            profileActivity.votesCountText.setText(votesCount);
        }
    }

    @Override
    public void a(d.c.d.t.c_2 databaseError) {
    }

    public OtherProfileNameListener(OtherProfile profileActivity) {
        this.profileActivity = profileActivity;
    }
}
