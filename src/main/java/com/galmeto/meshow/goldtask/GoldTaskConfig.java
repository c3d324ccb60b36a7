/*
 * Extends MsgBindingPresenter with a package-visible maxItems limit of 20.
 */
package com.galmeto.meshow.goldtask;

public class GoldTaskConfig extends MsgBindingPresenter {

    int maxItems = 20;
}
