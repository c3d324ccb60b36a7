package com.galmeto.meshow.room.sns.httpparser;

/**
 * One hot search word.
 */
public class SearchHotWordBean {
    public String hotWord;
}
