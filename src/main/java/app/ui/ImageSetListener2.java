package app.ui;

import android.util.Log;

import com.selteno.pinkazina.HomeActivity;

import d.c.d.t.b_2;
import d.c.d.t.c_2;
import d.c.d.t.f_2;
import d.c.d.t.p;

import java.util.Iterator;
import java.util.List;

/**
 * Picks the image set to show: the first one not in seenSets, or the first one overall when every
 * set is in seenSets.
 */
public class ImageSetListener2 implements p {

    public final HomeActivity activity;
    public final List seenSets;

    public ImageSetListener2(HomeActivity activity, List seenSets) {
        this.activity = activity;
        this.seenSets = seenSets;
    }


    @Override
    public void b(b_2 currentImageSet) {

        // When b() is false nothing is picked and imageSetId keeps its previous value.
        if (!currentImageSet.b()) {
            return;
        }

        // Read before the loop so the fallback can still use the first entry after the iterator is
        // used up.
        String firstImageSet = currentImageSet.c().iterator().next().e();
        Log.e("infox" , "firstImageSet = "+firstImageSet);

            Iterator<b_2> iterator = currentImageSet.c().iterator();
            while (iterator.hasNext()) {

                String list1 = iterator.next().e();
                Log.e("infox" , "iteration = "+list1);
                Log.e("infox" , "list = "+seenSets);

                boolean isTrue = seenSets.contains(list1);
                if (isTrue) {

                    // every set was already seen: fall back to the first one
                    if (!iterator.hasNext()) {
                        activity.imageSetId = firstImageSet;
                        f_2 dbPostToken = activity.tokenRef.g(firstImageSet).g("ImagePostsTok");
                        HomeActivity.fetchUserProfile(activity, dbPostToken);
                        HomeActivity.loadVotedImageSets(activity, dbPostToken);
                    }

                } else {
                    // The break stops at the first unseen set, so later unseen sets are never
                    // loaded.
                    activity.imageSetId = list1;
                    f_2 dbPostToken = activity.tokenRef.g(list1).g("ImagePostsTok");
                    HomeActivity.fetchUserProfile(activity, dbPostToken);
                    HomeActivity.loadVotedImageSets(activity, dbPostToken);

                    break;
                }
            }
        }

        @Override
        public void a(c_2 dbError) {
        }
    }
