package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Sets whether HomeActivity's licence check is running (launched on the view model's scope when the screen goes). */
public final class LicenceCheckAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean checking;
    public final LicenceViewModel viewModel;

    public LicenceCheckAction(boolean checking, LicenceViewModel viewModel, Continuation<?> continuation) {
        this.checking = checking;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.checking.setValue(checking);
        return Unit.INSTANCE;
    }
}
