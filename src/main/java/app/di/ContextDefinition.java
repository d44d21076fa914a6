package app.di;

import android.content.Context;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;

import app.firestore.TokenStore;
import h.p.a.p;
import h.p.b.Intrinsics;
import h.p.b.k_2;

public final class ContextDefinition extends k_2 implements p {
    public final KMainAppClass app;

    public ContextDefinition(KMainAppClass app) {
        super(2);
        this.app = app;
    }


    /** Creates the TokenStore from the application context. */
    @Override
    public Object i(Object scopeArg, Object paramsArg) {
        m.b.b.o.b_2 scope = (m.b.b.o.b_2) scopeArg;
        m.b.b.l.a params = (m.b.b.l.a) paramsArg;
        Intrinsics.f(scope, "$this$single");
        Intrinsics.f(params, "");

        Context applicationContext = this.app.getApplicationContext();
        Intrinsics.e(applicationContext, "applicationContext");
        Context context = applicationContext;
        Object definition = new TokenStore(context);
        return definition;
    }
}
