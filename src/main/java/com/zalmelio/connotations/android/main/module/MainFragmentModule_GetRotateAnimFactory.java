/*
 * Supplies the rotation Animation from MainFragmentModule.getRotateAnim, using the Context that
 * contextProvider returns at the time of each get call. No instance is kept here, so every get
 * returns whatever the module method builds on that call.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;
import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*******************************************************************************
 * 旋转动画                                                                       *
 -******************************************************************************/
public final class MainFragmentModule_GetRotateAnimFactory implements Factory<Animation> {
    private final MainFragmentModule module;
    private final Provider<Context> contextProvider;

    public MainFragmentModule_GetRotateAnimFactory(MainFragmentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Animation get() {
        // Should getRotateAnim return null, checkNotNull raises a NullPointerException with this
        // message instead of passing the null along.
        return Preconditions.checkNotNull(module.getRotateAnim(contextProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Animation> create(MainFragmentModule module, Provider<Context> contextProvider) {
        return new MainFragmentModule_GetRotateAnimFactory(module,contextProvider);
    }
}
