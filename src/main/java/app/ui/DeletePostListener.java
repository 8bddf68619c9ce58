/*
 * Deletes every entry under the user's ImagePosts node whose ImgPp value names the given image
 * post id. Each child of the received snapshot is read as an ImgPp and compared with imagePostId,
 * and a match is removed by writing null to userRef/ImagePosts/<child key>.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.PicDetail;

import java.util.Iterator;

public class DeletePostListener implements ValueEventListener {


    public final PicDetail detail;
    public final String imagePostId;

    @Override
    public void onCancelled(@NonNull DatabaseError error) {


    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // A snapshot that doesn't exist leaves the user's posts untouched.
        if (snapshot.exists()) {
            Iterator<DataSnapshot> dataSnapshots = snapshot.getChildren().iterator();


            while (dataSnapshots.hasNext()) {

                DataSnapshot snapshot1 = dataSnapshots.next();
                String String1 = snapshot1.getKey();
                ImgPp mimagePost = snapshot1.getValue(ImgPp.class);

                Log.i("zesty", "String Id1 = " + String1);
                Log.i("zesty", "getMimagePost = " + mimagePost.getMimagePost());
                Log.i("zesty", "imagePostId1 = " + imagePostId);

                // Every match is deleted, not only the first. The deletion uses the child's own
                // key, so the snapshot's children must be the same entries stored under
                // userRef/ImagePosts.
                if (mimagePost.getMimagePost().equals(imagePostId)) {

                    detail.userRef.child("ImagePosts").child(String1).setValue(null);
                }

            }

        }

    }

    public DeletePostListener(PicDetail detail, String imagePostId)
    {
        this.detail= detail;
        this.imagePostId= imagePostId;

    }
}
