package com.galmeto.kkcommon;

public class UserManager {
}
