package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobTypeAdapter implements TypedSerializer {
    public static final ClobTypeAdapter INSTANCE = new ClobTypeAdapter();

    @Override
    public void serialize(SerializeWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        try {
            if (object == null) {
                writer.writeNull();

                return;
            }

            {
                Clob clob = (Clob) object;

                Reader reader = clob.getCharacterStream();
                StringBuilder buf = new StringBuilder();

                try {
                    char[] chars = new char[2048];
                    int len;
                    while ((len = reader.read(chars, 0, chars.length)) >= 0) {
                        buf.append(chars, 0, len);
                    }
                } catch (Exception e) {
                    throw new ReaderException("read string from reader error", e);
                } finally {
                    reader.close();
                }

                writer.writeString(buf.toString());
            }
        } catch (SQLException e) {
            throw new IOException("write clob error", e);
        }
    }
}
