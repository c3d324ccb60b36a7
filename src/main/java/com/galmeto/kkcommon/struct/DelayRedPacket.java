/*
 * Counts down a delayed red packet by keeping its own copy of the server time, which is advanced
 * locally one tick at a time against a fixed deadline.
 */
package com.galmeto.kkcommon.struct;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 领取积分
 */
@Keep
public class DelayRedPacket implements Comparable<DelayRedPacket> {

    /**
     * 红包id
     */
    public String sendId;

    /**
     * 用户id
     */
    public long userId;
    /**
     * 昵称
     */
    @SerializedName(value = "nickname", alternate = "nickName")
    public String nickname;

    /**
     * 领取的积分
     */
    public long amount;

    public long dtime;

    /**
     * 服务器时间
     */
    public long systemTime;

    /**
     * 截止时间
     */
    public long deadLine;

    /**
     * Clamped at 0. For example, deadLine 5000 and systemTime 3000 leave 2000, and two tickSecond
     * calls bring it to 0.
     */
    public long getLeftTime() {
        long left = deadLine - systemTime;
        return left > 0 ? left : 0;
    }

    /**
     * Each call lowers getLeftTime by 1000 until it reaches 0.
     */
    public void tickSecond() {
        systemTime += 1000;
    }

    public boolean isTimeEnd() {
        return getLeftTime() <= 0;
    }

    /**
     * Jumps systemTime to the deadline, so isTimeEnd turns true at once.
     */
    public void end() {
        systemTime = deadLine;
    }

    @Override
    public String toString() {
        return "DelayRedPacket{" +
                "sendId='" + sendId + '\'' +
                ", userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", amount=" + amount +
                ", dtime=" + dtime +
                ", systemTime=" + systemTime +
                ", deadLine=" + deadLine +
                '}';
    }

    /**
     * Sorts by ascending deadLine, soonest first; a null argument compares as equal.
     */
    @Override
    public int compareTo(@NonNull DelayRedPacket delayRedPacket) {
        if (delayRedPacket != null) {
            if (this.deadLine > delayRedPacket.deadLine) {
                return 1;
            } else if (this.deadLine < delayRedPacket.deadLine) {
                return -1;
            }
        }
        return 0;
    }
}
