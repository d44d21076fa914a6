/*
 * BaseApplication casts its generated component to this type and calls inject from onCreate.
 */
package app.di;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;

public interface AppInjector {
    void inject(KMainAppClass app);
}
