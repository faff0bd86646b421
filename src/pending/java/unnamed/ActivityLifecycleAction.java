/*
 * Zero-argument action whose index picks one of two jobs on its Query owner: 0 reapplies the
 * owner's layerBlock with layerParams through updateLayer, any other index invalidates the
 * parent's layer when a parent exists.
 */
package unnamed;

public final class ActivityLifecycleAction extends LambdaBase implements Function0 {
    public final int index;
    public final Query owner;

    public ActivityLifecycleAction(Query owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                LayerBlock layerBlock = this.owner.layerBlock;
                // Fails with NullPointerException when the owner has no layerBlock.
                layerBlock.getClass();
                owner.updateLayer(layerBlock, owner.layerParams);
                return Unit.INSTANCE;
            }
            default: {
                Query font = this.owner.parent;
                if (font != null) {
                    font.invalidateLayer();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
