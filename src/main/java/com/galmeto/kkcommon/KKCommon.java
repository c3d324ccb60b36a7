package com.galmeto.kkcommon;

public class KKCommon {
}
