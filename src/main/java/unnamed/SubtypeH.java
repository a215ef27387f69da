/*
 * The constructor and @JSONType typeName both use "SubtypeH", so renaming one means renaming the
 * other.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * A TypedValue whose "type" is its class's simple name.
 */
@JSONType(typeName = "SubtypeH")
public class SubtypeH extends TypedValue {
    public SubtypeH() {
        super("SubtypeH");
    }
}
