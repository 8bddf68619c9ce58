package com.selteno.pinkazina;

/**
 * One vote in Users/<uid>/ImagePosts/<invertedTime>: the set, the post and the side voted. Readers
 * keep only records with exactly these three keys.
 */
public class ImgPp {

    private String mimageSet, mimagePost, voted;

    public ImgPp(){

    }

    public ImgPp(String mimageSet, String mimagePost, String voted) {
        this.mimageSet = mimageSet;
        this.mimagePost = mimagePost;
        this.voted = voted;
    }

    public String getMimageSet() {
        return mimageSet;
    }

    public String getMimagePost() {
        return mimagePost;
    }

    public String getVoted() {
        return voted;
    }
}
