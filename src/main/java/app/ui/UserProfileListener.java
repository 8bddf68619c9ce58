package app.ui;

import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Uuioiytft;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
            this.detail.usernameView.setText(userProfile.getB());
            RequestCreator pic = Picasso.get().load(userProfile.getC());
            pic.placeholder(R.drawable.dummy_user);
            pic.into(this.detail.profileImage, null);
        } else {
            // The profile image is left as it was. The error callback below does nothing, so the
            // views keep their current content.
            this.detail.usernameView.setText("*Username*");
        }
    }

    @Override
    public void a(d.c.d.t.c_2 pError) {}
}
