package com.galmeto.meshow.room.sns.model;

/**
 * A user's new money on a room rank: the rank (list) type, the user's position and money.
 */
public class RankUserMessage {
    private final Long userId;
    private final int type;
    private final int rank;
    private final long money;

    public RankUserMessage(long userId, int type, int rank, long money) {
        this.userId = userId;
        this.type = type;
        this.rank = rank;
        this.money = money;
    }

    public Long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getRank() {
        return rank;
    }

    public long getMoney() {
        return money;
    }
}
