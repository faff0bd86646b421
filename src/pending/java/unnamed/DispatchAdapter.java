/*
 * One adapter class implements many callback interfaces, and an integer mode fixed at construction
 * picks what each callback does. Two of the constructors ignore their arguments and only set mode
 * to 12 or 18. The callbacks cover encoding events to bytes, analytics and player notices,
 * reflective media extractor lookup, dependency factories for executors and a user-agent
 * publisher, a task result code, and purchase updates. Static helpers build exception messages as
 * a prefix followed by a value.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.inmobi.media.Fi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchAdapter implements ValueTransform, TypedConsumer, Transform, PayloadTransformer, ListenerEvent, RegistrarProcessor, ExtractorConstructorSupplier, Continuation, PurchasesUpdatedListener {
    /**
     * Set once per instance; the methods switch on it and send unmatched values to their default
     * branch.
     */
    public final int mode;

    public DispatchAdapter(int i) {
        this.mode = i;
    }

    public static void throwIllegalState(Object value, String prefix) {
        // The message is the prefix followed by the value's string form, so prefix "bad: " and
        // value 7 give "bad: 7".
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwIllegalStatePair(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwFileNotFound(Object value, String prefix) {
        try {
            // FileNotFoundException is checked, so it goes through sneakyThrow and leaves this
            // method without a throws clause.
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * All five arguments are ignored, and only mode is set.
     */
    public DispatchAdapter(AnalyticsEventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean flag) {
        this.mode = 12;
    }

    @Override
    public double applyDouble(double value) {
        float[] table = TransferCurves.coefficients;
        // Evaluates the curve held in TransferCurves.params at value.
        return TransferCurves.evaluate(TransferCurves.params, value);
    }

    @Override
    public Object apply(Object event) {
        switch (mode) {
            case 9: {
                EventRecord record = (EventRecord) event;
                // Mode 9 encodes an EventRecord and returns its UTF-8 bytes.
                return RecordJson.encoder.encode(record).getBytes(Charset.forName("UTF-8"));
            }
            default: {
                SessionEventData data = (SessionEventData) event;
                String json = SessionEventCodec.ENCODER.encode(data);
                // Every other mode treats the event as session data and logs the same fixed
                // SESSION_START line.
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                byte[] bytes = json.getBytes(TextCharsets.DEFAULT);
                return bytes;
            }
        }
    }

    @Override
    public float applyFloat(float f) {
        return f;
    }

    @Override
    public void accept(Object source, ValueTag tag) {
        AnalyticsCallback callback = (AnalyticsCallback) source;
    }

    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.mode;
        switch (i) {
            case 13:
                // Mode 13 calls FlacLibrary.isAvailable through reflection and returns the
                // FlacExtractor constructor that takes an int only when the call yields
                // Boolean.TRUE, otherwise null. ClassNotFoundException and the other reflection
                // errors reach the caller.
                Class<?> cls = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                Method method = cls.getMethod("isAvailable", new Class[0]);
                Object invoke = method.invoke(null, new Object[0]);
                if (Boolean.TRUE.equals(invoke)) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                // Any other mode returns the no-argument MidiExtractor constructor; asSubclass
                // throws ClassCastException if that class is not a ContainerExtractor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public List getComponents(ComponentRegistrar components) {
        return components.getComponents();
    }

    @Override
    public Object then(Task task) {
        int code;
        switch (mode) {
            // The task is not read; mode 25 yields 403 and any other mode yields -1, returned
            // boxed.
            case 25:
                code = 403;
                break;
            default:
                code = -1;
                break;
        }
        return code;
    }

    @Override
    public void invoke(Object object) {
        switch (mode) {
            case 10: {
                AnalyticsCallback callback = (AnalyticsCallback) object;
                return;
            }
            case 12:
                ((MetricsCollector) (AnalyticsCallback) object).ioErrorState = 1;
                return;
            case 23: {
                PlayerListener listener = (PlayerListener) object;
                int flag = PlayerImpl.stateFlag;
                PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                // Mode 23 reports a playback error that wraps a release timeout exception.
                listener.onPlayerError(new PlaybackError(2, timeout, 1003));
                return;
            }
            default:
                ((PlayerListener) object).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (this.mode) {
            case 15: {
                Set set = container.getSet(QualifiedKey.of(LibraryVersionEntry.class));
                VersionRegistrar registrar = VersionRegistrar.instance;
                // Creates the shared VersionRegistrar on first use and re-reads it under the class
                // lock, so a thread that lost the race takes the stored instance.
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                return new UserAgentPublisher(set, registrar);
            }
            case 19:
                // Modes 19, 20 and 21 each return the executor held by a different lazy field of
                // ExecutorsRegistrar.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default: {
                LazyValue registrarLazy = ExecutorsRegistrar.a;
                // Any other mode returns the main-thread executor.
                return MainThreadExecutor.INSTANCE;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        switch (mode) {
            case 27:
                // Mode 27 forwards both arguments to Fi.b, and every other mode forwards them to
                // Fi.a.
                Fi.b(billingResult, list);
                return;
            default:
                Fi.a(billingResult, list);
                return;
        }
    }

    public DispatchAdapter(FactoryContext context) {
        // The context is ignored, and only mode is set.
        this.mode = 18;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
