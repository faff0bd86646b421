/*
 * NoSuchElementException subtype that adds nothing and passes its message straight to the
 * superclass.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchItemException extends NoSuchElementException {
	public NoSuchItemException(String str) {
		super(str);
	}
}
