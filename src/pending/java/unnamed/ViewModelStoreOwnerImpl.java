/*
 * Owns one qm7 created at construction and returns that same instance from every getViewModelStore
 * call.
 */
package unnamed;

public final class ViewModelStoreOwnerImpl implements rm7
{
    public final qm7 viewModelStore;
    
    public ViewModelStoreOwnerImpl() {
        this.viewModelStore = new qm7();
    }
    
    @Override
    public final qm7 getViewModelStore() {
        return this.viewModelStore;
    }
}
