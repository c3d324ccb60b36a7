/*
 * Holds the category list in one shared instance, fetched from KKNet on first use and led by three
 * local categories. A fetch that brought no server categories is returned but not kept, so the
 * next call fetches again. This includes a failed request, since KKNet then returns an empty list.
 */
package com.zalmelio.connotations.kklive;

import android.util.SparseArray;

import java.util.ArrayList;

public class KKCache {
    public final static int CATA_RECOMMEND_ID = -1000;
    public final static int CATA_HOT_ID = -2000;
    public final static int CATA_MY_FAVORATE_ID = -3000;

    private static KKCache instance;

    public static KKCache getInstance() {
        if (instance == null) {
            instance = new KKCache();
        }
        return instance;
    }

    public KKCataListModel cataList;
    private SparseArray roomListMap;

    public synchronized KKCataListModel getCataList() {
        if (cataList == null || cataList.getCataList() == null
                || cataList.getCataList().size() == 0) {
            cataList = KKNet.getCataList();
            if (cataList.getCataList() == null) {
                cataList.setCataList(new ArrayList<>());
            }
            boolean serverEmpty = cataList.getCataList().size() == 0;
            // Each insert goes to index 0, so the list starts with the CATA_MY_FAVORATE_ID,
            // CATA_RECOMMEND_ID and CATA_HOT_ID entries in that order.
            cataList.getCataList().add(0, new KKCataModel(CATA_HOT_ID, "热门"));
            cataList.getCataList().add(0, new KKCataModel(CATA_RECOMMEND_ID, "推荐"));
            cataList.getCataList().add(0, new KKCataModel(CATA_MY_FAVORATE_ID, "我的关注"));
            if (serverEmpty) {
                KKCataListModel result = cataList;
                cataList = null;
                return result;
            }
        }
        return cataList;
    }
}
