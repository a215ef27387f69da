package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class l1llllLlLlLlLllL1l implements i11iIiI11iIi1iIiI, i1iIiiiiI111iIiI {
  public static l1llllLlLlLlLllL1l mnmmMmMmMmnmmm = new l1llllLlLlLlLllL1l();

  @Override
  public int i1iiiIiI1i1iIi() {
    return 4;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T nmnmnnnNnnNnNnnn(mnmnmmnmnmmnn parser, Type clazz, Object fieldName) {
    if (clazz == StringBuffer.class) {
      l111lL1lLlLlLll lexer = parser.mnmmmnmMmMnmMmM;

      if (lexer.oOoooooooOoOOOooO() == 4) {
        String strVal = lexer.mnmmmnmmMmMnnnm();
        lexer.i1i1iiiiIiiIiiI1(16);
        return (T) new StringBuffer(strVal);
      }

      Object objVal = parser.oOoooooooOoOOOooO();
      if (objVal == null) {
        return null;
      }

      return (T) new StringBuffer(objVal.toString());
    }

    if (clazz == StringBuilder.class) {
      l111lL1lLlLlLll lexer = parser.mnmmmnmMmMnmMmM;

      if (lexer.oOoooooooOoOOOooO() == 4) {
        String strVal = lexer.mnmmmnmmMmMnnnm();
        lexer.i1i1iiiiIiiIiiI1(16);
        return (T) new StringBuilder(strVal);
      }

      Object objVal = parser.oOoooooooOoOOOooO();
      if (objVal == null) {
        return null;
      }

      return (T) new StringBuilder(objVal.toString());
    }

    return mnmnmmnnnmmmMm(parser);
  }

  // Tokens 4 and 2 are read straight from the lexer; anything else is parsed and turned into text.
  public static <T> T mnmnmmnnnmmmMm(mnmnmmnmnmmnn parser) {
    String stringValue;
    l111lL1lLlLlLll lexer = parser.llLlL111lLllLll1();
    if (lexer.oOoooooooOoOOOooO() == 4) {
      stringValue = lexer.mnmmmnmmMmMnnnm();
    } else if (lexer.oOoooooooOoOOOooO() == 2) {
      stringValue = lexer.oOOOOooooOOooOooo();
    } else {
      Object value = parser.oOoooooooOoOOOooO();
      if (value == null) {
        return null;
      }
      return (T) value.toString();
    }

    lexer.i1i1iiiiIiiIiiI1(16);

    return (T) stringValue;
  }

  @Override
  public void nnNnNnmnnnNnNnNnnN(l111lLlL11lLlLlL serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
    String value = (String) object;
    oOOoOOoOoOoOoOoOOOOO(serializer, value);
  }

  public void oOOoOOoOoOoOoOoOOOOO(l111lLlL11lLlLlL serializer, String value) {
    mmMnnmmmmnnnm out = serializer.mmMnmMmmmMmmMmMnn;

    if (value == null) {
      out.iiIiiiiIiI11iI(nnNmnmnnnNmmnnN.WriteNullStringAsEmpty);
    } else {
      out.iiI11iiiIi1iIii(value);
    }
  }
}
