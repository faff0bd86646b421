package unnamed;

/** Blend mode of a layer, one constant per mode its callers name (Compose's BlendMode set). */
public enum BlendMode2 {
    Normal, Clear, Source, Destination, SourceOver, DestinationOver, SourceIn, DestinationIn, SourceOut,
    DestinationOut, SourceAtop, DestinationAtop, Xor, Plus, PlusLighter, PlusDarker, Modulate, Screen, Overlay,
    Darken, Lighten, ColorDodge, ColorBurn, HardLight, SoftLight, Difference, Exclusion, Multiply, Hue,
    Saturation, Color, Luminosity
}
