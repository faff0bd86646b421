/*
 * Defines thirty numbered token levels, each made of a color, padding, font size, spacing and
 * style box, all computed once when the class initializes. Padding comes from HeaderUtils.getRdp
 * and font size from getRsp. Spacing comes from getRdp, except at levels 18 to 23 and 27, which
 * use getRsp(0), and at level 03, which is built in a static block. Many fields alias an earlier
 * field instead of calling the helpers again, so declaration order matters: a field can only read
 * those declared above it. The class is abstract and holds only static members.
 */
package unnamed;

public abstract class DesignTokens {

    /**
     * Every levelNNColor field copies the one before it, so all thirty resolve to
     * Palette.primaryColor, and changing this line changes them all.
     */
    public static final ColorToken level00Color = Palette.primaryColor;
    /**
     * In every level the padding is larger than the font size, for example 24 against 16 here and
     * 64 against 57 at level 03.
     */
    public static final long level00Padding = HeaderUtils.getRdp(24.0);
    public static final long level00FontSize = HeaderUtils.getRsp(16);
    public static final long level00Spacing = HeaderUtils.getRdp(0.5);
    /**
     * Levels 00 to 08 all chain back to tertiaryStyle, and level 12 reuses it through
     * level08Style.
     */
    public static final ValueBox level00Style = TokenDefaults.tertiaryStyle;

    /**
     * Because level 01 aliases level 00 for color and style, it differs from level 00 only in
     * padding, font size and spacing.
     */
    public static final ColorToken level01Color = level00Color;
    public static final long level01Padding = HeaderUtils.getRdp(20.0);
    public static final long level01FontSize = HeaderUtils.getRsp(14);
    public static final long level01Spacing = HeaderUtils.getRdp(0.2);
    public static final ValueBox level01Style = level00Style;

    public static final ColorToken level02Color = level01Color;
    public static final long level02Padding = HeaderUtils.getRdp(16.0);
    public static final long level02FontSize = HeaderUtils.getRsp(12);
    public static final long level02Spacing = HeaderUtils.getRdp(0.4);
    public static final ValueBox level02Style = level01Style;

    public static final ColorToken level03Color = level02Color;
    public static final long level03Padding = HeaderUtils.getRdp(64.0);
    public static final long level03FontSize = HeaderUtils.getRsp(57);
    /**
     * This is a blank final, so the static block below must assign it exactly once or compilation
     * fails, and any field that reads level03Spacing has to be declared after that block.
     */
    public static final long level03Spacing;

    static {
        // same unit as 0.2, with the value negated
        long baseSpacing = HeaderUtils.getRdp(0.2);
        // Checked before packing, because the line below splits baseSpacing's bits and reads its
        // float part through UnitValues.floatValue.
        HeaderUtils.requireSpecified(baseSpacing);
        // The mask keeps only bits 32 to 39 of baseSpacing, which the comment above treats as the
        // unit, and drops the rest; pack then rebuilds the value from the negated float, so 0.2
        // becomes -0.2 with the same unit.
        level03Spacing = HeaderUtils.pack(baseSpacing & 0xff00000000L, -UnitValues.floatValue(baseSpacing));
    }

    /**
     * This sits after the static block, but it only reads level02Style, so its position relative
     * to the block has no effect.
     */
    public static final ValueBox level03Style = level02Style;

    public static final ColorToken level04Color = level03Color;
    public static final long level04Padding = HeaderUtils.getRdp(52.0);
    public static final long level04FontSize = HeaderUtils.getRsp(45);
    /**
     * Levels 04 to 08 build their zero spacing with getRdp, while levels 19 to 23, which have the
     * same paddings and font sizes, build it with getRsp.
     */
    public static final long level04Spacing = HeaderUtils.getRdp(0.0);
    public static final ValueBox level04Style = level03Style;

    public static final ColorToken level05Color = level04Color;
    public static final long level05Padding = HeaderUtils.getRdp(44.0);
    public static final long level05FontSize = HeaderUtils.getRsp(36);
    public static final long level05Spacing = HeaderUtils.getRdp(0.0);
    public static final ValueBox level05Style = level04Style;

