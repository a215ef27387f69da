/*
 * The constructor and @JSONType typeName both use "SubtypeI", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeI")
public class SubtypeI extends TypedValue {
    public SubtypeI() {
        super("SubtypeI");
    }
}
