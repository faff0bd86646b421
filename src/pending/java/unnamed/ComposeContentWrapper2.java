/*
 * Composable body that draws a clickable surface and places contentLambda inside a single layout
 * node. The modifier chain is built in order. It starts with the given modifier, then
 * ModifierElement, then a surface built from contentHost, layoutSpec, a resolved colour and the
 * corner radius in pixels, and finally click handling wired to onClickHandler. The node is emitted
 * with its measure policy, composition-local map, key hash and materialized modifier before the
 * content runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeContentWrapper2 implements SuspendFunction2 {
    public final Modifier4 modifier;
    public final xd6 contentHost;
    public final long contentSize;
    public final float alignment;
    public final y50 layoutSpec;
    public final boolean clipEnabled;
    public final Shape2 textStyle;
    public final boolean autoSize;
    public final oo2 onClickHandler;
    public final float cornerRadius;
    public final ComposableLambda2 contentLambda;

    public ComposeContentWrapper2(Modifier4 modifier, xd6 contentHost, long contentSize, float alignment, y50 layoutSpec, boolean clipEnabled, Shape2 textStyle, boolean autoSize, oo2 onClickHandler, float cornerRadius, ComposableLambda2 contentLambda) {
        this.modifier = modifier;
        this.contentHost = contentHost;
        this.contentSize = contentSize;
        this.alignment = alignment;
        this.layoutSpec = layoutSpec;
        this.clipEnabled = clipEnabled;
        this.textStyle = textStyle;
        this.autoSize = autoSize;
        this.onClickHandler = onClickHandler;
        this.cornerRadius = cornerRadius;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean shouldCompose;
        b11 composer = (b11) obj;
        int intValue = ((Number) obj2).intValue();
        // shouldCompose is false only when the low two bits of the flags equal 2; for example, 6
        // gives false while 1 or 3 give true. When it is false and S declines, the else branch
        // calls V().
        if ((intValue & 3) != 2) {
            shouldCompose = true;
        } else {
            shouldCompose = false;
        }
        aq2 composerImpl = (aq2) composer;
        if (composerImpl.S(intValue & 1, shouldCompose)) {
            ModifierCompanion modifierCompanion = ModifierHolder.companion;
            Modifier4 baseModifier = this.modifier.then(ModifierElement.INSTANCE);
            long color = SurfaceHelper.resolveColor(this.contentSize, this.alignment, composerImpl);
            // cornerRadius is converted to pixels through the density value the composer provides.
            Object consume = composerImpl.j(LocalColorScheme.density);
            Modifier4 surfaceModifier = SurfaceHelper.surface(baseModifier, this.contentHost, color, this.layoutSpec, ((DensityConverter) consume).toPx(this.cornerRadius));
            ClickIndication indication = IndicationFactory.create(0.0f, 7, 0L, false);
            Modifier4 clickableModifier = ListUtils3.decorate(CoroutineRunner.clickable(surfaceModifier, this.clipEnabled, this.textStyle, indication, this.autoSize, null, this.onClickHandler));
            LayoutPolicy layoutPolicy = BoxPolicies.measurePolicy(AlignmentValues.defaultAlignment, true);
            int keyHash = CoroutineRunner.currentKeyHash(composerImpl);
            qz4 localMap = composerImpl.l();
            Modifier4 materializedModifier = ListUtils3.materialize(composerImpl, clickableModifier);
            ComposeKeys composeKeys = ComposeRoot.companion;
            composeKeys.getClass();
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            // f0 opens the node. When S is set, a node is created from nodeFactory through k;
            // otherwise o0 is called. The setters below then apply to that node.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, layoutPolicy);
            LineFactory.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            NodeSetter keyHashSetter = ComposeKeys.setKeyHash;
            // The key hash setter runs only when S is set or the stored value differs from
            // keyHash, so an unchanged hash writes nothing.
            if (composerImpl.S || !Intrinsics.areEqual(composerImpl.P(), keyHash)) {
                DelayHelper.updateNode(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materializedModifier);
            // The content lambda is applied last, after every node property has been set.
            StringBuilderUtil.apply(0, this.contentLambda, composerImpl, true);
        } else {
            composerImpl.V();
        }
        return mf7.a;
    }
}
