/*
 * Builds thirty text styles from one base style during class initialization. Each style combines
 * the base with one level's font size, style box, color, spacing and padding tokens from
 * DesignTokens. formatN is built from level N-1, so format1 uses level00 and format15 uses
 * level14; the styles for level15 to level29 are built but not stored. Every call passes the same
 * 0L, two nulls and the same 16645977 mask, so the styles differ only in their tokens. The static
 * block runs once, on first access to any field, and reads BaseStyles and DesignTokens at that
 * point.
 */
package unnamed;

/**
 * Text styles built from the design tokens; only the first fifteen are kept in fields.
 */
public abstract class PresetFormats {

    /**
     * Built from the level00 tokens; this is the first stored style.
     */
    public static final StyleKey format1;

    public static final StyleKey format2;

    public static final StyleKey format3;

    public static final StyleKey format4;

    public static final StyleKey format5;

    /**
     * format6 uses the level05 tokens, since the number in each name is one above its level.
     */
    public static final StyleKey format6;

    public static final StyleKey format7;

    public static final StyleKey format8;

    public static final StyleKey format9;

    /**
     * format10 pairs with level09.
     */
    public static final StyleKey format10;

    public static final StyleKey format11;

    public static final StyleKey format12;

    public static final StyleKey format13;

    public static final StyleKey format14;

    /**
     * Last stored style, built from level14; no field exists for level15 onward.
     */
    public static final StyleKey format15;

