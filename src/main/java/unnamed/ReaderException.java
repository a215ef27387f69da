package unnamed;

import com.alibaba.fastjson.JSONException;

/**
 * Reading a value's text failed (unchecked, as fastjson's JSONException).
 */
public class ReaderException extends JSONException {
    public ReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
