/*
 * Holds the brand kit as one value with eight final fields: the business name, the industry as an
 * id plus free text, the logo and colour lists, and three font previews. copy builds a changed kit
 * by taking each field either from an existing state or from a new argument. equals and hashCode
 * cover all eight fields, so two kits with the same contents match.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** The brand kit as one value (written from BrandKitRepository and its callers). */
public final class BrandKitState {
    public final String businessName;
    public final String industryId;
    public final String otherIndustry;
    public final List logos;
    public final List colors;
    public final FontPreviewState headlineFont;
    public final FontPreviewState subheadingFont;
    public final FontPreviewState paragraphFont;

    public BrandKitState(String businessName, String industryId, String otherIndustry, List logos, List colors,
                         FontPreviewState headlineFont, FontPreviewState subheadingFont, FontPreviewState paragraphFont) {
        this.businessName = businessName;
        this.industryId = industryId;
        this.otherIndustry = otherIndustry;
        this.logos = logos;
        this.colors = colors;
        this.headlineFont = headlineFont;
        this.subheadingFont = subheadingFont;
        this.paragraphFont = paragraphFont;
    }

    /** Data-class copy: bit i of keep set takes field i (in constructor order) from state. */
    public static BrandKitState copy(BrandKitState state, String businessName, String industryId, String otherIndustry,
                                     List logos, List colors, FontPreviewState headlineFont,
                                     FontPreviewState subheadingFont, FontPreviewState paragraphFont, int keep) {
        // Each bit of keep picks one field: 1 name, 2 industry id, 4 other industry, 8 logos, 16
        // colours, and 32, 64 and 128 the three fonts. For example, keep = 9 (1 + 8) takes
        // businessName and logos from state and the other six fields from the arguments, while
        // keep = 255 reproduces state field for field.
        return new BrandKitState(
                (keep & 1) != 0 ? state.businessName : businessName,
                (keep & 2) != 0 ? state.industryId : industryId,
                (keep & 4) != 0 ? state.otherIndustry : otherIndustry,
                (keep & 8) != 0 ? state.logos : logos,
                (keep & 16) != 0 ? state.colors : colors,
                (keep & 32) != 0 ? state.headlineFont : headlineFont,
                (keep & 64) != 0 ? state.subheadingFont : subheadingFont,
                (keep & 128) != 0 ? state.paragraphFont : paragraphFont);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BrandKitState)) return false;
        BrandKitState s = (BrandKitState) o;
        // The three font fields go through Objects.equals, so they may be null on both sides and
        // still match; the other five fields use their own equals.
        return businessName.equals(s.businessName) && industryId.equals(s.industryId)
                && otherIndustry.equals(s.otherIndustry) && logos.equals(s.logos) && colors.equals(s.colors)
                && Objects.equals(headlineFont, s.headlineFont) && Objects.equals(subheadingFont, s.subheadingFont)
                && Objects.equals(paragraphFont, s.paragraphFont);
    }

    @Override
    public int hashCode() {
        return Objects.hash(businessName, industryId, otherIndustry, logos, colors, headlineFont, subheadingFont, paragraphFont);
    }
}
