/*
 * Turns a Firebase node's child keys into a comma-joined id list, then requests YouTube channel
 * details for those ids through VideoActivity.volley. The channelIds list belongs to the caller
 * and is rebuilt on every data change.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.selteno.pinkazina.VideoActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ChannelListListener implements ValueEventListener {

    public final VideoActivity activity;
    public final ArrayList channelIds;
    public final YouTubePlayer player;


    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Cleared first so repeated callbacks don't stack old keys. When the node is missing, the
        // list stays empty and the id parameter ends up empty.
        channelIds.clear();

        if (snapshot.exists()) {

            Iterator<DataSnapshot> dataSnapshots = snapshot.getChildren().iterator();
            while (dataSnapshots.hasNext()) {


                String String1 = (String) dataSnapshots.next().getKey();
                channelIds.add(String1);

            }
        }

        StringBuilder builder = new StringBuilder();
        String allChannelIds;
        // A comma goes after every id except the last, so [a, b, c] becomes "a,b,c" and a single
        // id gets no comma.
        for (int i = 0; i < channelIds.size(); i++) {

            if (i < channelIds.size() - 1) {

                allChannelIds = channelIds.get(i) + ",";

            } else if (i == channelIds.size() - 1) {

                allChannelIds = (String) channelIds.get(i);
            } else continue;

            builder.append(allChannelIds);
        }

        Log.i("info", "appendedChannelIds = " + builder);

        // The joined ids and activity.apiKey2 go straight into the query string, asking the
        // channels endpoint for the snippet, contentDetails and statistics parts.
        String channelApi2 = "https://youtube.googleapis.com/youtube/v3/channels?part=snippet,contentDetails,statistics&id="
                + builder + "&key=" + activity.apiKey2;

        VideoActivity.volley(activity, channelApi2,player, "fromchannelsIdList");


    }

    /**
     * Cancellation is ignored, so channelIds keeps whatever the last data change left in it.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }

    public ChannelListListener(VideoActivity activity, ArrayList channelIds, YouTubePlayer player) {
        this.activity = activity;
        this.channelIds = channelIds;
        this.player = player;
    }
}
