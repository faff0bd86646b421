/*
 * Holds four ruler lines, either as a named leaf whose lines have no producer or as a composite
 * built from an array of entries. In the composite form each line gathers the matching line of
 * every entry: b and d through a RulerArrayMerger, c and e through a RulerArrayCombiner, with
 * index 0 for the first of each pair and 1 for the second. Field a records which form was built
 * and decides how toString reads f.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {

  /**
   * 0 for the composite constructor, 1 for the named one.
   */
  public final int a;
  /**
   * Holds the entries array when a is 0 and the name string when a is 1.
   */
  public final Serializable f;
  public final RulerLine b;
  public final RulerLine c;
  public final RulerLine d;
  public final RulerLine e;

  // combines the matching rulers of every entry
  public RectRulers(RectRulers[] entries) {
    a=0;
    f = entries;
    // An empty array gives lines over empty ruler arrays.
    int length =  ((RectRulers[])this.f).length;
    RulerLine[] rulers = new RulerLine[length];
    for (int i = 0; i < length; i++) {
      RectRulers rulers2 = ((RectRulers[])this.f)[i];
      rulers[i] = rulers2.b();
    }
    this.b = new RulerLine(1, new RulerArrayMerger(rulers, 0));
    int length2 = ((RectRulers[])this.f).length;
    RulerLine[] rulers2 = new RulerLine[length2];
    for (int i = 0; i < length2; i++) {
      RectRulers rulers3 = ((RectRulers[])this.f)[i];
      rulers2[i] = rulers3.d();
    }
    this.c = new RulerLine(0, new RulerArrayCombiner(rulers2, 0));
    int length3 = ((RectRulers[])this.f).length;
    RulerLine[] rulers3 = new RulerLine[length3];
    for (int i = 0; i < length3; i++) {
      RectRulers rulers4 = ((RectRulers[])this.f)[i];
      rulers3[i] = rulers4.c();
    }
    this.d = new RulerLine(1, new RulerArrayMerger(rulers3, 1));
    int length4 = ((RectRulers[])this.f).length;
    RulerLine[] rulers4 = new RulerLine[length4];
    for (int i = 0; i < length4; i++) {
      RectRulers rulers5 = ((RectRulers[])this.f)[i];
      rulers4[i] = rulers5.a();
    }
    this.e = new RulerLine(0, new RulerArrayCombiner(rulers4, 1));
  }

  /**
   * Accessor names don't match the fields: a returns e, b returns b, c returns d, d returns c; the
   * switch on a changes nothing.
   */
  public final RulerLine a() {
    switch (a) {
      case 0 ->
      {
      }
      case 1 ->
      {
      }
    }
    return e;
  }

  public final RulerLine b() {
    switch (a) {
      case 0 ->
      {
      }
      case 1 ->
      {
      }
    }
    return b;
  }

  public final RulerLine c() {
    switch (a) {
      case 0 ->
      {
      }
      case 1 ->
      {
      }
    }
    return d;
  }

  public final RulerLine d() {
    switch (a) {
      case 0 ->
      {
      }
      case 1 ->
      {
      }
    }
    return c;
  }

  @Override
  public final String toString() {
    switch (a) {
      case 0 ->
      {
        Serializable serializable = f;
        // Joins the entries' strings.
        return ArrayUtils.join(57, (RectRulers[])serializable);
      }
      default ->
      {
        // Wraps the name as RectRulers(name).
        return CoreUtils.wrap(')', "RectRulers(", (String)f);
      }
    }
  }

  public RectRulers(String name) {
    a=1;
    f = name;
    b = new RulerLine(1, null);
    c = new RulerLine(0, null);
    d = new RulerLine(1, null);
    e = new RulerLine(0, null);
  }

}
