/*
 * Creates view models by finding, among the initializers given at construction, the one whose key
 * equals the requested class's key, and then running its creator with the creation extras. The
 * first match wins, so any later initializer with the same key is never used. If no initializer
 * matches, the match has a null creator, or the creator returns null, an error naming the class is
 * logged and null is returned.
 */
package unnamed;

import java.util.Arrays;

public final class InitializerViewModelFactory implements ViewModelFactory {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializerArr) {
        this.initializers = initializerArr;
    }

    @Override
    public final BaseViewModel create(Class cls, Modifier2 creationExtras) {
        // Throws NullPointerException at once if the extras are null.
        creationExtras.getClass();
        ClassKey kClass = ClassNames.keyOf(cls);
        ViewModelInitializer[] initializerArr = this.initializers;
        ViewModelInitializer viewModelInitializer = null;
        // Iterates over a copy of the array, so the search order is the order in which the
        // initializers were passed.
        for (ViewModelInitializer viewModelInitializer2 : Arrays.copyOf(initializerArr, initializerArr.length)) {
            if (viewModelInitializer2.key.equals(kClass)) {
                viewModelInitializer = viewModelInitializer2;
                break;
            }
        }
        if (viewModelInitializer != null) {
            Function1 function1 = viewModelInitializer.creator;
            if (function1 != null) {
                BaseViewModel t = (BaseViewModel) function1.invoke(creationExtras);
                if (t != null) {
                    return t;
                }
            }
        }
        Logger5.error(TextUtils2.concatTwo("No initializer set for given class ", kClass.getName()));
        return null;
    }
}
