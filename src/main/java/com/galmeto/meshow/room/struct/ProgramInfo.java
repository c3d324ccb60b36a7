package com.galmeto.meshow.room.struct;

/**
 * The program (show) running in a program room: its actor and title.
 */
public class ProgramInfo {
    private long actorId;
    private String title;

    public ProgramInfo(long actorId, String title) {
        this.actorId = actorId;
        this.title = title;
    }

    public long getActorId() {
        return actorId;
    }

    public String getTitle() {
        return title;
    }
}
