/*
 * Parses a semicolon-separated string of key={value} segments into a launch type and two URLs, and
 * writes them back in the same format through toString. The constructor splits the message on ';'
 * and hands each recognized segment to gatValue. Fields keep their defaults of 0 and "" when the
 * message is empty or a key is absent.
 */
package com.dordevo.flowerstory.data;

import android.text.TextUtils;

import com.telleria.library_core.utils.ConverUtils;

/**
 * type=int
 * appurl=string
 * weburl=string
 */
public class StartAppDataInfo {

    private int mType = 0;
    private String mAppUrl = "";
    private String mWebUrl = "";

    public StartAppDataInfo(String message) {
        if (TextUtils.isEmpty(message)) {
            return ;
        }

        String[] infos = message.split(";");

        for (String info : infos) {
            // Keys are matched by prefix, so a segment such as "typeX={1}" still enters this
            // branch. gatValue then returns "" because "type={" is not found, and toInt receives
            // "" with 0 as its default.
            if (info.startsWith("type")) {
                mType = ConverUtils.toInt(gatValue(info, "type"), 0);
            }
            if (info.startsWith("appurl")) {
                mAppUrl = gatValue(info, "appurl");
            }
            if (info.startsWith("weburl")) {
                mWebUrl = gatValue(info, "weburl");
            }
        }
    }

    /**
     * The value runs from after "key={" to the last '}'. For example, "type={2}" gives begin 6 and
     * end 7, which yields "2". A segment without "key={" or without a '}' after it yields "".
     */
    private String gatValue(String info, String key) {
        String value = key + "={";
        int begin = info.indexOf(value) + value.length();
        int end = info.lastIndexOf("}");
        if (begin < value.length() || end < begin) {
            return "";
        }
        return info.substring(begin, end);
    }

    public int getType() {
        return mType;
    }

    public String getAppUrl() {
        return mAppUrl;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    @Override
    public String toString() {
        // The output uses the same segment format the constructor reads, so parsing it gives the
        // same fields back, unless a URL contains ';'.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("type={").append(mType).append("};");
        stringBuffer.append("appurl={").append(mAppUrl).append("};");
        stringBuffer.append("weburl={").append(mWebUrl).append("}");
        return stringBuffer.toString();
    }
}
