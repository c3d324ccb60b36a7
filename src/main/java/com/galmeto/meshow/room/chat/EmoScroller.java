package com.galmeto.meshow.room.chat;

/**
 * The emoticon panel's pages: one range of pages per emoticon pack.
 */
public class EmoScroller {

    /** A pack's range in the pager: its pages end (exclusive) at pageEnd. */
    public static class EmoPageInfo {
        private final int faceId;
        private final int pageEnd;

        public EmoPageInfo(int faceId, int pageEnd) {
            this.faceId = faceId;
            this.pageEnd = pageEnd;
        }

        public int getFaceId() {
            return faceId;
        }

        public int getPageEnd() {
            return pageEnd;
        }
    }
}
