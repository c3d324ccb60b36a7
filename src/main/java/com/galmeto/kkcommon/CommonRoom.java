package com.galmeto.kkcommon;

public abstract class CommonRoom<T> extends android.support.v4.app.FragmentActivity {
}
