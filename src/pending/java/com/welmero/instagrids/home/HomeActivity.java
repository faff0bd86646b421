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

import com.welmero.instagrids.R;
import com.welmero.instagrids.app.MyApp;
import com.welmero.instagrids.clipboard.ClipboardViewModel;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ActionWrapper;
import unnamed.ActivityLambda;
import unnamed.Api28SystemBars;
import unnamed.Api29SystemBars;
import unnamed.Api30SystemBars;
import unnamed.Api35SystemBars;
import unnamed.AppDataViewModel;
import unnamed.BarStyleLambda;
import unnamed.BaseComposeActivity;
import unnamed.Base64Util;
import unnamed.CipherHolder;
import unnamed.ComposableLambda;
import unnamed.ComposeSetContent;
import unnamed.ComposeSnapshotHolder;
import unnamed.ConsentViewModel;
import unnamed.CoroutineLauncher;
import unnamed.CryptoConstants;
import unnamed.EdgeToEdgeApi35Delegate;
import unnamed.EdgeToEdgeBaseDelegate;
import unnamed.EdgeToEdgeHolder;
import unnamed.EdgeToEdgeStyle;
import unnamed.ErrorReporter;
import unnamed.HomeContent;
import unnamed.HomeSetupAction;
import unnamed.IntentBuilderLambda;
import unnamed.LicenceCheckAction;
import unnamed.LicenceChecker;
import unnamed.LicenceException;
import unnamed.LicenceRequest;
import unnamed.LicenceSecureStore;
import unnamed.LicenceViewModel;
import unnamed.MutableStateCell;
import unnamed.PhotoViewModel;
import unnamed.PreDrawListener;
import unnamed.Reflection;
import unnamed.ScopeCollector;
import unnamed.SettingsViewModel;
import unnamed.StateFactory;
import unnamed.SystemBarStyle;
import unnamed.SystemBarsController;
import unnamed.SystemBarsStrategy;
import unnamed.SystemBarsView;
import unnamed.ViewModelLazy;
import unnamed.ViewModelScopes;

public final class HomeActivity extends BaseComposeActivity {

    public final ViewModelLazy homeViewModel;
    public final MutableStateCell premiumState;
    public final ComposeSnapshotHolder loadingState;

    public Handler handler;
    public CipherHolder licenceCallback;
    public LicenceChecker licenceChecker;

    public HomeActivity() {
        ActivityLambda optionsFactory = new ActivityLambda(this, 15);
        homeViewModel = new ViewModelLazy(Reflection.kotlinClass(LicenceViewModel.class),
                new ActivityLambda(this, 16), optionsFactory, new ActivityLambda(this, 17));
        premiumState = StateFactory.mutableState(false);
        loadingState = new ComposeSnapshotHolder(0);
    }

