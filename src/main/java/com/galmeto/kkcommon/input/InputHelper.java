package com.galmeto.kkcommon.input;

public class InputHelper {
}
