package com.galmeto.meshow.struct;

/**
 * A user on a room's representative list, parsed by Gson.
 */
public class RepresentUser {
    public long userId;
    public String nickname;
    public String portrait;
    public int gender;
    public int rank;
    public String title;
    public int fansCount;
    public int shareCount;
    public int watchNum;
}
