package com.galmeto.meshow.room.struct;

/**
 * One artist of a show room's artist rank: who, and the earnings the room socket reports.
 */
public class ArtistRankItem {
    public long userId;
    public String nickname;
    public String portraitUrl;
    public long score;
}
