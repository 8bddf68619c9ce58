package app.ui;

import android.util.Log;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.Uuioiytft;

import d.c.d.t.b_2;
import d.c.d.t.c_2;
import d.c.d.t.p;

/**
 * Shows the user's name prefixed with "@" and their vote count.
 */
public class ProfileUserListener implements p {

    public final ProfileActivity activity;

    public ProfileUserListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2 name) {
        Log.i("infox", "Before Them uuioiytft.getB()************ = ");

        // The conversion runs before the b() check, but its result is only used when b() is true.
        Uuioiytft uuioiytft = d.c.d.t.t.d1.p.a.b(name.f(), Uuioiytft.class);
            if (!name.b()) {
                Log.i("infox", "snapshot.NOT.exists()uuioiytft.getB()************ = ");
                return;
            }

        if (!name.b()) {
            return;
        }

        // String concatenation turns a null getB() into "@null".
        String names = "@" + uuioiytft.getB();
        activity.nameText.setText(names);
        int intVotes = uuioiytft.getE();
        String strvVotes = String.valueOf(intVotes);
        activity.votesText.setText(strvVotes);

        Log.i("infox", "uuioiytft.getB()************ = " + uuioiytft.getB());
    }

    @Override
    public void a(c_2 dbError) {
    }
}
