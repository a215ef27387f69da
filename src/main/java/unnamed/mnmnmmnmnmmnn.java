package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;

/**
 * fastjson's DefaultJSONParser over the codec's lexer, which it shares.
 */
public class mnmnmmnmnmmnn extends DefaultJSONParser {
    public final l111lL1lLlLlLll mnmmmnmMmMnmMmM;

    public mnmnmmnmnmmnn(String text) {
        this(text, new l111lL1lLlLlLll(text));
    }

    private mnmnmmnmnmmnn(String text, l111lL1lLlLlLll lexer) {
        super(text, lexer, ParserConfig.getGlobalInstance());
        this.mnmmmnmMmMnmMmM = lexer;
    }

    // getLexer()
    public l111lL1lLlLlLll llLlL111lLllLll1() {
        return mnmmmnmMmMnmMmM;
    }

    // parse(): the whole value from the lexer's current token on; the lexer then holds the token after it.
    public Object oOoooooooOoOOOooO() {
        mnmmmnmMmMnmMmM.rewind();
        Object value = parse();
        mnmmmnmMmMnmMmM.i1i1iiiiIiiIiiI1(JSONToken.EOF);
        return value;
    }
}
