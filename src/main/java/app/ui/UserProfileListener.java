package app.ui;

import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Uuioiytft;

/**
 * Fills PicDetail's username and profile image from the snapshot.
 */
public class UserProfileListener implements d.c.d.t.p {
    private final PicDetail detail;

    public UserProfileListener(PicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void b(d.c.d.t.b_2 snapshot) {
        if(snapshot.b()) {
            Uuioiytft userProfile = d.c.d.t.t.d1.p.a.b(snapshot.f(), Uuioiytft.class);
            this.detail.usernameText.setText(userProfile.getB());
            d.e.a.w pic = d.e.a.s.d().e(userProfile.getC());
            pic.c(R.drawable.dummy_user);
            pic.b(this.detail.profileImage, null);
        } else {
            // The profile image is left as it was. The error callback below does nothing, so the
            // views keep their current content.
            this.detail.usernameText.setText("*Username*");
        }
    }

    @Override
    public void a(d.c.d.t.c_2 pError) {}
}
