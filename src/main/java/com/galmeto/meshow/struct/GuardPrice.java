package com.galmeto.meshow.struct;

/**
 * One price of a guard: the period bought, the extra days given and the prices.
 */
public class GuardPrice {
    private int period;
    private int extraDays;
    private int orgPrice;
    private int nowPrice;

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setExtraDays(int extraDays) {
        this.extraDays = extraDays;
    }

    public void setOrgPrice(int orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setNowPrice(int nowPrice) {
        this.nowPrice = nowPrice;
    }
}
