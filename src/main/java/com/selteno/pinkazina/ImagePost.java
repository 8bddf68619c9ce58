package com.selteno.pinkazina;

/**
 * A poll post as read back from ImageSetsTok/<set>/ImagePostsTok/<post> or from the user's
 * votedImageSets. The counts are floats so that shares come from float division.
 */
public class ImagePost {

    private String question, link, linkThumb, voted;
    private float totalVotes, votesLeft, votesRight;
    private boolean mclickable;
    private long timestamp;

    public ImagePost(){

    }

    public String getQuestion() {
        return question;
    }

    public String getLink() {
        return link;
    }

    public String getLinkThumb() {
        return linkThumb;
    }

    public String getVoted() {
        return voted;
    }

    public float getTotalVotes() {
        return totalVotes;
    }

    public float getVotesLeft() {
        return votesLeft;
    }

    public float getVotesRight() {
        return votesRight;
    }

    public boolean isMclickable() {
        return mclickable;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
