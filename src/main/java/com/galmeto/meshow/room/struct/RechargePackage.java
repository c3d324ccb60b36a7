package com.galmeto.meshow.room.struct;

/**
 * The user's first-recharge package: its id and the user's status for it.
 */
public class RechargePackage {
    public int id;
    public int status;

    public RechargePackage(int id, int status) {
        this.id = id;
        this.status = status;
    }
}
