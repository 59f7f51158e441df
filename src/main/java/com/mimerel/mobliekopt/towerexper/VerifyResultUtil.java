/*
 * Maps a verification result code string to a fixed Chinese description for display, through one
 * stateless static method.
 */
package com.mimerel.mobliekopt.towerexper;

public class VerifyResultUtil {
    public static String getVerifyResultText(String result) {
        String verifyResultDesc;
        // Calling equals on the literal rather than on result keeps a null result from throwing a
        // NullPointerException, so null reaches the final branch like any unknown code.
        if ("000".equals(result)) {
            verifyResultDesc = "验证成功";
        } else if ("101".equals(result)) {
            verifyResultDesc = "参数错误";
        } else if ("102".equals(result)) {
            verifyResultDesc = "软件ID不存在";
        } else if ("103".equals(result)) {
            verifyResultDesc = "软件ID与手机号不匹配";
        } else if ("104".equals(result)) {
            verifyResultDesc = "手机号与服务密码不匹配";
        } else if ("105".equals(result)) {
            verifyResultDesc = "超过最大验证次数";
        } else if ("201".equals(result)) {
            verifyResultDesc = "系统异常";
        } else {
            // Any other code, including null, is reported as the network being unavailable
            verifyResultDesc = "当前网络不可用";
        }
        return verifyResultDesc;
    }
}
