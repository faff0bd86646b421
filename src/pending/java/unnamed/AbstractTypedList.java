/*
 * Abstract list type that only forwards its Function0 and list to the TypedListBase constructor.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTypedList extends TypedListBase {

    public AbstractTypedList(Function0 function0, List list) {
        super(function0, list);
    }
}
