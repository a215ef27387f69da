/*
 * Abstract fastjson base type: the JSON "type" key picks among the nine seeAlso subclasses, each
 * instance has a fixed typeName, and values is a mutable double array that stays null until set.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

@JSONType(
    typeKey = "type",
    seeAlso = {SubtypeA.class, SubtypeB.class, SubtypeC.class, SubtypeD.class, SubtypeE.class, SubtypeF.class, SubtypeG.class, SubtypeH.class, SubtypeI.class}
)
public abstract class TypedValue {
    public final String typeName;
    public double[] values;

    public TypedValue(String typeName) {
        this.typeName = typeName;
    }

    public double[] getValues() {
        return this.values;
    }

    public void setValues(double[] values) {
        this.values = values;
    }

    public String getTypeName() {
        return this.typeName;
    }
}
