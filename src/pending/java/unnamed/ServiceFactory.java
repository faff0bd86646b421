/*
 * A zero-argument factory whose index, fixed at construction, picks what invoke produces. The
 * results include state holders, default instances, new objects such as a random UUID or an
 * eight-element float array, third-party instances, and a serial descriptor for kotlin.Unit. The
 * constructor taking a UnitSerializer ignores its argument and always uses index 17.
 */
package unnamed;

import ai.onnxruntime.OrtEnvironment;

import com.inmobi.media.Ml;
import com.inmobi.media.O6;
import com.inmobi.media.P6;
import com.inmobi.media.Pl;

import java.util.UUID;

public final class ServiceFactory implements ZeroArgFunction {

    public final int index;

    public ServiceFactory(UnitSerializer unitSerializer) {
        this.index = 17;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.instance;
        // Stays null unless case 17 builds a descriptor; if either illegalArgument call returns
        // normally, case 17 yields null.
        SimpleDescriptor descriptor = null;
        switch (this.index) {
            case 0:
                return StateDefaults.primary();
            case 1:
                return StateDefaults.secondary();
            case 2:
                return StateFactory.newState((Object)null);
            case 3:
                return StateFactory.newState(false);
            case 4:
                return unit;
            case 5:
                return StateFactory.newState(AppScreen.Home);
            case 6:
                // Returns a boxed Boolean false, not a state holder like cases 2 and 3.
                return false;
            case 7:
                return EmptyMarker.instance;
            case 8:
                return Ml.a();
            case 9:
                // A new random UUID is produced on each call, so repeated invokes never share a
                // value.
                return UUID.randomUUID();
            case 10:
                return new float[8];
            case 11:
                return new StateHolder();
            case 12:
                // Registers a StringMapper for RegisteredModel and returns whatever the builder
                // builds; a new builder is made on every call.
                RegistryBuilder builder = new RegistryBuilder();
                StringMapper mapper = new StringMapper(29);
                builder.register(ClassNames.of(RegisteredModel.class), mapper);
                return builder.build();
            case 13:
                float base = Dimens.base;
                return FallbackValue.instance;
            case 14:
                return FallbackConfig.instance;
            case 15:
                return O6.a();
            case 16:
                return OrtEnvironment.getEnvironment();
            case 17:
                // Builds the descriptor for the object kind with no elements. The name must not be
                // blank, and the kind must not be the class kind.
                StructureKindValue kind = StructureKindValue.objectKind;
                ElementDescriptor[] elements = new ElementDescriptor[0];
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    boolean isClassKind;
                    if (kind == StructureKindValue.classKind) {
                        isClassKind = true;
                    } else {
                        isClassKind = false;
                    }

                    if (isClassKind) {
                        Logger5.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        ElementRegistry registry = new ElementRegistry("kotlin.Unit");
                        registry.items = EmptyItems.instance;
                        // The element count is the registry's name count, and the element list is
                        // the empty array converted to a list.
                        descriptor = new SimpleDescriptor("kotlin.Unit", kind, registry.names.size(), ArrayUtils.toList(elements), registry);
                    }
                } else {
                    Logger5.illegalArgument("Blank serial names are prohibited");
                }

                return descriptor;
            case 18:
                // Each call creates new client options and a new network client.
                ClientOptions options = new ClientOptions();
                return new CallFactoryNetworkClient(options);
            case 19:
                return new SessionState();
            case 20:
                return P6.a();
            case 21:
                return P6.c();
            case 22:
                return P6.e();
            case 23:
                return P6.b();
            case 24:
                return P6.d();
            case 25:
                return P6.f();
            case 26:
            // Cases 26 and 27 return the same unit as case 4.
            case 27:
                return unit;
            case 28:
                return DefaultsFactory.create();
            default:
                // Any index not listed, including negative ones, returns Pl.d().
                return Pl.d();
        }
    }

    /**
     * The index picks the case in invoke, and no range check is made.
     */
    public ServiceFactory(int index) {
        this.index = index;
    }
}
