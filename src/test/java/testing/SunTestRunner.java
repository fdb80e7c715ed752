/*
 * Runs JUnit tests under Robolectric with a class-loader configuration that copies Robolectric's
 * default for each test method and forces classes under the listed project prefixes into the
 * sandbox, leaving every other loading decision to Robolectric.
 */
package testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads classes under com.sun. into its sandbox; the project's own com.sun
 * packages must be, so that they link against the sandbox's Android.
 */
public class SunTestRunner extends RobolectricTestRunner {
    /**
     * Each prefix ends with a dot, so a package that only starts with the same letters, such as
     * com.sun.sdkx, does not match.
     */
    private static final String[] PROJECT_PACKAGES = {
        "com.sun.sdk.", "com.sun.huawei.", "com.sun.common.", "com.sun.core.", "com.sun.from_base.", "com.sun.ads."
    };

    public SunTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The Builder copies the default configuration, so every setting Robolectric chose is kept
        // and only shouldAcquire differs.
        return new ProjectConfiguration(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
    }

    static class ProjectConfiguration extends InstrumentationConfiguration {
        ProjectConfiguration(Builder b) {
            // The builder's collections go straight to the protected constructor, whose parameter
            // order this argument list must follow.
            super(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages, b.instrumentedClasses,
                b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex);
        }

        @Override
        public boolean shouldAcquire(String name) {
            for (String prefix : PROJECT_PACKAGES) {
                // A match returns true before Robolectric's own rules run, so these classes are
                // acquired although they sit under com.sun.
                if (name.startsWith(prefix)) return true;
            }
            return super.shouldAcquire(name);
        }

        @Override
        public boolean equals(Object other) {
            // Requiring this subclass keeps it unequal to a default configuration with the same
            // settings, so a sandbox made for one is not taken for the other.
            return other instanceof ProjectConfiguration && super.equals(other);
        }

        @Override
        public int hashCode() {
            // Offsetting the parent's hash keeps hashCode consistent with equals, e.g. a parent
            // hash of 5 gives 5*31 + 1 = 156.
            return super.hashCode() * 31 + 1;
        }
    }
}
