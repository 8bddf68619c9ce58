/*
 * A value holder set once through the seven-argument constructor and read only through getters.
 * The database mapper takes a record's keys from those getter names. It has no linkThumb or
 * timestamp, so a record written from it carries neither key.
 */
package com.selteno.pinkazina;

/**
 * The user's copy of a poll post, written to Users/<uid>/votedImageSets/<set>/<post> and read back
 * as ImagePost, so its keys match ImagePost's.
 */
public class VotedImagePost {

    private String question, link, voted;
    private float totalVotes, votesLeft, votesRight;
    private boolean mclickable;

    /**
     * The mapper needs this empty constructor to build an instance when it reads a record back.
     */
    public VotedImagePost(){

    }

    /**
     * The counts are taken as floats, like ImagePost's, so the stored numbers map straight onto
     * its float fields.
     */
    public VotedImagePost(String question, String link, String voted, float totalVotes,
                          float votesLeft, float votesRight, boolean mclickable) {
        this.question = question;
        this.link = link;
        this.voted = voted;
        this.totalVotes = totalVotes;
        this.votesLeft = votesLeft;
        this.votesRight = votesRight;
        this.mclickable = mclickable;
    }

    public String getQuestion() {
        return question;
    }

    public String getLink() {
        return link;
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
}