    static {
        // All thirty styles start from this one base reference, which is read once, so every call
        // receives the same instance.
        StyleKey defaultStyle = BaseStyles.baseStyle;
        StyleKey key = defaultStyle;
        // Color and style box are read into locals first, and the same two-step read repeats for
        // each level.
        ColorValue colorValue = DesignTokens.level00Color;
        ValueBox valueBox = DesignTokens.level00Style;
        // Arguments go in this order: base, 0L, font size, style box, color, spacing, padding,
        // then null, null and the shared mask. The style box is passed before the color even
        // though it is read after it.
        format1 = StyleKey.create(key, 0L, DesignTokens.level00FontSize, valueBox, colorValue, DesignTokens.level00Spacing, DesignTokens.level00Padding, null, null, 16645977);
        StyleKey key2 = defaultStyle;
        ColorValue colorValue2 = DesignTokens.level01Color;
        ValueBox valueBox2 = DesignTokens.level01Style;
        // Same pattern as format1 using level01; each block repeats it with only the level number
        // changed.
        format2 = StyleKey.create(key2, 0L, DesignTokens.level01FontSize, valueBox2, colorValue2, DesignTokens.level01Spacing, DesignTokens.level01Padding, null, null, 16645977);
        StyleKey key3 = defaultStyle;
        ColorValue colorValue3 = DesignTokens.level02Color;
        ValueBox valueBox3 = DesignTokens.level02Style;
        format3 = StyleKey.create(key3, 0L, DesignTokens.level02FontSize, valueBox3, colorValue3, DesignTokens.level02Spacing, DesignTokens.level02Padding, null, null, 16645977);
        StyleKey key4 = defaultStyle;
        ColorValue colorValue4 = DesignTokens.level03Color;
        ValueBox valueBox4 = DesignTokens.level03Style;
        format4 = StyleKey.create(key4, 0L, DesignTokens.level03FontSize, valueBox4, colorValue4, DesignTokens.level03Spacing, DesignTokens.level03Padding, null, null, 16645977);
        StyleKey key5 = defaultStyle;
        ColorValue colorValue5 = DesignTokens.level04Color;
        ValueBox valueBox5 = DesignTokens.level04Style;
        // If any create call throws, the initializer aborts. The class then fails with
        // ExceptionInInitializerError on that first access and with NoClassDefFoundError on later
        // ones.
        format5 = StyleKey.create(key5, 0L, DesignTokens.level04FontSize, valueBox5, colorValue5, DesignTokens.level04Spacing, DesignTokens.level04Padding, null, null, 16645977);
        StyleKey key6 = defaultStyle;
        ColorValue colorValue6 = DesignTokens.level05Color;
        ValueBox valueBox6 = DesignTokens.level05Style;
        format6 = StyleKey.create(key6, 0L, DesignTokens.level05FontSize, valueBox6, colorValue6, DesignTokens.level05Spacing, DesignTokens.level05Padding, null, null, 16645977);
        StyleKey key7 = defaultStyle;
        ColorValue colorValue7 = DesignTokens.level06Color;
        ValueBox valueBox7 = DesignTokens.level06Style;
        format7 = StyleKey.create(key7, 0L, DesignTokens.level06FontSize, valueBox7, colorValue7, DesignTokens.level06Spacing, DesignTokens.level06Padding, null, null, 16645977);
        StyleKey key8 = defaultStyle;
        ColorValue colorValue8 = DesignTokens.level07Color;
        ValueBox valueBox8 = DesignTokens.level07Style;
        // The 0L second argument and the nulls in eighth and ninth position are the same in every
        // call, so changing one here changes only format8.
        format8 = StyleKey.create(key8, 0L, DesignTokens.level07FontSize, valueBox8, colorValue8, DesignTokens.level07Spacing, DesignTokens.level07Padding, null, null, 16645977);
        StyleKey key9 = defaultStyle;
        ColorValue colorValue9 = DesignTokens.level08Color;
        ValueBox valueBox9 = DesignTokens.level08Style;
        format9 = StyleKey.create(key9, 0L, DesignTokens.level08FontSize, valueBox9, colorValue9, DesignTokens.level08Spacing, DesignTokens.level08Padding, null, null, 16645977);
        StyleKey key10 = defaultStyle;
        ColorValue colorValue10 = DesignTokens.level09Color;
        ValueBox valueBox10 = DesignTokens.level09Style;
        // To add a style field, declare it above and assign it here from the matching level: field
        // N reads level N-1.
        format10 = StyleKey.create(key10, 0L, DesignTokens.level09FontSize, valueBox10, colorValue10, DesignTokens.level09Spacing, DesignTokens.level09Padding, null, null, 16645977);
        StyleKey key11 = defaultStyle;
        ColorValue colorValue11 = DesignTokens.level10Color;
        ValueBox valueBox11 = DesignTokens.level10Style;
        format11 = StyleKey.create(key11, 0L, DesignTokens.level10FontSize, valueBox11, colorValue11, DesignTokens.level10Spacing, DesignTokens.level10Padding, null, null, 16645977);
        StyleKey key12 = defaultStyle;
        ColorValue colorValue12 = DesignTokens.level11Color;
        ValueBox valueBox12 = DesignTokens.level11Style;
        format12 = StyleKey.create(key12, 0L, DesignTokens.level11FontSize, valueBox12, colorValue12, DesignTokens.level11Spacing, DesignTokens.level11Padding, null, null, 16645977);
        StyleKey key13 = defaultStyle;
        ColorValue colorValue13 = DesignTokens.level12Color;
        ValueBox valueBox13 = DesignTokens.level12Style;
        // format13 comes from level12; its result goes to a final static field, so it is set
        // exactly once.
        format13 = StyleKey.create(key13, 0L, DesignTokens.level12FontSize, valueBox13, colorValue13, DesignTokens.level12Spacing, DesignTokens.level12Padding, null, null, 16645977);
        StyleKey key14 = defaultStyle;
        ColorValue colorValue14 = DesignTokens.level13Color;
        ValueBox valueBox14 = DesignTokens.level13Style;
        format14 = StyleKey.create(key14, 0L, DesignTokens.level13FontSize, valueBox14, colorValue14, DesignTokens.level13Spacing, DesignTokens.level13Padding, null, null, 16645977);
        StyleKey key15 = defaultStyle;
        ColorValue colorValue15 = DesignTokens.level14Color;
        ValueBox valueBox15 = DesignTokens.level14Style;
        // Last assignment: format15 gets level14, which leaves fifteen more levels below.
        format15 = StyleKey.create(key15, 0L, DesignTokens.level14FontSize, valueBox15, colorValue15, DesignTokens.level14Spacing, DesignTokens.level14Padding, null, null, 16645977);
        StyleKey key16 = defaultStyle;
        ColorValue colorValue16 = DesignTokens.level15Color;
        ValueBox valueBox16 = DesignTokens.level15Style;
        // From here on each result is discarded. The calls still read that level's tokens during
        // initialization, so every level from 00 to 29 must be readable for this class to load.
        StyleKey.create(key16, 0L, DesignTokens.level15FontSize, valueBox16, colorValue16, DesignTokens.level15Spacing, DesignTokens.level15Padding, null, null, 16645977);
        StyleKey key17 = defaultStyle;
        ColorValue colorValue17 = DesignTokens.level16Color;
        ValueBox valueBox17 = DesignTokens.level16Style;
        // The level16 style is built the same way and its StyleKey is dropped.
        StyleKey.create(key17, 0L, DesignTokens.level16FontSize, valueBox17, colorValue17, DesignTokens.level16Spacing, DesignTokens.level16Padding, null, null, 16645977);
        StyleKey key18 = defaultStyle;
        ColorValue colorValue18 = DesignTokens.level17Color;
        ValueBox valueBox18 = DesignTokens.level17Style;
        StyleKey.create(key18, 0L, DesignTokens.level17FontSize, valueBox18, colorValue18, DesignTokens.level17Spacing, DesignTokens.level17Padding, null, null, 16645977);
        StyleKey key19 = defaultStyle;
        ColorValue colorValue19 = DesignTokens.level18Color;
        ValueBox valueBox19 = DesignTokens.level18Style;
        StyleKey.create(key19, 0L, DesignTokens.level18FontSize, valueBox19, colorValue19, DesignTokens.level18Spacing, DesignTokens.level18Padding, null, null, 16645977);
        StyleKey key20 = defaultStyle;
        ColorValue colorValue20 = DesignTokens.level19Color;
        ValueBox valueBox20 = DesignTokens.level19Style;
        StyleKey.create(key20, 0L, DesignTokens.level19FontSize, valueBox20, colorValue20, DesignTokens.level19Spacing, DesignTokens.level19Padding, null, null, 16645977);
        StyleKey key21 = defaultStyle;
        ColorValue colorValue21 = DesignTokens.level20Color;
        ValueBox valueBox21 = DesignTokens.level20Style;
        StyleKey.create(key21, 0L, DesignTokens.level20FontSize, valueBox21, colorValue21, DesignTokens.level20Spacing, DesignTokens.level20Padding, null, null, 16645977);
        StyleKey key22 = defaultStyle;
        ColorValue colorValue22 = DesignTokens.level21Color;
        ValueBox valueBox22 = DesignTokens.level21Style;
        // The level21 style is not kept anywhere; adding a field for it means assigning this
        // call's result to that field.
        StyleKey.create(key22, 0L, DesignTokens.level21FontSize, valueBox22, colorValue22, DesignTokens.level21Spacing, DesignTokens.level21Padding, null, null, 16645977);
        StyleKey key23 = defaultStyle;
        ColorValue colorValue23 = DesignTokens.level22Color;
        ValueBox valueBox23 = DesignTokens.level22Style;
        StyleKey.create(key23, 0L, DesignTokens.level22FontSize, valueBox23, colorValue23, DesignTokens.level22Spacing, DesignTokens.level22Padding, null, null, 16645977);
        StyleKey key24 = defaultStyle;
        ColorValue colorValue24 = DesignTokens.level23Color;
        ValueBox valueBox24 = DesignTokens.level23Style;
        StyleKey.create(key24, 0L, DesignTokens.level23FontSize, valueBox24, colorValue24, DesignTokens.level23Spacing, DesignTokens.level23Padding, null, null, 16645977);
        StyleKey key25 = defaultStyle;
        ColorValue colorValue25 = DesignTokens.level24Color;
        ValueBox valueBox25 = DesignTokens.level24Style;
        // The dropped calls keep the same mask and null arguments as the stored ones.
        StyleKey.create(key25, 0L, DesignTokens.level24FontSize, valueBox25, colorValue25, DesignTokens.level24Spacing, DesignTokens.level24Padding, null, null, 16645977);
        StyleKey key26 = defaultStyle;
        ColorValue colorValue26 = DesignTokens.level25Color;
        ValueBox valueBox26 = DesignTokens.level25Style;
        StyleKey.create(key26, 0L, DesignTokens.level25FontSize, valueBox26, colorValue26, DesignTokens.level25Spacing, DesignTokens.level25Padding, null, null, 16645977);
        StyleKey key27 = defaultStyle;
        ColorValue colorValue27 = DesignTokens.level26Color;
        ValueBox valueBox27 = DesignTokens.level26Style;
        // Levels 26 through 29 follow the same form, with the result dropped.
        StyleKey.create(key27, 0L, DesignTokens.level26FontSize, valueBox27, colorValue27, DesignTokens.level26Spacing, DesignTokens.level26Padding, null, null, 16645977);
        StyleKey key28 = defaultStyle;
        ColorValue colorValue28 = DesignTokens.level27Color;
        ValueBox valueBox28 = DesignTokens.level27Style;
        StyleKey.create(key28, 0L, DesignTokens.level27FontSize, valueBox28, colorValue28, DesignTokens.level27Spacing, DesignTokens.level27Padding, null, null, 16645977);
        StyleKey key29 = defaultStyle;
        ColorValue colorValue29 = DesignTokens.level28Color;
        ValueBox valueBox29 = DesignTokens.level28Style;
        StyleKey.create(key29, 0L, DesignTokens.level28FontSize, valueBox29, colorValue29, DesignTokens.level28Spacing, DesignTokens.level28Padding, null, null, 16645977);
        StyleKey key30 = defaultStyle;
        ColorValue colorValue30 = DesignTokens.level29Color;
        ValueBox valueBox30 = DesignTokens.level29Style;
        // level29 is the last token set read; the thirtieth StyleKey, built here, is dropped like
        // the fourteen before it.
        StyleKey.create(key30, 0L, DesignTokens.level29FontSize, valueBox30, colorValue30, DesignTokens.level29Spacing, DesignTokens.level29Padding, null, null, 16645977);
    }
}
