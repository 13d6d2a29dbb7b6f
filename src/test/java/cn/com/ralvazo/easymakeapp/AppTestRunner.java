package cn.com.ralvazo.easymakeapp;

import cn.com.ralvazo.stub.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Starts the server stand-in and points the app at it (easymake.server) before any app starts;
 * the stand-in and Gson are shared by the tests and the app instead of loaded per sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError, IOException {
        super(testClass);
        System.setProperty("easymake.server", StubServer.get().url());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("cn.com.ralvazo.stub").doNotAcquirePackage("com.google.gson").build();
    }
}
