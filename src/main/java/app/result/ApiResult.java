/*
 * Contract for call results that expose a numeric code, a message and a separate source code.
 */
package app.result;

public interface ApiResult {
    public int getCode();
    public String getMsg();
    public int getSourceCode();
}
