/*
 * Starts empty through the no-argument constructor and is filled one field at a time by its seven
 * setters, each of which stores its argument unchanged. The class has no getters.
 */
package com.selteno.pinkazina;

/**
 * One playlist item as parsed from the YouTube Data API response.
 */
public class YouTubeVideo {

    /**
     * The published date and the thumbnail URL stay plain strings, and nothing here parses them.
     */
    private String videoId, title, desc, channelName, playlistId, publishedDate, thumbUrl;

    public YouTubeVideo(){

    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
