package app.ui.listeners2;

import android.os.Bundle;

import com.evrozo.faceaianimator.pictalk.sbActivities.KBaseAct;

import java.util.Objects;

/**
 * Base of the loading activity: holds the lazily created component manager and
 * supplies the view-model factory.
 */
public abstract class GeneratedBaseActivity extends KBaseAct implements e.a.b.b_2 {
    public volatile e.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedBaseActivity() {
        // The callback is registered in the constructor, so it is in place before the context
        // becomes available.
        x(new ActivityComponentCallback(this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public c.u.x0.b_2 h() {
        c.u.x0.b_2 superFactory = super.h();
        e.a.a.c.b.b_2 factories = d.l.a.m_2.F(this, e.a.a.c.b.a.class).a();
        Objects.requireNonNull(factories);
        // Without an intent the factories receive null extras.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        // Fall back to a saved-state factory when the default one is missing
        c.u.x0.b_2 delegateFactory = superFactory == null ? new c.u.s0(factories.a, this, bundle) : superFactory;
        return new e.a.a.c.b.c_2(this, bundle, factories.b, delegateFactory, factories.c);
    }
}
