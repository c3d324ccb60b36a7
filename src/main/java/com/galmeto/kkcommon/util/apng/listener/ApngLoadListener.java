package com.galmeto.kkcommon.util.apng.listener;

public interface ApngLoadListener {
}
