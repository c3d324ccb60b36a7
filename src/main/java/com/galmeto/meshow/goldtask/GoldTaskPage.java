/*
 * A MsgBindingPresenter that adds nothing, so it registers with MessageBus when constructed.
 */
package com.galmeto.meshow.goldtask;

public class GoldTaskPage extends MsgBindingPresenter {
}
