/*
 * Places three image parts on a Painter. The two constructors store their nine values into the
 * fields differently and set kind, and invoke reads the fields by kind. In kind 0 the field names
 * therefore do not match each part's role.
 */
package unnamed;

public final class  ThreePartPlacer implements Function1 {

    public final int kind;
    public final ImageSize firstPart;
    public final int firstX;
    public final int firstY;
    public final ImageSize secondPart;
    public final int secondX;
    public final int secondY;
    public final ImageSize thirdPart;
    public final int thirdX;
    public final int thirdY;

    /**
     * Kind 0: secondPart goes to (firstX, firstY) and thirdPart to (secondX, secondY). thirdX and
     * thirdY give the area in which firstPart is centered; firstPart may be null and is then
     * skipped.
     */
    public ThreePartPlacer(ImageSize firstPart, ImageSize secondPart, int firstX, int firstY, ImageSize thirdPart, int secondX, int secondY, int thirdX, int thirdY) {
        this.kind = 0;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.firstX = firstX;
        this.firstY = firstY;
        this.thirdPart = thirdPart;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    public ThreePartPlacer(ImageSize firstPart, int firstX, int firstY, ImageSize secondPart, int secondX, int secondY, ImageSize thirdPart, int thirdX, int thirdY) {
        this.kind = 1;
        this.firstPart = firstPart;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondPart = secondPart;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPart = thirdPart;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object o) {
        Painter painter = (Painter) o;
        switch (this.kind) {
            case 0:
                // The first part is centered within thirdX by thirdY.
                if (this.firstPart != null) {
                    // Integer division rounds toward zero: width 40 in 100 gives x 30. A part
                    // wider than the area gets a negative offset, so 120 in 100 gives -10.
                    Painter.place(painter, this.firstPart, (this.thirdX - this.firstPart.width) / 2, (this.thirdY - this.firstPart.height) / 2);
                }
                Painter.place(painter, this.secondPart, this.firstX, this.firstY);
                Painter.place(painter, this.thirdPart, this.secondX, this.secondY);
                return Unit.INSTANCE;
            default:
                Painter.place(painter, this.firstPart, this.firstX, this.firstY);
                Painter.place(painter, this.secondPart, this.secondX, this.secondY);
                Painter.place(painter, this.thirdPart, this.thirdX, this.thirdY);
                return Unit.INSTANCE;
        }
    }

}
