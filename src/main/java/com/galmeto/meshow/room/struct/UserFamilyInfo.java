package com.galmeto.meshow.room.struct;

/**
 * The family the user belongs to.
 */
public class UserFamilyInfo {
    public int familyId;
    public String familyName;
    public String familyMedal;
    public int memberRole;
}
