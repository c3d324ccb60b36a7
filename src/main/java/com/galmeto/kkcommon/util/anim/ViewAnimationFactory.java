package com.galmeto.kkcommon.util.anim;

public class ViewAnimationFactory {
}
