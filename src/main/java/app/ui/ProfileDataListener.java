/*
 * Fills the Sasa screen's email and name fields from a profile snapshot in the Realtime Database.
 * If the read is cancelled, it shows the database error in a toast instead.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.Sasa;
import com.selteno.pinkazina.UserProfile;

public class ProfileDataListener implements ValueEventListener {

    public final Sasa activity;

    public ProfileDataListener(Sasa activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // If the node is missing, both fields stay unchanged.
        if (dataSnapshot.exists()) {
            Object pred = dataSnapshot.getValue();
            // If the converted value is null, only the name is set, to "User".
            UserProfile send = CustomClassMapper.convertToCustomClass(pred, UserProfile.class);
            Log.i("nameA", "nameeee" + send);
            if(send != null) {
                // The value "empty" is shown as an empty email field; any other value is shown as
                // is.
                if(send.getA().equals("empty")){
                    activity.emailInput.setText("");
                }else{
                    activity.emailInput.setText(send.getA());

                }
                activity.nameInput.setText(send.getB());
            }else{
                activity.nameInput.setText("User");
            }

        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // LENGTH_LONG keeps the database error on screen longer than the short toasts used
        // elsewhere.
        Toast.makeText(activity, databaseError.getMessage(), Toast.LENGTH_LONG).show();
    }
}
