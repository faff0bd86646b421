/*
 * Hosts the app's main screen and, on an online launch whose licence check is not yet recorded,
 * holds that screen behind a licence check. onCreate installs the splash screen, runs the base
 * creation and enables edge-to-edge before choosing a path. If no network has the internet
 * capability, or the "purchase" preferences already record a check, it calls setupContent, which
 * builds the screen's view models lazily and hands them to the Compose content. Otherwise it keeps
 * the splash up, builds an encrypted licence store and a LicenceChecker, and calls checkLicence.
 * checkLicence answers from the store or queues a request for the licensing service, and onDestroy
 * tears down the handler and checker under the checker's lock.
 */
package com.welmero.instagrids.home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.welmero.instagrids.R;
import com.welmero.instagrids.app.MyApp;
import com.welmero.instagrids.clipboard.ClipboardViewModel;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActionWrapper;
import unnamed.ActivityLambda;
import unnamed.AppDataViewModel;
import unnamed.BaseActivity;
import unnamed.Base64Util;
import unnamed.CipherHolder;
import unnamed.ConsentViewModel;
import unnamed.CryptoConstants;
import unnamed.HomeContent;
import unnamed.HomeSetupAction;
import unnamed.IntentBuilderLambda;
import unnamed.LicenceCallback;
import unnamed.LicenceCheckAction;
import unnamed.LicenceChecker;
import unnamed.LicenceException;
import unnamed.LicenceRequest;
import unnamed.LicenceSecureStore;
import unnamed.LicenceViewModel;
import unnamed.PhotoViewModel;
import unnamed.SettingsViewModel;

public final class HomeActivity extends BaseActivity {

    /**
     * Lazy holder for the LicenceViewModel; the model is only created on the first getValue, which
     * in the shown code happens in onDestroy.
     */
    public final ViewModelLazy homeViewModel;
    /**
     * Compose snapshot state starting at false; structural equality means writing an equal value
     * does not trigger recomposition.
     */
    public final MutableState<Boolean> premiumState;
    public final MutableIntState loadingState;

    /**
     * Main-looper handler, created only on the licence-check path; onDestroy null-checks it
     * because the other paths leave it unset.
     */
    public Handler handler;
    /**
     * Set together with licenceChecker on the licence-check path; checkLicence reads it as the
     * receiver of every outcome.
     */
    public LicenceCallback licenceCallback;
    public LicenceChecker licenceChecker;

