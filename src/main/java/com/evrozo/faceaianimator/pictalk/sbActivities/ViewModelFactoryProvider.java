/*
 * Returns the activity's default view-model factory on each invoke, so a ViewModelLazy obtains it
 * only when the model is first created, not at construction.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
