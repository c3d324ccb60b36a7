package com.galmeto.meshow.room.struct;

/**
 * A guard given to an actor: who gave it, to whom, which guard and for how long.
 */
public class GuardNotice {
    public long userId;
    public String nickname;
    public long actorId;
    public String actorName;
    public int guardId;
    public String guardName;
    public int period;
}
