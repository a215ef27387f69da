package unnamed;

import java.io.IOException;

public class ValueReader {
    public static ParsedValue readValue(TokenReader reader, ParseContext context) throws IOException {
        boolean isObject = reader.peekToken() == TokenReader.Token.BEGIN_OBJECT;
        ParsedValues values = ValuesParser.parse(reader, context,
                ScaleProvider.getScale(), ElementParser.INSTANCE, isObject, false);
        return new ParsedValue(context, values);
    }
}
