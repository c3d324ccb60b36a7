package com.galmeto.kkcommon.util;

public class Logger {
}
