package unnamed

suspend fun FlowPairCollector(
    source: WatchedState,
    state: MutableState2,
    target: TargetState,
    maxSize: Int
) {
    // The same maxSize bounds the pair source and selects the collector below.
    val flow = GestureMetrics.observe(PairSource(source, maxSize))
    // Variant 1 uses the two-argument collector; the others also pass the variant
    val collector =
        if (maxSize == 1) PairCollector(state, target)
        else PairCollector(target, state, maxSize)
    flow.collect(collector)
}
