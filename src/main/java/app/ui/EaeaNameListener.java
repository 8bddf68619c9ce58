package app.ui;

import android.util.Log;

import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.Uuioiytft;

import d.c.d.t.b_2;
import d.c.d.t.c_2;
import d.c.d.t.p;

/**
 * Fills the name and email inputs from the stored Uuioiytft record.
 */
public class EaeaNameListener implements p {

    public final Eaea activity;

    public EaeaNameListener(Eaea activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2 eaeaName) {

        Uuioiytft nameeee = d.c.d.t.t.d1.p.a.b(eaeaName.f(), Uuioiytft.class);
        Log.i("nameA", "nameeee" + nameeee);
        // The inputs are filled only when the record and all four of getA to getD are non-null;
        // otherwise they keep their current text.
        if ((nameeee != null) && (nameeee.getB() != null) && (nameeee.getA() != null) && (nameeee.getC() != null) && (nameeee.getD() != null)) {
            activity.nameInput.setText(nameeee.getB());
            activity.emailInput.setText(nameeee.getA());
        }

    }

    @Override
    public void a(c_2 dbError) {
    }
}
