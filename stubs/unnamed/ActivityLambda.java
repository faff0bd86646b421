package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stands for androidx.activity's `viewModels()` producer lambdas (ActivityViewModelLazy), which HomeActivity
 * holds inlined as `new ActivityLambda(activity, n)`: n % 3 == 0 the activity's default ViewModelProvider.Factory,
 * 1 its ViewModelStore, 2 its default CreationExtras. Only hands on to ComponentActivity.
 */
public final class ActivityLambda implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
