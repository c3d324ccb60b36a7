package com.galmeto.meshow.room.breakingnews;

/**
 * A view that shows one breaking-news item: given its source, it loads and scrolls it.
 */
public interface BreakingNewsLoader {

    BreakingNewsLoader setSource(BreakingNewsItem item);

    void loadNews();

    void resetScroll();

    void release();
}
