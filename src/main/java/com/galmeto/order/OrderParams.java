package com.galmeto.order;

/**
 * What a recharge order (FuncTag 10005062) is made from: the amount in fen, the room it is made
 * in, the coupon (subType), the goods id and the pay type of a wish purchase.
 */
public class OrderParams {
    public long amount;
    public long roomId;
    public int subType;
    public String goodId;
    public String payType;
}
