/*
 * Fetches JSON as a Volley string request and hands the parsed results straight to a
 * VideoActivity. parseNetworkResponse runs first: it decodes the body with the charset from the
 * headers and builds a cache entry from Cache-Control, Expires, Date, Last-Modified and ETag.
 * deliverResponse then reads the listener under a lock and, instead of invoking it, casts it to
 * VideoCallbackLoader and branches on its url marker. Playlist items become video ids, thumbnails
 * and approximate ages for toInitAdapter, while channel items become uploads playlist ids, titles,
 * thumbnails and flags for initADapterFirebase.
 */
package net.dralafen;

import android.util.Log;

import com.selteno.pinkazina.VideoActivity;
import com.selteno.pinkazina.YouTubeVideo;

import app.ui.VideoCallbackLoader;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.youtube.player.YouTubePlayer;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CachingStringRequest extends Request<String> {
    /**
     * Guards reads of listener so deliverResponse takes one consistent reference even if another
     * thread changes the field.
     */
    public final Object lock = new Object();
    public Response.Listener<String> listener;

    public CachingStringRequest(int method, String url, Response.Listener<String> listener2, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener2;
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener2;
        synchronized (this.lock) {
            listener2 = this.listener;
        }
        if (listener2 != null) {
            // The listener must be a VideoCallbackLoader or this cast throws ClassCastException;
            // its url field selects the parse path, and any value other than the two markers
            // leaves the response unused.
            if (((VideoCallbackLoader)listener2).url.equals("fromgetPlayLisItemsList")) {
                VideoCallbackLoader thisListener = (VideoCallbackLoader) listener2;
                VideoActivity videoActivity = thisListener.activity;
                YouTubePlayer youTubePlayer = thisListener.callback;
                // Fails with NullPointerException before any parsing if the loader carries no
                // activity.
                Objects.requireNonNull(videoActivity);
                Log.i("infox", "parsePlaylistItemResponse youTubePlayer = " + youTubePlayer);
                String videoId = "";
                // Parallel lists: index i in each holds the id, medium thumbnail and age of
                // playlist item i.
                ArrayList<String> videoListToStart = new ArrayList<>();
                ArrayList<String> videoListThumbnail = new ArrayList<>();
                ArrayList<Long> videoListInfo= new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray itemsArray = jsonObject.getJSONArray("items");
                    Log.d("infox", "itemsArray.length() : "  + itemsArray.length());

                    // A missing key in any item throws JSONException, which drops the whole list,
                    // so toInitAdapter is not called.
                    for (int i = 0; i < itemsArray.length(); i++) {
                        YouTubeVideo video = new YouTubeVideo();

                        JSONObject itemsJSONObject = itemsArray.getJSONObject(i);
                        JSONObject snippetJSONObject = itemsJSONObject.getJSONObject("snippet");
                        JSONObject resourceIdJSONObject = snippetJSONObject.getJSONObject("resourceId");
                        videoId = resourceIdJSONObject.getString("videoId");

                        video.setVideoId(videoId);
                        video.setTitle(snippetJSONObject.getString("title"));
                        video.setDesc(snippetJSONObject.getString("description"));
                        video.setChannelName(snippetJSONObject.getString("channelTitle"));
                        video.setPlaylistId(snippetJSONObject.getString("playlistId"));
                        video.setPublishedDate(snippetJSONObject.getString("publishedAt"));
                        JSONObject thumbnailsJSONObject = snippetJSONObject.getJSONObject("thumbnails");
                        JSONObject mediumJSONObject = thumbnailsJSONObject.getJSONObject("medium");
                        video.setThumbUrl(mediumJSONObject.getString("url"));

                        videoListToStart.add(resourceIdJSONObject.getString("videoId"));
                        videoListThumbnail.add(thumbnailsJSONObject.getJSONObject("medium").getString("url"));
                        String date1=snippetJSONObject.getString("publishedAt");
                        // publishedAt is read by fixed offsets, so it must start with a four-digit
                        // year, with the month at 5-7 and the day at 8-10; a shorter string or
                        // non-digits throw exceptions that the JSONException handler does not
                        // catch.
                        int year1=Integer.parseInt(date1.subSequence(0,4).toString());
                        int month1=Integer.parseInt(date1.subSequence(5,7).toString());
                        int day1=Integer.parseInt(date1.subSequence(8,10).toString());

                        Calendar cal = Calendar.getInstance();
                        // Today's date is formatted with the same offsets as publishedAt so the
                        // three fields can be cut out the same way; it is rebuilt for every item.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        String date2=simpleDateFormat.format(cal.getTime());
                        int year2=Integer.parseInt(date2.subSequence(0,4).toString());
                        int month2=Integer.parseInt(date2.subSequence(5,7).toString());
                        int day2=Integer.parseInt(date2.subSequence(8,10).toString());

                        // Approximate age in days (365-day years, 30-day months)
                        long num1 = (year1*365L+month1*30L+day1);
                        long num2 = (year2*365L+month2*30L+day2);
                        // Example: published on day 28 of month 1 and checked on day 2 of month 2
                        // of the same year gives 30+28 and 60+2 above the same year term, so diff
                        // is 4.
                        long diff = num2-num1;
                        videoListInfo.add(diff);
                        Log.d("infox",resourceIdJSONObject.getString("videoId")+" "+year1+" "+month1+" "+day1+" ::: "+year2+"  "+month2+"  "+day2+" diff : "+diff+" "+date2+" "+date1);
                    }
                    // Reached only when every item parsed, so the three lists passed here have
                    // equal length.
                    videoActivity.toInitAdapter(youTubePlayer, videoListToStart, videoListThumbnail,videoListInfo);
                } catch (JSONException e) {
                    // On a parse error the stack trace is printed and the activity receives
                    // nothing.
                    e.printStackTrace();
                }
            }


            else if (((VideoCallbackLoader)listener2).url.equals("fromchannelsIdList")) {

                VideoCallbackLoader thisListener = (VideoCallbackLoader) listener2;
                VideoActivity videoActivity = thisListener.activity;
                YouTubePlayer youTubePlayer = thisListener.callback;

                Objects.requireNonNull(videoActivity);

                ArrayList<String> channelsId = new ArrayList<>();
                ArrayList<String> channelsTitle = new ArrayList<>();
                ArrayList<String> channelsThumbnails = new ArrayList<>();
                // channelIds holds flags rather than ids, one per channel, built after the loop.
                ArrayList<Integer> channelIds= new ArrayList<>();


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray itemsArray = jsonObject.getJSONArray("items");

                    Log.d("infox", "itemsArray.length() : "  + itemsArray.length());



                    for (int i = 0; i < itemsArray.length(); i++) {


                        JSONObject itemsJSONObject = itemsArray.getJSONObject(i);
                        JSONObject snippetJSONObject = itemsJSONObject.getJSONObject("snippet");
                        JSONObject contentDetailsJSONObject = itemsJSONObject.getJSONObject("contentDetails");
                        JSONObject thumbnailsJSONObject = snippetJSONObject.getJSONObject("thumbnails");

                        channelsTitle.add(snippetJSONObject.getString("title"));
                        channelsThumbnails.add(thumbnailsJSONObject.getJSONObject("medium").getString("url"));
                        // The id stored per channel is its uploads playlist from contentDetails,
                        // not the channel id itself.
                        channelsId.add(contentDetailsJSONObject.getJSONObject("relatedPlaylists").getString("uploads"));


                    }
                    // First channel is flagged 1, all others 0
                    channelIds.add(0,1);
                    // Example: three items give [1, 0, 0]; with no items the list is still [1]
                    // while the other three lists are empty.
                    for (int j = 1; j<channelsTitle.size(); j++) {channelIds.add(0);}
                    videoActivity.initADapterFirebase(channelsId, youTubePlayer, channelIds, channelsTitle, channelsThumbnails);

                } catch (JSONException e) {
                    e.printStackTrace();
                }





            }



        }
    }
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String string;
        try {
            // The charset comes from the Content-Type header via parseCharset; an unsupported name
            // falls back to the platform default charset.
            string = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException unused) {
            string = new String(response.data);
        }
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        Cache.Entry entry = null;
        if (headers != null) {
            String dateHeader = headers.get("Date");
            // Epoch milliseconds of the server Date header, or 0 when it is absent; used for the
            // Expires arithmetic and stored on the entry.
            long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0L;
            String cacheControl = headers.get("Cache-Control");
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            boolean noCache = false;
            long maxAge = 0L;
            long staleWhileRevalidate = 0L;
            if (cacheControl != null) {
                hasCacheControl = true;
                String[] split = cacheControl.split(",", 0);
                for (String token : split) {
                    String directive = token.trim();
                    // no-cache or no-store ends the scan at once and later skips building an
                    // entry, so the response is delivered with a null cache entry.
                    if (directive.equals("no-cache") || directive.equals("no-store")) {
                        noCache = true;
                        break;
                    }
                    if (directive.startsWith("max-age=")) {
                        try {
                            // substring(8) drops the max-age= prefix; a malformed number is
                            // ignored and leaves maxAge at 0.
                            maxAge = Long.parseLong(directive.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (directive.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of the stale-while-revalidate= prefix.
                            staleWhileRevalidate = Long.parseLong(directive.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (directive.equals("must-revalidate") || directive.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }
            // A response that must not be cached is delivered without a cache entry
            if (!noCache) {
                String expiresHeader = headers.get("Expires");
                long expires = expiresHeader != null ? HttpHeaderParser.parseDateAsEpoch(expiresHeader) : 0L;
                String lastModifiedHeader = headers.get("Last-Modified");
                long lastModified = lastModifiedHeader != null ? HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader) : 0L;
                String etag = headers.get("ETag");
                long softExpire;
                long finalExpire;
                if (hasCacheControl) {
                    // Example: max-age=60 with stale-while-revalidate=30 gives softTtl now+60000
                    // and ttl now+90000, or ttl now+60000 with must-revalidate; Cache-Control
                    // without max-age leaves both at now.
                    softExpire = maxAge * 1000L + currentTimeMillis;
                    if (mustRevalidate) {
                        finalExpire = softExpire;
                    } else {
                        finalExpire = staleWhileRevalidate * 1000L + softExpire;
                    }
                } else {
                    // Without Cache-Control, freshness is the Expires minus Date span added to the
                    // local clock, so Expires 300 s after Date gives now+300000; a missing or
                    // earlier Expires, or a missing Date, gives 0, an expiry already in the past.
                    if (serverDate > 0L && expires >= serverDate) {
                        finalExpire = currentTimeMillis + (expires - serverDate);
                    } else {
                        finalExpire = 0L;
                    }
                    softExpire = finalExpire;
                }
                entry = new Cache.Entry();
                entry.data = response.data;
                entry.etag = etag;
                entry.softTtl = softExpire;
                entry.ttl = finalExpire;
                entry.serverDate = serverDate;
                entry.lastModified = lastModified;
                entry.responseHeaders = headers;
                entry.allResponseHeaders = response.allHeaders;
            }
        }



        // entry is null when there are no headers or caching is forbidden, so there is nothing for
        // Volley to store.
        return Response.success(string, entry);
    }


}
