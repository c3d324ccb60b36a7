/*
 * One rank row, with public fields and a medal list behind accessors.
 */
package com.galmeto.meshow.room.struct;

import com.galmeto.kkcommon.struct.UserMedal;

import java.util.ArrayList;

/**
 * One user of a star/rich rank list.
 */
public class RankUser {
    public long userId;
    public String nickname;
    public String avatarUrl;
    public int gender;
    public int level;
    public long money;
    /**
     * Starts empty, so getMedals returns null only after setMedals(null); setMedals replaces the
     * reference rather than copying the list.
     */
    private ArrayList<UserMedal> medals = new ArrayList<UserMedal>();

    public ArrayList<UserMedal> getMedals() {
        return medals;
    }

    public void setMedals(ArrayList<UserMedal> medals) {
        this.medals = medals;
    }
}
