package com.galmeto.kkcommon.util;

public interface AnimationLogListener {
}
