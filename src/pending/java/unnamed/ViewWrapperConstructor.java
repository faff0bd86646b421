/*
 * Function reference for the ViewWrapper(View) constructor: invoke casts its argument to View and
 * returns a new ViewWrapper. VIEW_CTOR is the shared instance.
 */
package unnamed;

import android.view.View;

public final class ViewWrapperConstructor extends FunctionReferenceBase implements UnaryFunction {

    public static final ViewWrapperConstructor VIEW_CTOR = new ViewWrapperConstructor(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        return new ViewWrapper(view);
    }
}
