package com.galmeto.kkcommon.g;

public class ModuleType {

}
