/*
 * Holds a context and a kind number for several uses: it hands the context to a zzdek, it loads
 * typefaces from font descriptors either by suspending on a resource callback or synchronously,
 * and zza_6 picks by kind between building a deep-link service, calling zzcj.a, or a one-time
 * setup. That setup registers lifecycle callbacks and two broadcast receivers on the application
 * context and stores system services, the display density and a weak context reference in static
 * fields.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import android.view.WindowManager
import com.google.android.gms.internal.ads.zzcj
import com.google.android.gms.internal.ads.zzdek
import com.google.android.gms.internal.ads.zzdjm
import com.google.android.gms.internal.ads.zzfvk
import com.google.android.gms.internal.ads.zzfvl
import com.google.android.gms.internal.ads.zzfwg
import com.google.android.gms.internal.ads.zzfwi
import com.google.android.gms.internal.ads.zzfwj
import com.google.android.gms.internal.ads.zzfwm
import com.google.android.gms.internal.ads.zzfwp
import com.google.android.gms.internal.ads.zzfws
import com.google.android.gms.internal.ads.zzfwu
import com.google.android.gms.internal.ads.zzfxf
import com.google.android.gms.internal.ads.zzfxg
import com.google.android.gms.internal.ads.zzgvc
import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine

class AppContextTask : zzg, zzgvc, zzdjm, TypefaceLoader {

    /**
     * Selects the branch of zza_6: 2 and 3 have their own cases, and any other value runs the
     * setup.
     */
    val kind: Int
    val context: Context

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Only the application context is kept, so the given context itself is not retained.
        this.context = context.applicationContext
    }

    // Keeps the given context as is instead of its application context.
    constructor(context: Context, kind: Int, keepContext: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * Throws ClassCastException if value is not a zzdek; otherwise passes this task's context to
     * its s.
     */
    override fun a_4(value: Any) {
        val target: zzdek = value as zzdek
        target.s(context)
    }

    /**
     * Suspends until a resource font arrives, while preloaded fonts and unknown descriptor types
     * are reported as failures and give null.
     */
    suspend fun loadTypeface(font: FontDescriptor): Typeface? {
        when (font) {
            is PreloadedFont -> {
                Logger3.fail("All preloaded fonts are blocking.")
                return null
            }
            is ResourceFontSpec -> {
                val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
                    val callback = Measurer(continuation, font, 2)
                    // For a restricted context the callback fails at once with -4 and loadFont is
                    // never called.
                    if (context.isRestricted) {
                        callback.onFailed(-4)
                    } else {
                        FontResources.loadFont(context, font.resId, TypedValue(), callback)
                    }
                }
                // Settings are applied only after the callback has resumed the coroutine with the
                // loaded typeface.
                return ServiceLocator2.applySettings(typeface, font.settings, context)
            }
            else -> {
                NavigationState.fail(font, "Unknown font type: ")
                return null
            }
        }
    }

    /**
     * Synchronous counterpart of loadTypeface: preloaded fonts are loaded on first use and cached
     * on the descriptor, resource fonts are read directly, and any other type gives null.
     */
    fun resolveTypeface(font: FontDescriptor): Typeface? = if (font is PreloadedFont) {
        (font as? PreloadedFont)?.let {
            if (!it.loaded && it.typeface == null) {
                it.typeface = it.load(context)
            }
            // Set even when load returned null, so a failed load is not tried again on later
            // calls.
            it.loaded = true
            it.typeface
        }
    } else if (font is ResourceFontSpec) {
        ServiceLocator2.applySettings(FontResources.getFont(context, font.resId)!!, font.settings, context)
    } else null

    override fun zza_6(): Any? {
        return when (kind) {
            2 -> HsdpDeepLinkServiceFactory.`_lambda$createInternal$1`(context)
            3 -> zzcj.a(context)
            else -> {
                // Returns true at once if state.a is already set; otherwise state.a is set first,
                // then the setup runs, and a null application context instead reports an error,
                // returns null and leaves state.a false so a later call can try again.
                val state: zzfvl = zzfvk.a
                if (state.a) {
                    true
                } else {
                    val applicationContext = context.applicationContext
                    if (applicationContext != null) {
                        if (!state.a) {
                            state.a = true
                            val tracker = zzfws.a()
                            // Handler() binds to the calling thread's Looper, so this branch must
                            // run on a thread that has one.
                            val handler = Handler()
                            tracker.b = zzfwg(handler, applicationContext, tracker)
                            val isApplication = applicationContext is Application
                            if (isApplication) {
                                (applicationContext as Application).registerActivityLifecycleCallbacks(zzfwj.d)
                            }
                            zzfxf.a = applicationContext.getSystemService("uimode") as UiModeManager?
                            zzfxg.c = applicationContext.resources.displayMetrics.density
                            zzfxg.a = applicationContext.getSystemService("window") as WindowManager?
                            val hdmiFilter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                            // Receivers are registered only inside the state.a guard, so repeated
                            // calls do not add duplicates.
                            applicationContext.registerReceiver(SystemEventReceiver(1), hdmiFilter)
                            zzfwp.b.a = applicationContext.applicationContext
                            val lifecycle: zzfwi = zzfwi.e
                            // Runs once per lifecycle object, because lifecycle.b is set true at
                            // the end of the block.
                            if (!lifecycle.b) {
                                val callbacks: zzfwm = lifecycle.c
                                if (isApplication) {
                                    (applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
                                }
                                callbacks.c = lifecycle
                                callbacks.a = true
                                // Reading the current memory state lets callbacks.b and
                                // lifecycle.d start from the process's present importance.
                                val info = ActivityManager.RunningAppProcessInfo()
                                ActivityManager.getMyMemoryState(info)
                                // 100 is IMPORTANCE_FOREGROUND
                                callbacks.b = info.importance == 100
                                lifecycle.d = callbacks.b
                                lifecycle.b = true
                            }
                            zzfwu.d.a = WeakReference(applicationContext)
                            val screenFilter = IntentFilter("android.intent.action.SCREEN_OFF")
                            screenFilter.addAction("android.intent.action.SCREEN_ON")
                            applicationContext.registerReceiver(SystemEventReceiver(0), screenFilter)
                        }
                        state.a
                    } else {
                        Errors.report("Application Context cannot be null")
                        null
                    }
                }
            }
        }
    }
}
