package com.galmeto.kkcommon;

public class GlideApp {
}
