/*
 * Single function class whose id selects what invoke returns. Some ids create fresh objects and
 * several delegate to LazyValues. Ids 26 to 28, and every id that matches no case, create stock
 * brushes through StockBrushesNative. Ids 22 to 25 instead wrap a second SwitchingSupplier in a
 * lazy brush holder, so that call is left to the nested supplier. Any throwable from the chosen
 * branch propagates unchanged, checked ones included.
 */
package unnamed;

import androidx.ink.brush.StockBrushesNative;

import com.inmobi.media.Sq;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public final class SwitchingSupplier implements NullaryFunction {

    /**
     * Case selector; negative ids and ids above 28 all reach the dashed-line default.
     */
    public final int id;

    public SwitchingSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        try {
            switch (id) {
                case 0:
                case 1:
                    // Ids 0 and 1 share the Unused instance, and ids 14 and 15 below return null,
                    // so callers must accept null from this supplier.
                    return Unused.INSTANCE;
                case 2:
                    return new InitialState();
                case 3:
                    return LazyValues.forCase3();
                case 4:
                    return LazyValues.forCase4();
                case 5:
                    return LazyValues.forCase5();
                case 6:
                    return LazyValues.forCase6();
                case 7:
                    return LazyValues.forCase7();
                case 8:
                    return LazyValues.forCase8();
                case 9:
                    return LazyValues.forCase9();
                case 10:
                    return LazyValues.forCase10();
                case 11: {
                    // The method is looked up by its name, so it must stay public and return a String
                    Method method = NameProvider.class.getMethod("a");
                    // Returns a Boolean: true only when NameProvider's no-argument method a is
                    // public and returns String. If the method is absent, getMethod throws
                    // NoSuchMethodException, which reaches the outer catch and is rethrown as is.
                    return CommonUtils.isPublic(method) && method.getReturnType().equals(String.class);
                }
                case 12:
                    return LazyValues.forCase12();
                case 13:
                    return new MapBackedStore(new LinkedHashMap<>());
                case 14:
                case 15:
                    return null;
                case 16: {
                    Iterator it;
                    try {
                        // Both factories are built eagerly in the order listed, and any failure
                        // while building them is wrapped in ServiceConfigurationError with the
                        // original message and cause.
                        it = Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory(), new ServiceFactoryProvider()}).iterator();
                    } catch (Throwable th) {
                        ServiceConfigurationError serviceConfigurationError = new ServiceConfigurationError(th.getMessage(), th);
                        throw serviceConfigurationError;
                    }
                    // The iterator is collected into a list before wrapping, so the wrapped result
                    // holds both factories in their listed order.
                    return NavGraphBuilderHelper.wrap(SequenceUtils.toList(SequenceUtils.asSequence(it)));
                }
                case 17: {
                    Iterator it2;
                    try {
                        it2 = Arrays.asList(new PluginFactory[]{new PrimaryPluginFactory(), new SecondaryPluginFactory()}).iterator();
                    } catch (Throwable th2) {
                        ServiceConfigurationError serviceConfigurationError2 = new ServiceConfigurationError(th2.getMessage(), th2);
                        throw serviceConfigurationError2;
                    }
                    return NavGraphBuilderHelper.wrap(SequenceUtils.toList(SequenceUtils.asSequence(it2)));
                }
                case 18:
                    return new CompositeValue(PrimaryDefault.INSTANCE, SecondaryDefault.INSTANCE, 1);
                case 19:
                    return new DefaultValue();
                case 20: {
                    // Reading the default dispatcher makes sure its holder is initialized first
                    TaskDispatcher defaultDispatcher = TaskDispatchers.DEFAULT;
                    return DefaultTaskDispatcher.INSTANCE;
                }
                case 21:
                    return Sq.a();
                case 22:
                    // The nested ids pair 22 with 28, 23 with 26, 24 with 27 and 25 with the
                    // default branch, so only the nested supplier, not this call, reaches
                    // StockBrushesNative.
                    return new LazyBrushBehavior(new SwitchingSupplier(28), null, null);
                case 23:
                    return new LazyBrushFamily(new SwitchingSupplier(26), null, null);
                case 24:
                    return new LazyBrushFamily(new SwitchingSupplier(27), null, null);
                case 25:
                    return new LazyBrushFamily(new SwitchingSupplier(29), null, null);
                case 26:
                    return StockBrushesNative.a.createMarker(1);
                case 27:
                    return StockBrushesNative.a.createPressurePen(1);
                case 28:
                    return StockBrushesNative.a.createPredictionFadeOutBehavior();
                default:
                    return StockBrushesNative.a.createDashedLine(1);
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow, so invoke does not have to
            // declare checked exceptions.
            throw SwitchingSupplier.<RuntimeException>rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and no
        // value is ever returned.
        throw (T) thrown;
    }
}
