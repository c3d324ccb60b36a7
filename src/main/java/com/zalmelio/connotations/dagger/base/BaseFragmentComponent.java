package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The plain support-fragment subcomponent that AllFragmentModule declares; each fragment gets its
 * own through the AllFragmentModule_Contribute*Injector classes.
 */
@Subcomponent
public interface BaseFragmentComponent extends AndroidInjector<Fragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Fragment> {
    }
}
