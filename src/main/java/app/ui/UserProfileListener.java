/*
 * Fills PicDetail's usernameView and profileImage from a UserProfile read at whatever database
 * location this listener is attached to. When the record is missing, or the read is cancelled, the
 * image is left alone.
 */
package app.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.UserProfile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UserProfileListener implements ValueEventListener {
    private final PicDetail detail;

    public UserProfileListener(PicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if(snapshot.exists()) {
            UserProfile userProfile = CustomClassMapper.convertToCustomClass(snapshot.getValue(), UserProfile.class);
            this.detail.usernameView.setText(userProfile.getB());
            // dummy_user shows while the image loads; into gets no callback, so load success or
            // failure is not observed here.
            RequestCreator pic = Picasso.get().load(userProfile.getC());
            pic.placeholder(R.drawable.dummy_user);
            pic.into(this.detail.profileImage, null);
        } else {
            // A missing record only sets placeholder text; profileImage keeps whatever it showed
            // before.
            this.detail.usernameView.setText("*Username*");
        }
    }

    /**
     * Cancelled reads are ignored, so both views keep their current state.
     */
    @Override
    public void onCancelled(DatabaseError pError) {}
}
