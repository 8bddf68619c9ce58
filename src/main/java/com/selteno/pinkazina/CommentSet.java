/*
 * Plain data holder that pairs a uid string with a voted string. The empty constructor leaves both
 * null until the setters or the two-argument constructor fill them.
 */
package com.selteno.pinkazina;

public class CommentSet {

    private String uidId, votedId;

    public CommentSet(){

    }

    public CommentSet(String uidId, String votedId) {
        this.uidId = uidId;
        this.votedId = votedId;
    }

    public String getUidId() {
        return uidId;
    }

    public void setUidId(String uidId) {
        this.uidId = uidId;
    }

    public String getVotedId() {
        return votedId;
    }

    public void setVotedId(String votedId) {
        this.votedId = votedId;
    }


}
