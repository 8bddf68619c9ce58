package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import d.c.d.t.b_2;
import d.c.d.t.c_2;
import d.c.d.t.p;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.PicDetail;

import java.util.Iterator;

/**
 * Removes every child under the user's ImagePosts whose mimagePost equals imagePostId.
 */
public class DeletePostListener implements p {


    public final PicDetail detail;
    public final String imagePostId;

    @Override
    public void a(@NonNull c_2 error) {


    }

    @Override
    public void b(@NonNull b_2 snapshot) {

        if (snapshot.b()) {
            Iterator<b_2> dataSnapshots = snapshot.c().iterator();


            // Every match is deleted, not just the first, and writing null removes the child. Each
            // child must map to ImgPp with a non-null mimagePost, or the dereference throws.
            while (dataSnapshots.hasNext()) {

                b_2 snapshot1 = dataSnapshots.next();
                String String1 = snapshot1.e();
                ImgPp mimagePost = snapshot1.getValue(ImgPp.class);

                Log.i("zesty", "String Id1 = " + String1);
                Log.i("zesty", "getMimagePost = " + mimagePost.getMimagePost());
                Log.i("zesty", "imagePostId1 = " + imagePostId);

                if (mimagePost.getMimagePost().equals(imagePostId)) {

                    detail.userRef.g("ImagePosts").g(String1).j(null);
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
