/*
 * Plain data holder for an int profile-image id and two string ids. Fields can be filled at
 * construction or one at a time through the setters, and the getters return them unchanged.
 */
package com.selteno.pinkazina;

public class CommentModel {

    private int imageProfileId;
    private String userNameId, votedId;

    /**
     * Leaves every field at its default: imageProfileId is 0 and both strings are null.
     */
    public CommentModel(){

    }

    public CommentModel(int imageProfileId, String userNameId, String votedId) {
        this.imageProfileId = imageProfileId;
        this.userNameId = userNameId;
        this.votedId = votedId;
    }

    public int getImageProfileId() {
        return imageProfileId;
    }

    public void setImageProfileId(int imageProfileId) {
        this.imageProfileId = imageProfileId;
    }

    public String getUserNameId() {
        return userNameId;
    }

    public void setUserNameId(String userNameId) {
        this.userNameId = userNameId;
    }

    public String getVotedId() {
        return votedId;
    }

    public void setVotedId(String votedId) {
        this.votedId = votedId;
    }
}
