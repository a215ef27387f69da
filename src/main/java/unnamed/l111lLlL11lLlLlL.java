package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

/**
 * fastjson's JSONSerializer over the codec's writer.
 */
public class l111lLlL11lLlLlL extends JSONSerializer {
    public final mmMnnmmmmnnnm mmMnmMmmmMmmMmMnn;

    public l111lLlL11lLlLlL(mmMnnmmmmnnnm out) {
        super(out);
        this.mmMnmMmmmMmmMmMnn = out;
    }
}
