/*
 * Converts the snapshot with CustomClassMapper and writes to the Eaea activity's inputs only when
 * the record is complete; a cancelled read is ignored and leaves the inputs untouched.
 */
package app.ui;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.UserProfile;


/**
 * Fills the name and email inputs from the stored UserProfile record.
 */
public class EaeaNameListener implements ValueEventListener {

    public final Eaea activity;

    public EaeaNameListener(Eaea activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot eaeaName) {

        // The null check below covers a conversion that yields no object.
        UserProfile nameeee = CustomClassMapper.convertToCustomClass(eaeaName.getValue(), UserProfile.class);
        Log.i("nameA", "nameeee" + nameeee);
        // All four getters, including getC and getD, which are never displayed, must be non-null;
        // a partial record leaves both inputs unchanged.
        if ((nameeee != null) && (nameeee.getB() != null) && (nameeee.getA() != null) && (nameeee.getC() != null) && (nameeee.getD() != null)) {
            activity.nameInput.setText(nameeee.getB());
            activity.emailInput.setText(nameeee.getA());
        }

    }

    @Override
    public void onCancelled(DatabaseError dbError) {
    }
}
