/*
 * Base for task views that wraps an inflated View and its Context, with a selected flag and empty
 * lifecycle hooks for subclasses to override.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

public abstract class BaseTaskView {
    protected Context context;
    protected View view;
    public boolean selected = false;

    public BaseTaskView(Context context, View view){
        this.view  = view;
        this.context = context;
    }

    /**
     * Searches only the wrapped view, so the constructor's view must not be null.
     */
    protected View findView(int id){
        return view.findViewById(id);
    }

    protected void setSelected(boolean selected){
        this.selected = selected;
    }

    protected void onResume(){

    };

    protected void onPause(){

    }

    protected void onDestroy(){

    }
}
