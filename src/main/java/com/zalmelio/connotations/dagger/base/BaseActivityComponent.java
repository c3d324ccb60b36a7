package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The plain activity subcomponent that AllActivityModule declares; each activity gets its own
 * through the AllActivityModule_Contribute*Injector classes.
 */
@Subcomponent
public interface BaseActivityComponent extends AndroidInjector<Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Activity> {
    }
}
