/*
 * Callback that receives the position of a clicked list item.
 */
package com.zalmelio.connotations.android.main.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position);
}
