// Stands in for IRecyclerView's OnRefreshListener.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
