/*
 * Koin definition body that builds a TokenStore from the application context of the KMainAppClass
 * it holds; the scope and parameters it receives are checked for null but otherwise unused.
 */
package app.di;

import android.content.Context;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;

import app.firestore.TokenStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TokenStoreDefinition extends Lambda implements Function2 {
    public final KMainAppClass app;

    public TokenStoreDefinition(KMainAppClass app) {
        // Arity 2 matches invoke's two arguments, the scope and the definition parameters.
        super(2);
        this.app = app;
    }


    /** Creates the TokenStore from the application context. */
    @Override
    public Object invoke(Object scopeArg, Object paramsArg) {
        Scope scope = (Scope) scopeArg;
        DefinitionParameters params = (DefinitionParameters) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "");

        // The application context is used, so the store holds no reference to an activity.
        Context applicationContext = this.app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Context context = applicationContext;
        Object definition = new TokenStore(context);
        return definition;
    }
}
