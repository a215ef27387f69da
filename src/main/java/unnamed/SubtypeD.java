/*
 * The constructor and @JSONType typeName both use "SubtypeD", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeD")
public class SubtypeD extends TypedValue {
    public SubtypeD() {
        super("SubtypeD");
    }
}
