/*
 * Builds, once in the static initializer, a lookup from KClass to serializer covering primitive
 * types, their arrays, several holder types, Unit and Void, then freezes it into
 * classToSerializer. Entries for types that may be absent at runtime are each wrapped so that a
 * load failure drops that entry alone and the rest still register.
 */
package unnamed;

public abstract class ValueClassMap {
    /**
     * Assigned once from build() at the end of class initialization; nothing else here writes it.
     */
    public static final ClassToSerializerMap classToSerializer;

    static {
        // Mutable builder; nothing is visible through classToSerializer until build() runs below.
        ClassToSerializerMap classToSerializerMap = new ClassToSerializerMap();
        classToSerializerMap.put(ClassNames.toKClass(String.class), StringSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(Character.TYPE), CharSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(char[].class), CharArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(Double.TYPE), DoubleSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(double[].class), DoubleArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(Float.TYPE), FloatSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(float[].class), FloatArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(Long.TYPE), LongSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(long[].class), LongArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(LongUtils.class), LongUtilsSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(Integer.TYPE), IntSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(int[].class), IntArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(IntArrayHolder.class), IntArrayHolderSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(Short.TYPE), ShortSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(short[].class), ShortArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(ShortArrayHolder.class), ShortArrayHolderSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(Byte.TYPE), ByteSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(byte[].class), ByteArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(ByteArrayHolder.class), ByteArrayHolderSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(boolean[].class), BooleanArraySerializer.DEFAULT);
        classToSerializerMap.put(ClassNames.toKClass(Unit.class), UnitSerializer.INSTANCE);
        classToSerializerMap.put(ClassNames.toKClass(Void.class), NothingSerializer.INSTANCE);
        // The following types may be missing at runtime, so each entry is registered on its own.
        try {
            // Java rejects a catch of the checked ClassNotFoundException unless the try body can
            // throw it; this never-taken branch meets that rule so the catch is legal.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            KClass kClass = ClassNames.toKClass(Duration.class);
            // Reading the companion touches the class's static state inside the try, so a failure
            // to load it is caught here as well.
            EmptyMarker emptyMarker = Duration.Companion;
            classToSerializerMap.put(kClass, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            classToSerializerMap.put(ClassNames.toKClass(LongArrayHolder.class), LongArrayAdapter.DEFAULT);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            classToSerializerMap.put(ClassNames.toKClass(IntArrayHolderAdapterKey.class), IntArrayAdapter.DEFAULT);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            classToSerializerMap.put(ClassNames.toKClass(ShortArrayHolderAdapterKey.class), ShortArrayAdapter.DEFAULT);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            classToSerializerMap.put(ClassNames.toKClass(ByteArrayHolderAdapterKey.class), ByteArrayAdapter.DEFAULT);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            classToSerializerMap.put(ClassNames.toKClass(UIntHolder.class), UIntSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            KClass kClass = ClassNames.toKClass(UnsignedType.class);
            // As with Duration, the default value is read inside the try so loading UnsignedType's
            // static state is covered by the catch.
            UnsignedType defaultValue = UnsignedType.DEFAULT_VALUE;
            classToSerializerMap.put(kClass, UnsignedSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        // build() runs after every optional attempt, so the final map holds the fixed entries plus
        // whichever optional ones loaded.
        classToSerializer = classToSerializerMap.build();
    }
}
