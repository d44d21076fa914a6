/*
 * Hooks into Robolectric's per-test lifecycle. beforeTest and prepareTest do nothing, and
 * afterTest clears Koin's global context, so the next test's new application instance can start
 * Koin again.
 */
package support;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;

import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The application the tests run (robolectric.properties): the manifest's KMainAppClass, which stops Koin after each
 * test. Android starts the application once a process; Robolectric starts one a test in the same JVM, and Koin
 * refuses a second start.
 */
public class TestApp extends KMainAppClass implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContextExtKt.stopKoin();
    }
}
