package com.galmeto.kkcommon;

public interface FragmentProvider {
}
