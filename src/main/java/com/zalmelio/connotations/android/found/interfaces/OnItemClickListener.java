/*
 * Callback that passes the clicked item together with its position.
 */
package com.zalmelio.connotations.android.found.interfaces;

public interface OnItemClickListener<T> {

    void onItemClick(T t,int position);

}
