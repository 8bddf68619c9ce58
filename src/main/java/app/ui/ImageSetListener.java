package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import d.c.d.t.b_2;
import d.c.d.t.c_2;
import d.c.d.t.p;
import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.Iihftgvr;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Rebuilds the shared id and image lists from an image-set snapshot, then rebinds the home
 * adapter.
 */
public class ImageSetListener implements p {

    public final HomeActivity activity;
    public final HomeActivity.PostAdapter adapter;
    public final ArrayList imageList;
    public final ArrayList idList;



    @Override
    public void b(@NonNull b_2 snapshot) {

        Iterator<b_2> dataSnapshots = snapshot.c().iterator();

        String String1;
        Iihftgvr VoteDetailPostUrl1;
        // Both lists are cleared and then filled in lockstep, so index i in idList always matches
        // index i in imageList.
        idList.clear();
        imageList.clear();



        if (snapshot.b()) {

            while (dataSnapshots.hasNext()) {

                String1 = dataSnapshots.next().e();
                // The "visit" child is skipped and never becomes a list entry.
                if (!String1.equals("visit")) {

                    VoteDetailPostUrl1 = snapshot.a(String1).getValue(Iihftgvr.class);


                    idList.add(String1);
                    imageList.add(VoteDetailPostUrl1);

                }
            }

            int imgPostIdDataSize = imageList.size();
            Log.i("position", "imgPostIdDataSize= " + imgPostIdDataSize);


            // Repeat the last entry at the end of both lists
            if (imageList.size() != 0 && idList.size() != 0) {

                // This is the index of the last real entry. For example, 3 entries give index 2,
                // and both lists grow to 4 with entries 2 and 3 equal.
                imgPostIdDataSize--;
                VoteDetailPostUrl1 = (Iihftgvr) imageList.get(imgPostIdDataSize);
                imageList.add(VoteDetailPostUrl1);
                String String2 = (String) idList.get(imgPostIdDataSize);
                idList.add(String2);
            }
        }
        activity.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // If the snapshot does not exist, the lists stay empty and the user's voted list is loaded
        // instead.
        if (!snapshot.b()) {

            Log.i("infox", "IN dataSnapshot.NOT.exists()************** ");


                activity.loadUserVotedList();


        }

    }

    @Override
    public void a(@NonNull c_2 databaseError) {

    }

    public ImageSetListener(HomeActivity activity, ArrayList idList, ArrayList imageList, HomeActivity.PostAdapter adapter) {
        this.activity = activity;
        this.idList = idList;
        this.imageList = imageList;
        this.adapter = adapter;
    }

}
