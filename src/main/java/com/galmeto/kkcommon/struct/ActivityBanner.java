package com.galmeto.kkcommon.struct;

/**
 * The red packet banner that the room shows; a RedPacketInfo under the name its listeners use.
 */
public class ActivityBanner extends RedPacketInfo {

}
