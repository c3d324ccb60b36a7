// Robolectric's runner for this app's tests: the servers' settings before the app starts, what the JVM host lacks for the app's libraries.
package com.zalmelio.connotations;

import com.facebook.soloader.SoLoader;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Map;

import stubserver.ContentServer;

/**
 * The content server's settings are set before any test's application starts. Robolectric gives the app
 * no native-library folder, so Fresco's SoLoader runs in its test mode; and the UMeng jar's old class files
 * are loaded as they are (rewritten, they fail the verifier).
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        // the content server's settings are in place before the app's classes load (the ad library reads
        // ad.config when it loads, at the application's start): its port is chosen here, the tests start it there
        try (ServerSocket socket = new ServerSocket(0)) {
            for (Map.Entry<String, String> e : ContentServer.settings(socket.getLocalPort()).entrySet()) System.setProperty(e.getKey(), e.getValue());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("com.umeng").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
        sandbox.bootstrappedClass(SoLoader.class).getMethod("setInTestMode").invoke(null);
        super.beforeTest(sandbox, method, bootstrapped);
    }
}