    public static final ColorToken level06Color = level05Color;
    public static final long level06Padding = HeaderUtils.getRdp(40.0);
    public static final long level06FontSize = HeaderUtils.getRsp(32);
    public static final long level06Spacing = HeaderUtils.getRdp(0.0);
    public static final ValueBox level06Style = level05Style;

    public static final ColorToken level07Color = level06Color;
    public static final long level07Padding = HeaderUtils.getRdp(36.0);
    public static final long level07FontSize = HeaderUtils.getRsp(28);
    public static final long level07Spacing = HeaderUtils.getRdp(0.0);
    public static final ValueBox level07Style = level06Style;

    public static final ColorToken level08Color = level07Color;
    public static final long level08Padding = HeaderUtils.getRdp(32.0);
    public static final long level08FontSize = HeaderUtils.getRsp(24);
    public static final long level08Spacing = HeaderUtils.getRdp(0.0);
    public static final ValueBox level08Style = level07Style;

    public static final ColorToken level09Color = level08Color;
    public static final long level09Padding = HeaderUtils.getRdp(20.0);
    public static final long level09FontSize = HeaderUtils.getRsp(14);
    public static final long level09Spacing = HeaderUtils.getRdp(0.1);
    /**
     * Levels 09 to 11 switch to secondaryStyle, and every later level that aliases one of them,
     * including 13 through 23 and 27, resolves to it too.
     */
    public static final ValueBox level09Style = TokenDefaults.secondaryStyle;

    public static final ColorToken level10Color = level09Color;
    public static final long level10Padding = HeaderUtils.getRdp(16.0);
    public static final long level10FontSize = HeaderUtils.getRsp(12);
    public static final long level10Spacing = HeaderUtils.getRdp(0.5);
    public static final ValueBox level10Style = level09Style;

    public static final ColorToken level11Color = level10Color;
    public static final long level11Padding = HeaderUtils.getRdp(16.0);
    public static final long level11FontSize = HeaderUtils.getRsp(11);
    public static final long level11Spacing = HeaderUtils.getRdp(0.5);
    public static final ValueBox level11Style = level10Style;

    public static final ColorToken level12Color = level11Color;
    public static final long level12Padding = HeaderUtils.getRdp(28.0);
    public static final long level12FontSize = HeaderUtils.getRsp(22);
    public static final long level12Spacing = HeaderUtils.getRdp(0.0);
    /**
     * This skips back to level08Style, so level 12 keeps tertiaryStyle while its neighbours 11 and
     * 13 use secondaryStyle.
     */
    public static final ValueBox level12Style = level08Style;

    public static final ColorToken level13Color = level12Color;
    public static final long level13Padding = HeaderUtils.getRdp(24.0);
    public static final long level13FontSize = HeaderUtils.getRsp(16);
    public static final long level13Spacing = HeaderUtils.getRdp(0.2);
    /**
     * This reaches back to level11Style rather than level12Style, returning to secondaryStyle.
     */
    public static final ValueBox level13Style = level11Style;

    public static final ColorToken level14Color = level13Color;
    public static final long level14Padding = HeaderUtils.getRdp(20.0);
    public static final long level14FontSize = HeaderUtils.getRsp(14);
    public static final long level14Spacing = HeaderUtils.getRdp(0.1);
    public static final ValueBox level14Style = level13Style;

    public static final ColorToken level15Color = level14Color;
    public static final long level15Padding = HeaderUtils.getRdp(24.0);
    public static final long level15FontSize = HeaderUtils.getRsp(16);
    public static final long level15Spacing = HeaderUtils.getRdp(0.15);
    public static final ValueBox level15Style = level14Style;

    public static final ColorToken level16Color = level15Color;
    public static final long level16Padding = HeaderUtils.getRdp(20.0);
    public static final long level16FontSize = HeaderUtils.getRsp(14);
    public static final long level16Spacing = HeaderUtils.getRdp(0.25);
    public static final ValueBox level16Style = level15Style;

    public static final ColorToken level17Color = level16Color;
    public static final long level17Padding = HeaderUtils.getRdp(16.0);
    public static final long level17FontSize = HeaderUtils.getRsp(12);
    public static final long level17Spacing = HeaderUtils.getRdp(0.4);
    public static final ValueBox level17Style = level16Style;

