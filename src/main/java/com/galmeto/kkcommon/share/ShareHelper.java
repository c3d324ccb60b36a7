package com.galmeto.kkcommon.share;

public class ShareHelper {
}
