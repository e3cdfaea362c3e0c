package com.dordevo.flowerstory.data;

import android.text.TextUtils;

/**
 * 下载信息类，格式：id={...};url={...};md5sum={...}
 */
public class DownloadDataInfo {

    private String ID = "";
    private String Url = "";
    private String Md5Sum = "";

    /**
     * A null or empty message leaves all three fields as "". Segments are split on ';', so a value
     * that itself contains ';' is read as "".
     */
    public DownloadDataInfo(String message) {
        if (TextUtils.isEmpty(message)) {
            return ;
        }

        String[] infos = message.split(";");

        for (String info : infos) {
            if (info.startsWith("id")) {
                ID = gatValue(info, "id");
            }
            if (info.startsWith("url")) {
                Url = gatValue(info, "url");
            }
            if (info.startsWith("md5sum")) {
                Md5Sum = gatValue(info, "md5sum");
            }
        }
    }

    /**
     * The value runs from just after "key={" to the last '}' in the segment. For example, "id={7}"
     * gives begin 4 and end 5, which yields "7". A segment without "key={" or without a '}' after
     * it yields "".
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

    public String getID() {
        return ID;
    }

    public String getUrl() {
        return Url;
    }

    public String getMd5Sum() {  return Md5Sum;   }

    @Override
    public String toString() {
        // Writes the same format the constructor reads, so output parses back as long as no value
        // contains ';'.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("id={").append(ID).append("};");
        stringBuffer.append("url={").append(Url).append("};");
        stringBuffer.append("md5sum={").append(Md5Sum).append("}");
        return stringBuffer.toString();
    }
}