    public static final ColorToken level18Color = level17Color;
    public static final long level18Padding = HeaderUtils.getRdp(64.0);
    public static final long level18FontSize = HeaderUtils.getRsp(57);
    /**
     * Zero spacing from getRsp continues through level 23 and reappears at level 27.
     */
    public static final long level18Spacing = HeaderUtils.getRsp(0);
    public static final ValueBox level18Style = level17Style;

    public static final ColorToken level19Color = level18Color;
    public static final long level19Padding = HeaderUtils.getRdp(52.0);
    public static final long level19FontSize = HeaderUtils.getRsp(45);
    public static final long level19Spacing = HeaderUtils.getRsp(0);
    public static final ValueBox level19Style = level18Style;

    public static final ColorToken level20Color = level19Color;
    public static final long level20Padding = HeaderUtils.getRdp(44.0);
    public static final long level20FontSize = HeaderUtils.getRsp(36);
    public static final long level20Spacing = HeaderUtils.getRsp(0);
    public static final ValueBox level20Style = level19Style;

    public static final ColorToken level21Color = level20Color;
    public static final long level21Padding = HeaderUtils.getRdp(40.0);
    public static final long level21FontSize = HeaderUtils.getRsp(32);
    public static final long level21Spacing = HeaderUtils.getRsp(0);
    public static final ValueBox level21Style = level20Style;

    public static final ColorToken level22Color = level21Color;
    public static final long level22Padding = HeaderUtils.getRdp(36.0);
    public static final long level22FontSize = HeaderUtils.getRsp(28);
    public static final long level22Spacing = HeaderUtils.getRsp(0);
    public static final ValueBox level22Style = level21Style;

    public static final ColorToken level23Color = level22Color;
    public static final long level23Padding = HeaderUtils.getRdp(32.0);
    public static final long level23FontSize = HeaderUtils.getRsp(24);
    public static final long level23Spacing = HeaderUtils.getRsp(0);
    public static final ValueBox level23Style = level22Style;

    public static final ColorToken level24Color = level23Color;
    public static final long level24Padding = HeaderUtils.getRdp(20.0);
    public static final long level24FontSize = HeaderUtils.getRsp(14);
    public static final long level24Spacing = HeaderUtils.getRdp(0.1);
    /**
     * Levels 24 to 26 use primaryStyle, and level 28 reuses it through level26Style.
     */
    public static final ValueBox level24Style = TokenDefaults.primaryStyle;

    public static final ColorToken level25Color = level24Color;
    public static final long level25Padding = HeaderUtils.getRdp(16.0);
    public static final long level25FontSize = HeaderUtils.getRsp(12);
    public static final long level25Spacing = HeaderUtils.getRdp(0.5);
    public static final ValueBox level25Style = level24Style;

    public static final ColorToken level26Color = level25Color;
    public static final long level26Padding = HeaderUtils.getRdp(16.0);
    public static final long level26FontSize = HeaderUtils.getRsp(11);
    public static final long level26Spacing = HeaderUtils.getRdp(0.5);
    public static final ValueBox level26Style = level25Style;

    public static final ColorToken level27Color = level26Color;
    public static final long level27Padding = HeaderUtils.getRdp(28.0);
    public static final long level27FontSize = HeaderUtils.getRsp(22);
    public static final long level27Spacing = HeaderUtils.getRsp(0);
    /**
     * This aliases level23Style, so level 27 uses secondaryStyle even though levels 26 and 28
     * around it use primaryStyle, much as level 12 stands apart in the earlier run.
     */
    public static final ValueBox level27Style = level23Style;

    public static final ColorToken level28Color = level27Color;
    public static final long level28Padding = HeaderUtils.getRdp(24.0);
    public static final long level28FontSize = HeaderUtils.getRsp(16);
    public static final long level28Spacing = HeaderUtils.getRdp(0.15);
    /**
     * This skips level 27 to reuse level26Style, so levels 28 and 29 end the table on
     * primaryStyle.
     */
    public static final ValueBox level28Style = level26Style;

    public static final ColorToken level29Color = level28Color;
    public static final long level29Padding = HeaderUtils.getRdp(20.0);
    public static final long level29FontSize = HeaderUtils.getRsp(14);
    public static final long level29Spacing = HeaderUtils.getRdp(0.1);
    public static final ValueBox level29Style = level28Style;

}
