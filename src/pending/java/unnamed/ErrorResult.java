/*
 * An error result holding a message. equals and hashCode use only message, so two instances with
 * equal text are equal, and toString gives "Error(message=<text>)". A null message makes equals
 * and hashCode throw a NullPointerException.
 */
package unnamed;

public final class ErrorResult extends Result2 {

    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorResult) && this.message.equals(((ErrorResult) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.concatThree("Error(message=", this.message, ")");
    }
}
