/*
 * One category, an id and a display name, filled by Gson from the category response or through the
 * two-argument constructor for the entries KKCache adds itself.
 */
package com.zalmelio.connotations.kklive;

public class KKCataModel {
    private int cataId;
    private String cataName;

    public KKCataModel() {

    }

    public KKCataModel(int cataId, String cataName){
        this.cataId = cataId;
        this.cataName = cataName;
    }

    public int getCataId() {
        return cataId;
    }

    public KKCataModel setCataId(int cataId) {
        this.cataId = cataId;
        return this;
    }

    public String getCataName() {
        return cataName;
    }

    public KKCataModel setCataName(String cataName) {
        this.cataName = cataName;
        return this;
    }
}
