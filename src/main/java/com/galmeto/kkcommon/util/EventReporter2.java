package com.galmeto.kkcommon.util;

public class EventReporter2 {
}
