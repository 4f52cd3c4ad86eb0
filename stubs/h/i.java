// Stand-in for the machine-named static access to kotlin.Unit: hands on to Unit.INSTANCE.
package h;

import kotlin.Unit;

public final class i {
    public static final Unit a = Unit.INSTANCE;
}
