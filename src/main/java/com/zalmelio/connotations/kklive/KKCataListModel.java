/*
 * Gson model of the category response, a result code and the category list, with setters that
 * return the object for chaining.
 */
package com.zalmelio.connotations.kklive;

import java.util.List;

public class KKCataListModel {
    private int rc;
    private List<KKCataModel> cataList;

    public int getRc() {
        return rc;
    }

    public KKCataListModel setRc(int rc) {
        this.rc = rc;
        return this;
    }

    public List<KKCataModel> getCataList() {
        return cataList;
    }

    public KKCataListModel setCataList(List<KKCataModel> cataList) {
        this.cataList = cataList;
        return this;
    }

    public boolean success() {
        // KKNet's empty fallback also carries rc 0.
        return getRc() == 0;
    }
}
