/*
 * Type and status pair; isEnabled is true only when status equals 1.
 */
package com.galmeto.meshow.struct;

public class StatusInfo {
    public int type;
    public int status;

    public boolean isEnabled() {
        return status == 1;
    }
}
