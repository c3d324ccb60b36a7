package com.galmeto.kkcommon.share;

public class SharePopper {
}
