package unnamed;

import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson2.JSONReader;

/**
 * fastjson's JSONScanner, kept one token ahead as the codec expects (token, its text, next token). It remembers
 * where the current token starts, so the parser can read the whole value from there.
 */
public class l111lL1lLlLlLll extends JSONScanner {
    private JSONReader.SavePoint tokenStart;
    private String numberText;

    public l111lL1lLlLlLll(String text) {
        super(text);
        i1i1iiiiIiiIiiI1(JSONToken.EOF);
    }

    // token()
    public int oOoooooooOoOOOooO() {
        return token();
    }

    // stringVal(): the text of a string token
    public String mnmmmnmmMmMnnnm() {
        return stringVal();
    }

    // numberString(): the text of an integer token
    public String oOOOOooooOOooOooo() {
        return numberText;
    }

    // nextToken(expect): fastjson's scanner reads whatever token comes next
    public void i1i1iiiiIiiIiiI1(int expect) {
        JSONReader reader = getReader();
        tokenStart = reader.mark();
        nextToken(expect);
        numberText = null;
        if (token() == JSONToken.LITERAL_INT) {
            JSONReader.SavePoint end = reader.mark();
            reader.reset(tokenStart);
            numberText = String.valueOf(reader.readNumber());
            reader.reset(end);
        }
    }

    void rewind() {
        getReader().reset(tokenStart);
    }
}
