/*
 * Bundles twenty-nine numbered bodies and a default behind one invoke entry point, and the
 * switchId fixed at construction picks the body. Each call casts its second argument to aq2 and,
 * in all but case 26, unboxes its third as an Integer of flag bits; only cases 22, 23 and 25 read
 * the first argument, cast to oa4. Most bodies first ask composer.S whether to emit, then either
 * pass a string resource to n37.b, build a node through a fixed run of composer and fp5 calls, or
 * call composer.V instead. Every path returns mf7.a, so callers get no per-case result.
 */
package unnamed;

import com.welmero.instagrids.R;

/**
 * Implements fp2's three-argument invoke. One instance always runs the same case, so each
 * different behaviour needs its own instance with its own id.
 */
public final class SwitchComposableLambda implements fp2 {
    /**
     * Final, so an instance's behaviour cannot change after construction. Values 0 to 28 reach
     * numbered cases; any other value, negatives included, reaches default.
     */
    public final int switchId;

    /**
     * Stores the id unchecked: an out-of-range id is not rejected here and only falls to the
     * default case when invoke runs.
     */
    public SwitchComposableLambda(int i) {
        this.switchId = i;
    }

    /**
     * The casts come before any emission, so an obj2 that is not an aq2, or an obj3 that is not an
     * Integer, throws ClassCastException. A null obj3 throws NullPointerException on unboxing,
     * except in case 26, which never reads it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case ends in its own return, so no case falls through into the next one.
        switch (this.switchId) {
            case 0: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                // The low flag bit and a second condition go to composer.S. (intValue & 17) != 16
                // is false only when bit 16 is set and bit 1 is clear: 16 gives false, while 17 or
                // 0 give true. When S returns false, V runs instead and nothing in the branch is
                // emitted.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Hands a lambda held in ComposableSingletons$HomeScreenKt to HomeSection with
                    // the fixed argument 6. Case 1 does the same with a different singleton
                    // lambda.
                    HomeSectionKt.HomeSection(ComposableSingletons$HomeScreenKt.lambda$822518910, composer, 6);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 1: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    HomeSectionKt.HomeSection(ComposableSingletons$HomeScreenKt.lambda$1643023036, composer, 6);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 2: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The resource is resolved with vr5.n using the composer and passed to n37.b.
                    // Every other argument is zero, null or false, a shape repeated by the later
                    // single-string cases.
                    n37.b(vr5.n(composer, R.string.common_retry), null, 0L, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 3: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The base modifier la4.a is reused twice: padded through e60.Q for the node
                    // here, and padded separately with e60.S for the subtitle below.
                    la4 modifier = la4.a;
                    oa4 paddedModifier = e60.Q(modifier, 20.0F, 0.0F, 2);
                    qv0 measurePolicy = ov0.a(n34.c, zw2.n, composer, 0);
                    // The hash comes from composer.T before emission starts. It is handed to fp5.i
                    // with s01.g after the node is in place.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    qz4 localMap = composer.l();
                    oa4 materializedModifier = nw0.F(composer, paddedModifier);
                    z11 nodeConstructor = s01.b;
                    // Emit the column node, then apply its measure policy, locals, key hash and modifier
                    composer.f0();
                    // Reads the S field, not the S method used by the guard. When the field is
                    // set, k is called with nodeConstructor; otherwise o0 is called.
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    // Fills four s01 slots in the fixed order f, e, d and h, with the key hash
                    // applied through fp5.i between them. Cases 7, 9, 10 and 26 repeat this exact
                    // order.
                    fp5.n(composer, s01.f, measurePolicy);
                    fp5.n(composer, s01.e, localMap);
                    fp5.i(composer, compositeKeyHash, s01.g);
                    fp5.m(composer, s01.h);
                    fp5.n(composer, s01.d, materializedModifier);
                    // Title and subtitle are emitted after the node setup and before
                    // composer.p(true), so both fall inside the span that f0 began.
                    String title = vr5.n(composer, R.string.home_title);
                    ru1 typographyLocal = ae7.a;
                    // The e style of the yd7 read from ae7.a styles the title. The subtitle below
                    // uses that yd7's j style and the s color from the cv0 read from ev0.a.
                    m47 titleStyle = ((yd7) composer.j(typographyLocal)).e;
                    n37.b(title, null, 0L, null, 0L, null, mk2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 1572864, 0, 131006);
                    String subtitle = vr5.n(composer, R.string.home_subtitle);
                    m47 subtitleStyle = ((yd7) composer.j(typographyLocal)).j;
                    long subtitleColor = ((cv0) composer.j(ev0.a)).s;
                    n37.b(subtitle, e60.S(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), subtitleColor, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 131064);
                    // Pairs with the f0 above. Both run only on the emit branch, so the skip
                    // branch calls neither.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 4: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Unlike case 3, no node is built here. The title text takes its modifier
                    // chain directly: la4.a passed through fh6.f, e60.S, fh6.j and fh6.w with 1.0,
                    // 20.0 and 48.0.
                    String title = vr5.n(composer, R.string.nav_templates);
                    m47 titleStyle = ((yd7) composer.j(ae7.a)).f;
                    n37.b(title, fh6.w(fh6.j(e60.S(fh6.f(la4.a, 1.0F), 20.0F, 0.0F, 20.0F, 0.0F, 10), 48.0F, 0.0F,
                            2)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 48, 0, 131068);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 5: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The delete label takes its color from the w field of the cv0 read from
                    // ev0.a; the other styling arguments stay empty.
                    n37.b(vr5.n(composer, R.string.feature_klipypicker_action_delete), null,
                            ((cv0) composer.j(ev0.a)).w, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 6: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Same body as case 8: both show the cancel action label with no styling, so
                    // an edit to one does not carry over to the other.
                    n37.b(vr5.n(composer, R.string.feature_klipypicker_action_cancel), null, 0L, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 7: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Builds a node like case 3 but with the measure policy from q60.c(zw2.f,
                    // false) and a modifier from e60.O with 16 around fh6.f(la4.a, 1.0F).
                    oa4 paddedModifier = e60.O(fh6.f(la4.a, 1.0F), 16.0F);
                    w34 measurePolicy = q60.c(zw2.f, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    qz4 localMap = composer.l();
                    oa4 materializedModifier = nw0.F(composer, paddedModifier);
                    z11 nodeConstructor = s01.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    fp5.n(composer, s01.f, measurePolicy);
                    fp5.n(composer, s01.e, localMap);
                    fp5.i(composer, compositeKeyHash, s01.g);
                    fp5.m(composer, s01.h);
                    fp5.n(composer, s01.d, materializedModifier);
                    // Unlike cases 9 and 10, no modifier is passed here: j95.a gets null and mask
                    // 63 rather than the fh6.p modifier and 62.
                    j95.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 8: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Identical to case 6.
                    n37.b(vr5.n(composer, R.string.feature_klipypicker_action_cancel), null, 0L, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 9: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 9 and 10 are identical: the same node as case 7, with j95.a given a
                    // modifier from fh6.p(la4.a, 32.0F).
                    oa4 paddedModifier = e60.O(fh6.f(la4.a, 1.0F), 16.0F);
                    w34 measurePolicy = q60.c(zw2.f, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    qz4 localMap = composer.l();
                    oa4 materializedModifier = nw0.F(composer, paddedModifier);
                    z11 nodeConstructor = s01.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    fp5.n(composer, s01.f, measurePolicy);
                    fp5.n(composer, s01.e, localMap);
                    fp5.i(composer, compositeKeyHash, s01.g);
                    fp5.m(composer, s01.h);
                    fp5.n(composer, s01.d, materializedModifier);
                    j95.a(fh6.p(la4.a, 32.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 10: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Duplicate of case 9; both must be edited together to keep them the same.
                    oa4 paddedModifier = e60.O(fh6.f(la4.a, 1.0F), 16.0F);
                    w34 measurePolicy = q60.c(zw2.f, false);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    qz4 localMap = composer.l();
                    oa4 materializedModifier = nw0.F(composer, paddedModifier);
                    z11 nodeConstructor = s01.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.o0();
                    }
                    fp5.n(composer, s01.f, measurePolicy);
                    fp5.n(composer, s01.e, localMap);
                    fp5.i(composer, compositeKeyHash, s01.g);
                    fp5.m(composer, s01.h);
                    fp5.n(composer, s01.d, materializedModifier);
                    j95.a(fh6.p(la4.a, 32.0F), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 11: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Only the string resource sets this apart from case 12 and the other plain
                    // single-string cases.
                    n37.b(vr5.n(composer, R.string.feature_artworkstore_action_add_logos), null, 0L, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 12: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.common_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 13: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 13 and 14 both show the mask reset label with identical arguments.
                    n37.b(vr5.n(composer, R.string.mask_reset), null, 0L, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 14: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Same as case 13.
                    n37.b(vr5.n(composer, R.string.mask_reset), null, 0L, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 15: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                // Emits nothing. When composer.S returns true the case returns at once; only the
                // false branch does any work, calling V.
                if (!composer.S(intValue & 1, (intValue & 17) != 16)) {
                    composer.V();
                }
                return mf7.a;
            }
            case 16: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.panorama_reset), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 17: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.panorama_open_instagram), null, 0L, null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 18: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.stock_filter_reset), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 19: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // The message uses text color q and a size from ym5.o(13). Its modifier nests
                    // from the inside out: fh6.f, then e8.h with a26.b(12.0F), then n16.i with
                    // color H and m26.n, then e60.P with 14 and 10.
                    String message = vr5.n(composer, R.string.background_texture_failed_network);
                    // The ev0.a local is read twice, once for the text color q and once for the
                    // background color H.
                    ru1 colorSchemeLocal = ev0.a;
                    long textColor = ((cv0) composer.j(colorSchemeLocal)).q;
                    long fontSize = ym5.o(13);
                    n37.b(message, e60.P(n16.i(e8.h(fh6.f(la4.a, 1.0F), a26.b(12.0F)),
                            ((cv0) composer.j(colorSchemeLocal)).H, m26.n), 14.0F, 10.0F), textColor, null, fontSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                            262120);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 20: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Calls st5.a with the composer first and a modifier from fh6.h(la4.a, 8.0F);
                    // no string is involved.
                    st5.a(composer, fh6.h(la4.a, 8.0F));
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 21: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Colors the editor retry label with field a of the cv0 read from ev0.a, the
                    // same field the default case uses.
                    n37.b(vr5.n(composer, R.string.editor_retry), null, ((cv0) composer.j(ev0.a)).a, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 22: {
                oa4 modifier = (oa4) obj;
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                // If bits 2 and 4 are both clear, the flags gain 4 when composer.f(modifier)
                // returns true and 2 when it returns false. Flags that already carry either bit
                // skip the call.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(modifier) ? 4 : 2;
                }
                // Tests mask 19 against 18 instead of 17 against 16. For example, start 0 with f
                // true gives 4, and 4 & 19 = 0, so S gets true; start 18 skips f, and 18 & 19 =
                // 18, so S gets false and V runs.
                if (composer.S(intValue & 1, (intValue & 19) != 18)) {
                    // Only the bits in 14 (2, 4 and 8) are forwarded, so the low bit and bit 16
                    // never reach ProBadge.
                    PaywallScreenKt.ProBadge(intValue & 14, composer, modifier, null);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 23: {
                // Same body as cases 22 and 25.
                oa4 modifier = (oa4) obj;
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(modifier) ? 4 : 2;
                }
                if (composer.S(intValue & 1, (intValue & 19) != 18)) {
                    PaywallScreenKt.ProBadge(intValue & 14, composer, modifier, null);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 24: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.paste_link_as_text), null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 25: {
                // Same body as cases 22 and 23.
                oa4 modifier = (oa4) obj;
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(modifier) ? 4 : 2;
                }
                if (composer.S(intValue & 1, (intValue & 19) != 18)) {
                    PaywallScreenKt.ProBadge(intValue & 14, composer, modifier, null);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 26: {
                aq2 composer = (aq2) obj2;
                // The only case with no guard: obj3 is never read, so this body emits on every
                // call and never calls V.
                oa4 fillModifier = fh6.d(la4.a, 1.0F);
                ru1 colorSchemeLocal = ev0.a;
                // The background takes field H of the cv0 read from ev0.a; the same local is read
                // again below for j95.a's color a.
                oa4 backgroundModifier = n16.i(fillModifier, ((cv0) composer.j(colorSchemeLocal)).H, m26.n);
                w34 measurePolicy = q60.c(zw2.f, false);
                int compositeKeyHash = Long.hashCode(composer.T);
                qz4 localMap = composer.l();
                oa4 materializedModifier = nw0.F(composer, backgroundModifier);
                z11 nodeConstructor = s01.b;
                composer.f0();
                if (composer.S) {
                    composer.k(nodeConstructor);
                } else {
                    composer.o0();
                }
                fp5.n(composer, s01.f, measurePolicy);
                fp5.n(composer, s01.e, localMap);
                fp5.i(composer, compositeKeyHash, s01.g);
                fp5.m(composer, s01.h);
                fp5.n(composer, s01.d, materializedModifier);
                // Only the color argument is set; the rest keep their zero values with mask 61.
                j95.a(null, ((cv0) composer.j(colorSchemeLocal)).a, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                composer.p(true);
                return mf7.a;
            }
            case 27: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // Differs from case 28 by also passing ym5.o(14) and mk2.f, with its own mask
                    // values; case 28 passes only the string.
                    n37.b(vr5.n(composer, R.string.export_cancel), null, 0L, null, ym5.o(14), null, mk2.f, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            case 28: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.export_cancel), null, 0L, null, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
            // Catches every id outside 0 to 28, negatives included, and shows the tool_back label
            // colored with field a of ev0.a's cv0.
            default: {
                aq2 composer = (aq2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    n37.b(vr5.n(composer, R.string.tool_back), null, ((cv0) composer.j(ev0.a)).a, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.V();
                }
                return mf7.a;
            }
        }
    }
}
