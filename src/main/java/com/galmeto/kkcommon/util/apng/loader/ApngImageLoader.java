package com.galmeto.kkcommon.util.apng.loader;

public class ApngImageLoader {
}
