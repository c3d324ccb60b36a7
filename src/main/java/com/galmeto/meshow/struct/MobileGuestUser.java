package com.galmeto.meshow.struct;

/**
 * The guest account the server registers for this device (FuncTag 40000016), parsed by Gson.
 */
public class MobileGuestUser {
    public long userId;
    /** -1 when the server sends no area. */
    public int area = -1;
    public String city;
    public String nickname;
}
