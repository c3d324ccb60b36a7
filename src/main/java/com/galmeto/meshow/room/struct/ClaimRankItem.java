package com.galmeto.meshow.room.struct;

/**
 * One row of a claim (lottery) rank.
 */
public class ClaimRankItem {
    public long userId;
    public String nickname;
    public int rank;
    public long count;
}
