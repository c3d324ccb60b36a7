/*
 * Describes one download from a URL to a file path, with a listener for onStart, onError(code) and
 * onComplete(path). DownloadManager's thread takes these tasks from its queue and reports each
 * outcome through the listener. The equals method is what the queue's duplicate check in addTask
 * uses.
 */
package com.galmeto.kkcommon.download;

import android.content.Context;

public class DownloadTask {
    private boolean cancelled;
    private Object tag;
    private String url = "";
    private Context context;
    private String path = "";
    TaskListener listener;
    public DownloadTask(String url,String path){
        this.url = url;
        this.path = path;
        this.cancelled = false;

        // The listener has empty callbacks, so the download thread can call them without checking
        // for null.
        listener = new TaskListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onError(long l) {

            }

            @Override
            public void onComplete(String downloadPath) {


            }
        };
    }
    
    /**
     * 任务监听类
     */
    public interface TaskListener {

        public void onStart();

        public void onError(long code);

        /**
         * download complete
         */
        public void onComplete(String downloadPath);
        


    }
    public DownloadTask(String url,String path,TaskListener listener){
    	this.url = url;
    	this.path = path;
    	this.cancelled = false;
    	this.listener = listener;
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public String getUrl(){
        return url;
    }

    public String getPath(){
        return path;
    }
    
    public Object getTag(){
    	return tag;
    }
    
    public Context getContext(){
    	return context;
    }
    
    /**
     * determine is equals by url
     */
    @Override
    public boolean equals(Object o) {
        // Matches on URL only and ignores the path, so two tasks that save one URL to different
        // files count as duplicates. A null URL or a cancelled receiver never matches.
        if (o instanceof DownloadTask && this.url != null 
            && this.url.equals(((DownloadTask)o).getUrl()) && !this.cancelled) {
            return true;
        }
        return false;
    }
}
