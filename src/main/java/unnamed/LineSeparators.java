/*
 * Defines two constant separator strings: a line of ten H characters, and that line twice joined
 * by a newline.
 */
package unnamed;

public abstract class LineSeparators
{
  public static final String hLine = kotlin.text.StringsKt.repeat("H", 10);
  public static final String doubleLine = LineSeparators.hLine + "\n" + LineSeparators.hLine;

}
