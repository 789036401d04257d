/*
 * A member of the stand-in server, with what it has chosen and done.
 */
package kbdao.server;

public class Member {
    public int memberId;
    public String mobile;
    public String nickName;
    public String openId;

    /** The member's info as the app's User model reads it. */
    public java.util.Map<String, Object> info() {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("memberId", String.valueOf(memberId));
        m.put("mobile", mobile);
        m.put("nickName", nickName);
        m.put("openId", openId);
        return m;
    }
}
