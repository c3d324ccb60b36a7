package com.galmeto.meshow.struct;

/**
 * The cover picture of a live room, pushed over the room socket.
 */
public class LiveCoverInfo {
    public int width;
    public int height;
    public String url;
    public long roomId;
}
