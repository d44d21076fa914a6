/*
 * Supplies the activity's default view-model creation extras each time it is invoked, serving as
 * the extras source for a ViewModelLazy; the Function0 constructor argument is not kept.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
