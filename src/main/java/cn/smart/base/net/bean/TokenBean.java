/*
 * Holds only the token, which stays null until setToken or parsing fills it.
 */
package cn.smart.base.net.bean;

/**
 * The login reply: {"token":"..."}.
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
