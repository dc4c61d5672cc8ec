/*
 * Host stand-in (Robolectric, not the app's code): Android installs the manifest's content providers before it
 * calls Application.onCreate, and the app relies on it (FirebaseInitProvider initializes Firebase before
 * CrashManager runs; androidx.startup starts the process lifecycle). Robolectric creates the application
 * without them, so this shadow keeps Robolectric's ShadowInstrumentation and installs the providers first,
 * in the manifest's init order, as Android does. It also names the process after the application's process (the
 * package), as Android does, so that WorkManager sees the app's default process and runs its work. Each test
 * starts the app as a new process would: the libraries' process-wide instances (WorkManager's,
 * LocalBroadcastManager's), which Robolectric keeps from the previous start, begin empty.
 */
package com.torlador.stubs.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Instrumentation.class)
public class ShadowProvidersFirstInstrumentation extends ShadowInstrumentation {

    @Implementation
    @SuppressWarnings("unchecked")
    protected void callApplicationOnCreate(Application app) throws Exception {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // With no android:process, Android names the application's process after its package.
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            ProviderInfo[] ordered = providers.clone();
            Arrays.sort(ordered, Comparator.comparingInt((ProviderInfo p) -> -p.initOrder));
            for (ProviderInfo provider : ordered) {
                Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(type).create(provider);
            }
        }
        PlayStoreHost.install(app);
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(app);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}
