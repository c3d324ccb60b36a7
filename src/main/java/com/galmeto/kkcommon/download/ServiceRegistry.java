package com.galmeto.kkcommon.download;

public class ServiceRegistry {
}
