/*
 * T is the payload type, for example ResultBean<TokenBean> for the login reply; until they are
 * set, code is 0 rather than 200, and msg and data are null.
 */
package cn.smart.base.net.bean;

/**
 * The server's reply envelope: {"code":200,"msg":"...","data":...}; code 200 means success.
 */
public class ResultBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
