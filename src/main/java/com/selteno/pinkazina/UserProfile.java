package com.selteno.pinkazina;

/**
 * The user profile in Users/<uid>/myProfile: a email, b user name, f gender, c photo URL, d banner
 * URL and e vote count. A full record has these six keys.
 */
public class UserProfile {

    private String a, b, f, c, d;
    private int e;

    public UserProfile(){

    }

    public UserProfile(String a, String b, String f, String c, String d, int e) {
        this.a = a;
        this.b = b;
        this.f = f;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getF() {
        return f;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public int getE() {
        return e;
    }
}
