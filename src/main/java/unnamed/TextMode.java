package unnamed;

/** Shape kind of a shape/text layer (EditorObject.shapeType), one constant per name its callers use. */
public enum TextMode {
    Rectangle, Circle, Capsule, Star, Heart, HalfCircle, RightTriangle, Line, DottedLine, DashedLine,
    SpeechBubbleLeft, SpeechBubbleRight, SpeechRectBubbleLeft, SpeechRectBubbleRight
}
