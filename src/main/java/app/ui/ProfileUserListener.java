/*
 * Fills the profile header from a database snapshot: nameText shows "@" followed by the converted
 * UserProfile's getB(), and votesText shows getE() as a number. A missing node leaves both views
 * unchanged, and a cancelled read is ignored.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.UserProfile;


public class ProfileUserListener implements ValueEventListener {

    public final ProfileActivity activity;

    public ProfileUserListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot name) {
        Log.i("infox", "Before Them uuioiytft.getB()************ = ");

        // The conversion runs before the exists() check, but its result is only used when exists() is true.
        UserProfile uuioiytft = CustomClassMapper.convertToCustomClass(name.getValue(), UserProfile.class);
            if (!name.exists()) {
                Log.i("infox", "snapshot.NOT.exists()uuioiytft.getB()************ = ");
                return;
            }

        if (!name.exists()) {
            return;
        }

        // If getB() returns null, string concatenation makes the text "@null".
        String names = "@" + uuioiytft.getB();
        activity.nameText.setText(names);
        int intVotes = uuioiytft.getE();
        String strvVotes = String.valueOf(intVotes);
        activity.votesText.setText(strvVotes);

        Log.i("infox", "uuioiytft.getB()************ = " + uuioiytft.getB());
    }

    @Override
    public void onCancelled(DatabaseError dbError) {
    }
}