    /**
     * Builds the licence view-model lazy and the two snapshot states; no view model is created
     * here, since ViewModelLazy defers creation until getValue.
     */
    public HomeActivity() {
        ActivityLambda optionsFactory = new ActivityLambda(this, 15);
        homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LicenceViewModel.class),
                new ActivityLambda(this, 16), optionsFactory, new ActivityLambda(this, 17));
        premiumState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        loadingState = SnapshotIntStateKt.mutableIntStateOf(0);
    }

    /**
     * No-op until onCreate has built the checker, so it is safe to call on the paths that skip
     * licensing.
     */
    public final void checkLicence() {
        if (licenceChecker == null) return;
        LicenceCallback callback = licenceCallback;
        // All checker state (store, service, pending queue) is read and changed under the
        // checker's monitor, the same lock onDestroy takes before disconnecting.
        synchronized (licenceChecker) {
            boolean isAdded = licenceChecker.store.hasStoredLicence();
            // A licence already held in the encrypted store short-circuits the check and reports
            // success without any service call.
            if (isAdded) {
                callback.onAllowed();
            } else {
                // Each request carries a fresh random int from the checker's shared generator plus
                // the checker's key and version, so separate checks get distinct values.
                LicenceRequest request = new LicenceRequest(licenceChecker.store,
                        new IntentBuilderLambda(21), callback, LicenceChecker.random.nextInt(),
                        licenceChecker.licenceKey, licenceChecker.licenceVersion);
                // A null service means nothing is bound yet, so the first check must bind before
                // it can send.
                if (licenceChecker.service == null) {
                    try {
                        Context cx = licenceChecker.context;
                        // The intent's action and package are Base64-decoded at runtime; the
                        // checker itself is passed as the connection, with BIND_AUTO_CREATE
                        // starting the service if needed.
                        if (cx.bindService(new Intent(new String(Base64Util.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                .setPackage(new String(Base64Util.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="))), licenceChecker, Context.BIND_AUTO_CREATE)) {
                            // After a successful bind the request waits in the pending queue for
                            // the connection rather than being sent now.
                            licenceChecker.pending.offer(request);
                            return;
                        }
                        // When bindService returns false the request goes through dispatchDirect
                        // instead of the queue.
                        licenceChecker.dispatchDirect(request);
                    } catch (SecurityException securityException) {
                        // A SecurityException from binding is reported to the callback as an
                        // error, so the caller still gets an outcome.
                        callback.onError();
                    } catch (LicenceException decodeException) {
                        // A LicenceException is only logged here; the callback receives nothing on
                        // this branch.
                        Log.e("_TAG_", "checkAccess 92: " + decodeException.getMessage());
                    }
                } else {
                    // With a service already bound, the request is queued and the queue is
                    // processed straight away.
                    licenceChecker.pending.offer(request);
                    licenceChecker.processQueue();
                }
            }
        }
    }

    /**
     * Builds the main screen; each view model is wrapped in a ViewModelLazy, so none is created
     * until the Compose content asks for it.
     */
    public final void setupContent(SplashScreen edgeHolder) {
        Application app = getApplication();
        // Starts the consent form before any content is set.
        MyApp.initConsentForm(this);

        ActivityLambda appDataFactory = new ActivityLambda(this, 6);
        ViewModelLazy appDataViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppDataViewModel.class),
                new ActivityLambda(this, 7), appDataFactory, new ActivityLambda(this, 8));

        ActivityLambda clipboardFactory = new ActivityLambda(this, 9);
        ViewModelLazy clipboardViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ClipboardViewModel.class),
                new ActivityLambda(this, 10), clipboardFactory, new ActivityLambda(this, 11));

        ActivityLambda photoFactory = new ActivityLambda(this, 12);
        ViewModelLazy photoViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhotoViewModel.class),
                new ActivityLambda(this, 13), photoFactory, new ActivityLambda(this, 14));

        ActivityLambda settingsFactory = new ActivityLambda(this, 0);
        ViewModelLazy settingsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ActivityLambda(this, 1), settingsFactory, new ActivityLambda(this, 2));

        ActivityLambda consentFactory = new ActivityLambda(this, 3);
        ViewModelLazy consentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConsentViewModel.class),
                new ActivityLambda(this, 4), consentFactory, new ActivityLambda(this, 5));

        // Disabled: no file defines ScopeCollector (a job on PhotoViewModel's scope), ActionWrapper kind 21 (a
        // splash-screen condition over PhotoViewModel) or the PhotoViewModel members they read.
        // BuildersKt.launch(ViewModelKt.getViewModelScope(photoViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopeCollector(photoViewModel.getValue(), null, 0));
        // edgeHolder.setKeepOnScreenCondition(new ActionWrapper(21, photoViewModel));

        HomeContent homeContent = new HomeContent(this, consentViewModel,
                clipboardViewModel, photoViewModel, appDataViewModel, settingsViewModel, 2);

        // Replaces the activity's content; on the licence-check path this supersedes the
        // HomeSetupAction content set in onCreate.
        ComponentActivityKt.setContent(this, null,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-215417520, true, homeContent));
    }


    /**
     * Runs the base onCreate; onCreate calls this after installing the splash screen and before
     * setting any content.
     */
    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View rootView = window.getDecorView();

        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // Disabled: no file defines PreDrawListener (a pre-draw listener on the root view).
        // observer.addOnPreDrawListener(new PreDrawListener(rootView));
    }

    /**
     * The order matters: installSplashScreen runs before the base onCreate, as the SplashScreen
     * library requires, and edge-to-edge is enabled before content is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreen edgeHolder = SplashScreen.installSplashScreen(this);

        performCreate(savedInstanceState);

        // Both colours 0 make the status bar transparent in light and dark themes, while the
        // navigation bar keeps the default scrims.
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0);

        SystemBarStyle navBarStyle = SystemBarStyle.Companion.auto(EdgeToEdge.getDefaultLightScrim(),
                EdgeToEdge.getDefaultDarkScrim());

        // Edge-to-edge with these bar styles (androidx.activity's EdgeToEdge).
        EdgeToEdge.enable(this, statusBarStyle, navBarStyle);

        Object obj = getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager connectivityManager = (ConnectivityManager) obj;

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities;
        boolean isInternetConnected = false;

        // Both the active network and its capabilities can be null (no connection, or the network
        // vanished), and either leaves isInternetConnected false.
        if (network != null && (capabilities = connectivityManager.getNetworkCapabilities(network)) != null) {
            // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET, meaning the network
            // claims internet access without proof of validation.
            isInternetConnected = capabilities.hasCapability(12);
        }

        if (isInternetConnected) {
            // Mode 0 is MODE_PRIVATE; a missing flag reads as false, so a first launch always
            // takes the licence path when online.
            SharedPreferences preferences = getSharedPreferences("purchase", 0);
            boolean isSuccess = preferences.getBoolean("is_licence_checked", false);

            if (isSuccess) {
                setupContent(edgeHolder);
            } else {
                // The splash stays on screen for as long as this condition over the activity
                // holds, hiding the UI until the check resolves.
                ActionWrapper action = new ActionWrapper(22, this);
                edgeHolder.setKeepOnScreenCondition(action);

                Looper mainLooper = Looper.getMainLooper();

                handler = new Handler(mainLooper);
                licenceCallback = new LicenceCallback(false, this, edgeHolder);
                Object random = LicenceChecker.random;
                byte[] salt = CryptoConstants.SALT;
                String name = getPackageName();
                // The key password is the package name followed by this device's ANDROID_ID, so
                // stored data can only be decrypted with the same package on the same device.
                String stringValue = Settings.Secure.getString(getContentResolver(), "android_id");
                CipherHolder cipherHolder = new CipherHolder();
                try {
                    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
                    char[] password = (name + stringValue).toCharArray();
                    // PBKDF with the shared salt, 1024 iterations and a 256-bit output gives the
                    // AES key; both ciphers below use this one key and the same fixed IV.
                    byte[] keyBytes = keyFactory.generateSecret(new PBEKeySpec(password, salt, 1024, 256)).getEncoded();
                    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                    Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipherHolder.encryptCipher = encryptCipher;
                    byte[] iv = CipherHolder.IV;
                    encryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
                    Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipherHolder.decryptCipher = decryptCipher;
                    decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                } catch (GeneralSecurityException e) {
                    // Any algorithm or key failure is rethrown unchecked, which aborts onCreate
                    // rather than continuing without a store.
                    throw new RuntimeException("Invalid environment", e);
                }
                LicenceSecureStore store = new LicenceSecureStore(this, cipherHolder);
                String licenceData = getString(R.string.licence_data);
                licenceChecker = new LicenceChecker(this, store, licenceData);

                // Runs only after handler, callback and checker are all assigned, since
                // checkLicence depends on the latter two.
                checkLicence();

                HomeSetupAction action1 = new HomeSetupAction(22, this, edgeHolder);

                ComponentActivityKt.setContent(this, null,
                        (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-2103846344, true, action1));
            }
        } else {
            setupContent(edgeHolder);
        }
    }

    @Override
    public final void onDestroy() {
        // Drops every pending callback and message posted to the handler so none runs against a
        // destroyed activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (licenceChecker != null) {
            LicenceChecker checker = licenceChecker;
            // Takes the same lock as checkLicence, so a check in progress finishes before the
            // service is unbound and the worker looper quits.
            synchronized (checker) {
                checker.disconnect();
                checker.workerThread.getLooper().quit();
            }
        }
        // getValue creates the LicenceViewModel here if nothing asked for it earlier.
        LicenceViewModel value = (LicenceViewModel) homeViewModel.getValue();
        // Starts LicenceCheckAction on the view model's own coroutine scope rather than the
        // activity's, before the base onDestroy runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LicenceCheckAction(false, value, null));
        super.onDestroy();
    }

}