    public final void checkLicence() {
        if (licenceChecker == null) return;
        CipherHolder callback = licenceCallback;
        synchronized (licenceChecker) {
            boolean isAdded = licenceChecker.store.hasStoredLicence();
            if (isAdded) {
                callback.onAllowed();
            } else {
                LicenceRequest request = new LicenceRequest(licenceChecker.store,
                        new IntentBuilderLambda(21), callback, LicenceChecker.random.nextInt(),
                        licenceChecker.licenceKey, licenceChecker.licenceVersion);
                if (licenceChecker.service == null) {
                    try {
                        Context cx = licenceChecker.context;
                        if (cx.bindService(new Intent(new String(Base64Util.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                .setPackage(new String(Base64Util.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="))), licenceChecker, Context.BIND_AUTO_CREATE)) {
                            licenceChecker.pending.offer(request);
                            return;
                        }
                        licenceChecker.dispatchDirect(request);
                    } catch (SecurityException securityException) {
                        callback.onError();
                    } catch (LicenceException decodeException) {
                        Log.e("_TAG_", "checkAccess 92: " + decodeException.getMessage());
                    }
                } else {
                    licenceChecker.pending.offer(request);
                    licenceChecker.processQueue();
                }
            }
        }
    }

    public final void setupContent(EdgeToEdgeHolder edgeHolder) {
        Application app = getApplication();
        ((MyApp) app).initConsentForm(this);

        ActivityLambda factory1 = new ActivityLambda(this, 6);
        ViewModelLazy appDataViewModel = new ViewModelLazy(Reflection.kotlinClass(AppDataViewModel.class),
                new ActivityLambda(this, 7), factory1, new ActivityLambda(this, 8));

        ActivityLambda factory2 = new ActivityLambda(this, 9);
        ViewModelLazy clipboardViewModel = new ViewModelLazy(Reflection.kotlinClass(ClipboardViewModel.class),
                new ActivityLambda(this, 10), factory2, new ActivityLambda(this, 11));

        ActivityLambda factory3 = new ActivityLambda(this, 12);
        ViewModelLazy photoViewModel = new ViewModelLazy(Reflection.kotlinClass(PhotoViewModel.class),
                new ActivityLambda(this, 13), factory3, new ActivityLambda(this, 14));

        ActivityLambda factory4 = new ActivityLambda(this, 0);
        ViewModelLazy settingsViewModel = new ViewModelLazy(Reflection.kotlinClass(SettingsViewModel.class),
                new ActivityLambda(this, 1), factory4, new ActivityLambda(this, 2));

        ActivityLambda factory5 = new ActivityLambda(this, 3);
        ViewModelLazy consentViewModel = new ViewModelLazy(Reflection.kotlinClass(ConsentViewModel.class),
                new ActivityLambda(this, 4), factory5, new ActivityLambda(this, 5));

        PhotoViewModel value = (PhotoViewModel) photoViewModel.getValue();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(value), null, null, new ScopeCollector(value, null, 0), 3);

        ActionWrapper inAppReview = new ActionWrapper(21, photoViewModel);
        ((EdgeToEdgeBaseDelegate) edgeHolder.delegate).register(inAppReview);

        HomeContent homeContent = new HomeContent(this, consentViewModel,
                clipboardViewModel, photoViewModel, appDataViewModel, settingsViewModel, 2);

        ComposeSetContent.setContent(this,
                new ComposableLambda(homeContent, true, -215417520));
    }


    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View rootView = window.getDecorView();

        ViewTreeObserver observer = rootView.getViewTreeObserver();
        PreDrawListener drawListener = new PreDrawListener(rootView);

        observer.addOnPreDrawListener(drawListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHolder edgeHolder = new EdgeToEdgeHolder();

        EdgeToEdgeBaseDelegate delegate = Build.VERSION.SDK_INT >= 31?
                new EdgeToEdgeApi35Delegate(this) : new EdgeToEdgeBaseDelegate(this);

        edgeHolder.delegate = delegate;

        delegate.setup();

        performCreate(savedInstanceState);

        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, new BarStyleLambda(22));

        SystemBarStyle navBarStyle = new SystemBarStyle(EdgeToEdgeStyle.lightScrim,
                EdgeToEdgeStyle.darkScrim, new BarStyleLambda(22));

        View rootView = getWindow().getDecorView();

        SystemBarsStrategy strategy = EdgeToEdgeStyle.strategy;

        if (strategy == null) {
            strategy = Build.VERSION.SDK_INT >= 35?
                    new Api35SystemBars() : Build.VERSION.SDK_INT >= 30?
                    new Api30SystemBars() : Build.VERSION.SDK_INT >= 29?
                    new Api29SystemBars() : Build.VERSION.SDK_INT >= 28?
                    new Api28SystemBars() : new SystemBarsStrategy();

            EdgeToEdgeStyle.strategy = strategy;
        }

        SystemBarsController updater = new SystemBarsController(strategy, statusBarStyle,
                navBarStyle, this, rootView, 2);

        // Attach a hidden view tagged with the strategy, unless the decor view already has one
        ViewGroup rootGroup = (ViewGroup) rootView;
        boolean hasBarsView = false;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View child = rootGroup.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof SystemBarsStrategy) {
                hasBarsView = true;
                break;
            }
        }
        if (!hasBarsView) {
            View barsView = new SystemBarsView(updater, rootGroup.getContext());
            barsView.setTag(strategy);
            barsView.setVisibility(View.GONE);
            barsView.setWillNotDraw(true);
            rootGroup.addView(barsView);
        }

        updater.run();

        Window window = getWindow();

        strategy.applyTo(window);

        Object obj = getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager connectivityManager = (ConnectivityManager) obj;

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities;
        boolean isInternetConnected = false;

        if (network != null && (capabilities = connectivityManager.getNetworkCapabilities(network)) != null) {
            isInternetConnected = capabilities.hasCapability(12);
        }

        if (isInternetConnected) {
            SharedPreferences preferences = getSharedPreferences("purchase", 0);
            boolean isSuccess = preferences.getBoolean("is_licence_checked", false);

            if (isSuccess) {
                setupContent(edgeHolder);
            } else {
                ActionWrapper action = new ActionWrapper(22, this);
                delegate.register(action);

                Looper mainLooper = Looper.getMainLooper();

                handler = new Handler(mainLooper);
                licenceCallback = new CipherHolder(false, this, edgeHolder);
                Object random = LicenceChecker.random;
                byte[] salt = CryptoConstants.SALT;
                String name = getPackageName();
                String stringValue = Settings.Secure.getString(getContentResolver(), "android_id");
                CipherHolder cipherHolder = new CipherHolder();
                try {
                    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
                    char[] password = (name + stringValue).toCharArray();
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
                    ErrorReporter.report("Invalid environment", e);
                    throw null;
                }
                LicenceSecureStore store = new LicenceSecureStore(this, cipherHolder);
                String licenceData = getString(R.string.licence_data);
                licenceChecker = new LicenceChecker(this, store, licenceData);

                checkLicence();

                HomeSetupAction action1 = new HomeSetupAction(22, this, edgeHolder);

                ComposeSetContent.setContent(this,
                        new ComposableLambda(action1, true, -2103846344));
            }
        } else {
            setupContent(edgeHolder);
        }
    }

    @Override
    public final void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (licenceChecker != null) {
            LicenceChecker checker = licenceChecker;
            synchronized (checker) {
                checker.disconnect();
                checker.workerThread.getLooper().quit();
            }
        }
        LicenceViewModel value = (LicenceViewModel) homeViewModel.getValue();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(value), null, null, new LicenceCheckAction(false, value, null), 3);
        super.onDestroy();
    }

}
